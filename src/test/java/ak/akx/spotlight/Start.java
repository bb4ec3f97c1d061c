/*
 * Launches MainActivity through its normal lifecycle and waits for loads. It then prints one line
 * per row of the main list, either ad row or a title with its frame count such as ': 2 frames'.
 * Finally it draws the window's decor view into a bitmap of the window's size and saves it as a
 * PNG.
 */
package ak.akx.spotlight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does, against stubs/firestore.json: prints the rows of the main screen
 * and writes a screenshot of its window to target/start.png. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Loads.finish();
        LinearLayout rows = activity.mainRecyclerView.items;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView title = row.findViewById(R.id.mainTitle);
            RecyclerView frames = row.findViewById(R.id.contentRecyclerView);
            // A row without a mainTitle view is the native ad row.
            System.out.println(title == null ? "ad row"
                    : title.getText() + ": " + frames.items.getChildCount() + " frames");
        }
        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The path is relative to the working directory, so a target directory must exist there
        // for the write to succeed.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }
}
