/*
 * Tests the messaging side: starting MainActivity creates the myNotification channel, subscribes
 * to the general topic and logs a subscribe_count analytics event, and MyMessagingService turns
 * incoming messages into notifications. Messages are built as d.d.d.n.c_2 from a title and a body,
 * and setting the notification field to null makes one carry data only.
 */
package ak.akx.spotlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Topic subscription on start, and the notifications MyMessagingService posts. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    /**
     * The application's NotificationManager, whose shadow lists what was posted.
     */
    public static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void startSubscribesToGeneral() throws Exception {
        MainActivityTest.start();
        assertNotNull(notifications().getNotificationChannel("myNotification"));
        assertTrue(d.d.d.n.a_2.a().topics.contains("general"));
        // Analytics events are read back from the FirebaseAnalytics log tag; one line starting
        // with subscribe_count is enough.
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            logged |= item.msg.startsWith("subscribe_count ");
        }
        assertTrue(logged);
    }

    /**
     * A data-only message and two titled ones leave a single notification holding the last
     * message's title and text, so each new one takes the place of the one before. It is on
     * myNotification, uses the round launcher icon and goes away when tapped.
     */
    @Test
    public void aNewMessageReplacesTheNotification() {
        MyMessagingService service = Robolectric.buildService(MyMessagingService.class).create().get();
        d.d.d.n.c_2 dataOnly = new d.d.d.n.c_2(null, null);
        dataOnly.notification = null;
        service.onMessageReceived(dataOnly);
        service.onMessageReceived(new d.d.d.n.c_2("Sale", "Frames half off"));
        service.onMessageReceived(new d.d.d.n.c_2("New frames", "Winter frames are here"));
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New frames", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Winter frames are here", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("myNotification", notification.getChannelId());
        assertEquals(R.mipmap.ic_launcher_round, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }
}
