/*
 * Tests MainActivity against the JSON that the Firestore replacement reads, which data can point
 * at a file named by the firestore.data system property. resetData clears that property after
 * every test so no other test reads the file. start builds the activity and waits for image loads;
 * the tests then walk mainRecyclerView.items, whose children are the category rows.
 */
package ak.akx.spotlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ak.akx.spotlight.Adapter.ContentRecyclerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The main screen: categories from Main, each with its frames from Main/{id}/Content. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Points the Firestore replacement at a data file holding this JSON. */
    public static void data(String json) throws Exception {
        // A new temporary file per call, deleted when the JVM exits, so repeated calls never
        // collide.
        File file = File.createTempFile("firestore", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("firestore.data", file.getPath());
    }

    @After
    public void resetData() {
        System.clearProperty("firestore.data");
    }

    public static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Loads.finish();
        return activity;
    }

    /**
     * The default data gives three rows: Love, the native ad row, then a category with three
     * frames. Love's two frames lie in a horizontal list; the first is free, so its lock is
     * INVISIBLE, and the second is locked, with the lock shown and animated.
     */
    @Test
    public void listsCategoriesWithTheirFrames() throws Exception {
        LinearLayout rows = start().mainRecyclerView.items;
        assertEquals(3, rows.getChildCount());
        View love = rows.getChildAt(0);
        assertEquals("Love", ((TextView) love.findViewById(R.id.mainTitle)).getText().toString());
        RecyclerView frames = love.findViewById(R.id.contentRecyclerView);
        assertEquals(LinearLayout.HORIZONTAL, frames.items.getOrientation());
        assertEquals(2, frames.items.getChildCount());
        View free = frames.items.getChildAt(0);
        View locked = frames.items.getChildAt(1);
        assertNotNull(((ImageView) free.findViewById(R.id.contentImg)).getDrawable());
        assertEquals(View.INVISIBLE, free.findViewById(R.id.lockImg).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lockImg).getVisibility());
        assertNotNull(locked.findViewById(R.id.lockImg).getAnimation());
        ContentRecyclerAdapter inner = (ContentRecyclerAdapter) frames.adapter;
        // Binding a locked frame and then a free one to the same holder must hide the lock and
        // drop its animation, as a recycled view would otherwise keep them.
        ContentRecyclerAdapter.ContentViewHolder recycled = inner.onCreateViewHolder(frames.items, 0);
        inner.onBindViewHolder(recycled, 1);
        inner.onBindViewHolder(recycled, 0);
        assertEquals(View.INVISIBLE, recycled.lockImage.getVisibility());
        assertNull(recycled.lockImage.getAnimation());

        // The ad row has no title but holds the relativeLayout22 container.
        View ad = rows.getChildAt(1);
        assertNull(ad.findViewById(R.id.mainTitle));
        assertNotNull(ad.findViewById(R.id.relativeLayout22));
        RecyclerView birthday = rows.getChildAt(2).findViewById(R.id.contentRecyclerView);
        assertEquals(3, birthday.items.getChildCount());
    }

    /**
     * Data holding only Extra/update_dialog has no Main categories: mainList stays empty and the
     * outer list is never given rows, so items is null.
     */
    @Test
    public void emptyMainLeavesTheListEmpty() throws Exception {
        data("{\"Extra/update_dialog\": {\"dialogShow\": \"false\", \"versionName\": \"3.4\"}}");
        MainActivity activity = start();
        assertTrue(activity.mainList.isEmpty());
        assertNull(activity.mainRecyclerView.items);
    }
}
