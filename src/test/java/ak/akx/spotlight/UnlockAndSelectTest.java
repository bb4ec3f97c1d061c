/*
 * Follows a tap on a frame in the main list: a free frame opens SelectActivity, whose photo pick
 * runs through the cropper into FrameActivity, and a locked frame opens an unlock dialog that a
 * rewarded ad or repeated failed loads resolve. click checks the analytics event each tap logs,
 * and started checks which activity came next. select opens SelectActivity from that intent and
 * checks which Content went into Utils.content. reset clears the static state, including
 * ContentRecyclerAdapter.rewardedFrame, so an unlock never carries into the next test.
 */
package ak.akx.spotlight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ak.akx.spotlight.Adapter.ContentRecyclerAdapter;
import ak.akx.spotlight.Model.Content;

import com.airbnb.lottie.LottieAnimationView;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** Open a frame and pick a photo; unlock a locked frame. */
@RunWith(RobolectricTestRunner.class)
public class UnlockAndSelectTest {
    @After
    public void reset() {
        Utils.content = null;
        Utils.selectedImgUri = null;
        d.d.b.a.a.c_2.fill = false;
        ContentRecyclerAdapter.rewardedFrame.clear();
    }

    /**
     * Frame i of the given row, read from the inner RecyclerView's items; row 1 is the ad row and
     * has no frames.
     */
    static View frame(MainActivity main, int row, int i) {
        return ((RecyclerView) main.mainRecyclerView.items.getChildAt(row).findViewById(R.id.contentRecyclerView)).items.getChildAt(i);
    }

    /**
     * After the click and an idle, the newest FirebaseAnalytics log line must begin with the event
     * name and a space.
     */
    static void click(View frame, String event) {
        frame.findViewById(R.id.contentImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertTrue(logs.get(logs.size() - 1).msg.startsWith(event + " "));
    }

    static Intent started(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static SelectActivity select(Activity a, String frameId) {
        SelectActivity s = Robolectric.buildActivity(SelectActivity.class, started(a, SelectActivity.class)).setup().get();
        assertEquals(frameId, Utils.content.getId());
        return s;
    }

    /**
     * A free frame logs free_frame_selected and opens SelectActivity for id 1, which shows its
     * progress dialog until the frame loads. Below API 23 the pick goes straight to crop request
     * 203. With permission the cropper is fed a 4 by 3 PNG, and its result starts FrameActivity
     * with Utils.selectedImgUri holding an image 4 px wide.
     */
    @Test
    public void freeFramePhotoGoesToFrameActivity() throws Exception {
        MainActivity main = MainActivityTest.start();
        shadowOf(main.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        click(frame(main, 0, 0), "free_frame_selected");
        SelectActivity select = select(main, "1");
        assertSame(select.progressDialog, ShadowDialog.getLatestDialog());
        Loads.finish();
        assertFalse(select.progressDialog.isShowing());
        assertNotNull(select.imgFrame.getDrawable());
        SaveActivityTest.tapBelow23(select.btnSelect);
        assertEquals(203, shadowOf(select).getNextStartedActivityForResult().requestCode);
        select.btnSelect.performClick();
        ShadowActivity.IntentForResult crop = shadowOf(select).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        File png = new File(select.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(select).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        started(select, FrameActivity.class);
        assertEquals(4, BitmapFactory.decodeFile(Utils.selectedImgUri.getPath()).getWidth());
    }

    /**
     * A frame file that can't be read closes the progress dialog, then 600 ms later returns to
     * MainActivity with a toast that depends on the network: the retry message while online,
     * Internet Required with no active network. Each start asks for a permission with code 1222,
     * and with no Content at all the activity finishes.
     */
    @Test
    public void unreadableFrameReturnsToMain() throws Exception {
        Content content = new Content();
        content.frameImgURL = "file:stubs/missing.png";
        for (boolean online : new boolean[] {true, false}) {
            Utils.content = content;
            SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
            assertEquals(1222, shadowOf(select).getLastRequestedPermission().requestCode);
            if (!online) {
                shadowOf(select.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            }
            Loads.finish();
            assertFalse(select.progressDialog.isShowing());
            // Clears anything started so far, so started() below sees only what the delayed return
            // issues.
            shadowOf(select).clearNextStartedActivities();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            started(select, MainActivity.class);
            assertEquals(online ? "Something went wrong \n Please try again" : "Internet Required", ShadowToast.getTextOfLatestToast());
        }
        Utils.content = null;
        assertTrue(Robolectric.buildActivity(SelectActivity.class).setup().get().isFinishing());
    }

    /**
     * With no ad fill the first tap on a locked frame toasts Please Try Again and the second
     * Unlocked, with the dialog closed both times. The lock stays hidden after the list is filled
     * again, and a tap then logs lock_frame_selected and opens frame 2.
     */
    @Test
    public void secondFailedAdLoadUnlocksTheFrame() throws Exception {
        MainActivity main = MainActivityTest.start();
        View locked = frame(main, 0, 1);
        for (String toast : new String[] {"Please Try Again", "Unlocked"}) {
            click(locked, "lock_frame_click");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog.findViewById(R.id.btnWatchDialog));
            assertFalse(dialog.isShowing());
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.lockImg).getVisibility());
        main.mainRecyclerView.fill();
        Loads.finish();
        locked = frame(main, 0, 1);
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.lockImg).getVisibility());
        click(locked, "lock_frame_selected");
        select(main, "2");
    }

    /**
     * With fill, cancel closes the dialog; watching the ad closes it, toasts UnLocked and hides
     * this frame's lock. A locked frame in row 2 still logs lock_frame_click, while the rewarded
     * one now logs lock_frame_selected and opens frame 2.
     */
    @Test
    public void rewardUnlocksOnlyThatFrame() throws Exception {
        d.d.b.a.a.c_2.fill = true;
        MainActivity main = MainActivityTest.start();
        View locked = frame(main, 0, 1);
        click(locked, "lock_frame_click");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(((LottieAnimationView) dialog.findViewById(R.id.lottieAnimation)).animation);
        dialog.findViewById(R.id.btnCancleDialog).performClick();
        assertFalse(dialog.isShowing());
        click(locked, "lock_frame_click");
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnWatchDialog).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("UnLocked", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.lockImg).getVisibility());
        click(frame(main, 2, 1), "lock_frame_click");
        click(locked, "lock_frame_selected");
        select(main, "2");
    }
}
