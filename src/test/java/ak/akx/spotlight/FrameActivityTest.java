/*
 * Tests FrameActivity, the screen that lays the chosen photo under a frame image, under
 * Robolectric at xxhdpi with native graphics so bitmaps really decode and draw. choose seeds the
 * static Utils state the activity reads on create: a 300 by 200 blue PNG as the photo and a local
 * frame file; reset clears it. start builds the activity and waits for image loads, and touch
 * builds multi-pointer MotionEvents so drag and pinch can be traced to exact margins and scales.
 * SaveActivityTest reuses photo, choose, start and shown.
 */
package ak.akx.spotlight;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ak.akx.spotlight.Model.Content;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.*;
import android.widget.*;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** The frame screen: photo under the frame, drag, pinch, a new crop from the gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameActivityTest {
    /**
     * Writes a solid blue PNG of the given size to a temporary file and returns its file URI; the
     * single color lets other tests recognise photo pixels, as SaveActivityTest does with
     * Color.BLUE.
     */
    public static Uri photo(int w, int h) throws Exception {
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Before
    public void choose() throws Exception {
        // The pacing counter and the interstitial are cleared so earlier tests leave no ad state
        // behind.
        Utils.counter = 0;
        Utils.interstitialAd = null;
        Utils.selectedImgUri = photo(300, 200);
        Utils.content = new Content();
        Utils.content.frameImgURL = "file:stubs/ring_red.png";
    }

    @After
    public void reset() {
        Utils.selectedImgUri = null;
        Utils.content = null;
    }

    /**
     * Loads.finish lets the photo and frame loads complete, so the ImageViews hold their bitmaps
     * before any assertion.
     */
    public static FrameActivity start() throws Exception {
        FrameActivity a = Robolectric.buildActivity(FrameActivity.class).setup().get();
        Loads.finish();
        return a;
    }

    /**
     * Each x,y pair in xy becomes one pointer whose id is its index, so touch(v, ACTION_MOVE, 100,
     * 100, 400, 100) sends pointers 0 and 1 at those places; an odd last value is dropped by the
     * halving.
     */
    static void touch(View view, int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] p = new PointerProperties[n];
        PointerCoords[] c = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            (p[i] = new PointerProperties()).id = i;
            (c[i] = new PointerCoords()).x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        // Zero times, meta and button state, precisions of 1 and zero flags keep the event plain,
        // so only the action and the coordinates matter.
        view.dispatchTouchEvent(obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Unwraps the bitmap an ImageView displays; a drawable that is not a BitmapDrawable makes the
     * cast fail.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * The photo keeps its 300 px width, the frame bitmap is 120 high, the banner request names the
     * test device and the photo view is laid out 680 by 980. Moving the finger from (100,100) to
     * (150,130) shifts the margins by the same 50 and 30, and tapping the frame card goes back to
     * MainActivity.
     */
    @Test
    public void showsPhotoUnderFrameAndDragsIt() throws Exception {
        FrameActivity a = start();
        assertEquals(300, shown(a.selectedImg).getWidth());
        assertEquals(120, shown(a.frameImg).getHeight());
        assertTrue(a.adView.request.a.d.contains(a.getString(R.string.test_device_id)));
        assertEquals(680, a.selectedImg.getWidth());
        assertEquals(980, a.selectedImg.getHeight());
        touch(a.selectedImg, ACTION_DOWN, 100, 100);
        touch(a.selectedImg, ACTION_MOVE, 150, 130);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) a.selectedImg.getLayoutParams();
        assertEquals(50, p.leftMargin);
        assertEquals(30, p.topMargin);
        a.frameCard.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Pinch trace: pointers start 200 px apart and move to 300, giving 300/200 = 1.5; the same
     * move again stays 1.5, so scale comes from the start distance and does not compound. Closing
     * to 20 px would give 0.1, below the 0.2 floor, so the scale stays. A new gesture that starts
     * 5 px apart, under 10, does not scale at all.
     */
    @Test
    public void pinchScalesFromTenPxApartAndNeverBelowPointTwo() throws Exception {
        ImageView v = start().selectedImg;
        // Pointer index 1 packed into the action, as ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // need for the second finger.
        int second = 1 << ACTION_POINTER_INDEX_SHIFT;
        touch(v, ACTION_DOWN, 100, 100);
        touch(v, ACTION_POINTER_DOWN | second, 100, 100, 300, 100);
        touch(v, ACTION_MOVE, 100, 100, 400, 100);
        assertEquals(1.5f, v.getScaleX(), 0.01f);
        touch(v, ACTION_MOVE, 100, 100, 400, 100);
        assertEquals(1.5f, v.getScaleX(), 0.01f);
        touch(v, ACTION_MOVE, 100, 100, 120, 100);
        assertEquals(1.5f, v.getScaleY(), 0.01f);
        touch(v, ACTION_POINTER_UP | second, 100, 100, 120, 100);
        touch(v, ACTION_DOWN, 100, 100);
        touch(v, ACTION_POINTER_DOWN | second, 100, 100, 105, 100);
        touch(v, ACTION_MOVE, 100, 100, 400, 100);
        assertEquals(1.5f, v.getScaleX(), 0.01f);
    }

    /**
     * With read permission denied the click asks for it, and exactly one activity for result with
     * code 1 starts as well. Below API 23 the crop request, code 203, starts without asking. Once
     * granted, the crop flow runs: CropImageActivity gets a 400 by 400 photo from its picker and
     * its result reaches FrameActivity. The saved crop has a 1080:1920 shape, checked as width ×
     * 1920 = height × 1080, and the photo view shows it at its own height.
     */
    @Test
    public void galleryAsksForPermissionThenReplacesPhotoWithCrop() throws Exception {
        FrameActivity a = start();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        String read = "android.permission.READ_EXTERNAL_STORAGE";
        app.denyPermissions(read);
        a.galleryCard.performClick();
        assertArrayEquals(new String[]{read}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        SaveActivityTest.tapBelow23(a.galleryCard);
        assertEquals(203, shadowOf(a).getNextStartedActivityForResult().requestCode);
        app.grantPermissions(read);
        a.galleryCard.performClick();
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivityForResult().intent, -1,
                new Intent().setData(photo(400, 400)));
        shadowOf(a).receiveResult(crop.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        Bitmap cropped = BitmapFactory.decodeFile(Utils.selectedImgUri.getPath());
        assertEquals(cropped.getWidth() * 1920, cropped.getHeight() * 1080);
        assertEquals(cropped.getHeight(), shown(a.selectedImg).getHeight());
    }

    /**
     * With no photo chosen the activity finishes at once and says so in a toast.
     */
    @Test
    public void withoutPhotoBacksOut() throws Exception {
        Utils.selectedImgUri = null;
        assertTrue(Robolectric.buildActivity(FrameActivity.class).setup().get().isFinishing());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
