/*
 * Checks under Robolectric when the main screen shows the update prompt: each test writes an
 * Extra/update_dialog document, starts the activity through MainActivityTest.start and reads
 * ShadowDialog.getLatestDialog.
 */
package ak.akx.spotlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The update prompt read from Extra/update_dialog through the document listen. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    /**
     * Both values are spliced into the JSON as strings, so dialogShow is the text true or false,
     * not a JSON boolean.
     */
    public static void update(String dialogShow, String versionName) throws Exception {
        MainActivityTest.data("{\"Extra/update_dialog\": {\"dialogShow\": \"" + dialogShow
                + "\", \"versionName\": \"" + versionName + "\"}}");
    }

    /**
     * Runs after every test so that a document left in the firestore.data property cannot leak
     * into the next test.
     */
    @After
    public void resetData() {
        System.clearProperty("firestore.data");
    }

    @Test
    public void newVersionShowsThePrompt() throws Exception {
        update("true", "3.5");
        MainActivity activity = MainActivityTest.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The prompt must survive a back press; the cancel button below is what closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnUpdateDialog).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=ak.akx.spotlight", store.getDataString());

        dialog.findViewById(R.id.btnCancleDialog).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noPromptWhenSwitchedOffCurrentOrUnset() throws Exception {
        update("false", "3.5");
        MainActivityTest.start();
        // The latest dialog stays null across all starts in this method, so each later check also
        // shows that no earlier start made a prompt.
        assertNull(ShadowDialog.getLatestDialog());
        // Version 3.4 shows nothing, where 3.5 in the first test does.
        update("true", "3.4");
        MainActivityTest.start();
        assertNull(ShadowDialog.getLatestDialog());
        for (String json : new String[] {"{}", "{\"Extra/update_dialog\": {\"dialogShow\": \"true\"}}"}) {
            MainActivityTest.data(json);
            MainActivityTest.start();
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
