/*
 * Tests the path from FrameActivity to PreviewActivity and SaveActivity: a capture of the framed
 * layout lands in Utils.bitmap, preview shows it, save writes a PNG under UnStory on external
 * storage and share sends one through the media store. setUp reuses FrameActivityTest.choose and
 * grants WRITE_EXTERNAL_STORAGE, so tests that want a refusal deny it themselves; tearDown clears
 * the photo, the frame and the bitmap. Media, registered under the media authority, gives share a
 * writable store of files, and tapBelow23 runs a click as on an older API level.
 */
package ak.akx.spotlight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityOptions;
import android.content.*;
import android.database.Cursor;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.io.*;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** Preview, save, share: the framed layout captured on the frame screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveActivityTest {
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /** The system's media store: each inserted image is a file. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Every insert gets the same id 1 appended, so every shared image goes to one path.
         */
        public Uri insert(Uri uri, ContentValues v) { return Uri.withAppendedPath(uri, "1"); }
        /**
         * The last path segment names a file in the cache directory, so .../1 opens cacheDir/1 in
         * the mode asked for; the shared PNG is written there and read back.
         */
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Query, type, delete and update are not needed by these tests and do nothing.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Taps the button as on a device below API 23, where no permission is asked at run time. */
    static void tapBelow23(android.view.View button) {
        // SDK_INT is lowered to 22 for this click only; the finally block sets it back to 35 even
        // when the click throws.
        org.robolectric.util.ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            button.performClick();
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    /**
     * A 30 by 40 bitmap in Utils.bitmap lets SaveActivity start without a capture; without one it
     * finishes, as withoutBitmapBacksOut shows.
     */
    static SaveActivity save() {
        Utils.bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(SaveActivity.class).setup().get();
    }

    @Before
    public void setUp() throws Exception {
        new FrameActivityTest().choose();
        // MainActivity.firebaseAnalytics is static and is set here because most of these tests
        // never start MainActivity.
        MainActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        app().grantPermissions(WRITE);
    }

    @After
    public void tearDown() {
        new FrameActivityTest().reset();
        Utils.bitmap = null;
    }

    /**
     * Saving captures the layout without the logo, so the pixels at (10,10) and (852,1152) match;
     * preview, which adds the logo, makes them differ. The saved PNG is named unStory, eight
     * digits, an underscore, six digits and .png, has the layout's exact size, shows the blue
     * photo at (450,500), is passed to the media scanner and is confirmed by a toast.
     */
    @Test
    public void saveCardCapturesWithoutLogoAndSavesPng() throws Exception {
        FrameActivity f = FrameActivityTest.start();
        f.saveCard.performClick();
        Bitmap shot = Utils.bitmap;
        assertEquals(shot.getPixel(10, 10), shot.getPixel(852, 1152));
        SaveActivity s = Robolectric.buildActivity(SaveActivity.class, shadowOf(f).getNextStartedActivity()).setup().get();
        // SaveActivity displays the very bitmap object that was captured.
        assertSame(shot, FrameActivityTest.shown(s.imgFinal));
        s.btnSave.performClick();
        File[] files = new File(Environment.getExternalStorageDirectory(), "UnStory").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("unStory\\d{8}_\\d{6}\\.png"));
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(f.relativeLayout.getWidth(), saved.getWidth());
        assertEquals(f.relativeLayout.getHeight(), saved.getHeight());
        assertEquals(Color.BLUE, saved.getPixel(450, 500));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewShowsCaptureWithLogo() throws Exception {
        FrameActivity f = FrameActivityTest.start();
        f.previewCard.performClick();
        Bitmap shot = Utils.bitmap;
        assertNotEquals(shot.getPixel(10, 10), shot.getPixel(852, 1152));
        // The preview starts for result with a scene transition sharing previewTransition, and
        // PreviewActivity puts the same bitmap in its background; tapping back finishes it.
        ShadowActivity.IntentForResult started = shadowOf(f).getNextStartedActivityForResult();
        assertEquals(Arrays.asList("previewTransition"),
                ActivityOptions.fromBundle(started.options).getSceneTransitionInfo().getSharedElementNames());
        PreviewActivity p = Robolectric.buildActivity(PreviewActivity.class, started.intent).setup().get();
        assertSame(shot, ((BitmapDrawable) p.previewlayout.getBackground()).getBitmap());
        p.backLayout.performClick();
        assertTrue(p.isFinishing());
    }

    /**
     * Share writes the 40 px high bitmap as a PNG through the Media provider and sends it in an
     * ACTION_SEND inside a chooser titled Share Image; reading the stream URI back gives the same
     * height. Rate opens the Play Store page of ak.akx.spotlight.
     */
    @Test
    public void shareSendsPngThroughMediaStoreAndRateOpensStore() throws Exception {
        Robolectric.buildContentProvider(Media.class).create("media");
        SaveActivity s = save();
        s.shareLayout.performClick();
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = s.getContentResolver().openInputStream(uri)) {
            assertEquals(40, BitmapFactory.decodeStream(in).getHeight());
        }
        s.btnRate.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=ak.akx.spotlight", shadowOf(s).getNextStartedActivity().getDataString());
    }

    /**
     * With WRITE refused, saving asks for it with request code 1 and neither creates the UnStory
     * directory nor shows a toast.
     */
    @Test
    public void saveWithoutPermissionAsksAndWritesNothing() throws Exception {
        SaveActivity s = save();
        app().denyPermissions(WRITE);
        s.btnSave.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{WRITE}, asked.requestedPermissions);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "UnStory").exists());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Below API 23 neither save nor share asks for a permission: save writes one file and share
     * starts the chooser.
     */
    @Test
    public void belowApi23SaveAndShareGoAhead() throws Exception {
        Robolectric.buildContentProvider(Media.class).create("media");
        FrameActivityTest.start();
        SaveActivity s = save();
        tapBelow23(s.btnSave);
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "UnStory").listFiles().length);
        tapBelow23(s.shareLayout);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(s).getNextStartedActivity().getAction());
    }

    /**
     * With no bitmap SaveActivity finishes at once with an error toast.
     */
    @Test
    public void withoutBitmapBacksOut() {
        assertTrue(Robolectric.buildActivity(SaveActivity.class).setup().get().isFinishing());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
