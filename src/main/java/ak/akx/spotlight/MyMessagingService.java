package ak.akx.spotlight;

import android.app.Notification;
import android.os.Bundle;

import androidx.annotation.Keep;

import c.h.d.f_2;
import c.h.d.i;

import com.google.firebase.messaging.FirebaseMessagingService;

import d.d.d.n.c_2;

/**
 * Every message with a notification part is posted on the "myNotification" channel with the
 * fixed ID 1, so a newer notification replaces the previous one. The channel itself is created in
 * MainActivity.
 */
@Keep
public class MyMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(c_2 remoteMessage) {
        if (remoteMessage.c() != null) {
            showNotification(remoteMessage.c().a, remoteMessage.c().b);
        }
        super.onMessageReceived(remoteMessage);
    }

    public void showNotification(String title, String message) {
        f_2 builder = new f_2(this, "myNotification");
        builder.b(title);
        builder.N.icon = R.mipmap.ic_launcher_round;
        builder.a(true);
        builder.a(message);
        i manager = new i(this);
        Notification notification = builder.a();
        Bundle extras = notification.extras;
        boolean useSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");
        if (useSideChannel) {
            manager.a(new i.a_2(manager.a.getPackageName(),1, null, notification));
            manager.b_4.cancel(null, 1);
        } else {
            manager.b_4.notify(null, 1, notification);
        }
    }

}
