/*
 * Builds the home list and runs startup checks. onCreate assigns the static progressDialog and
 * firebaseAnalytics, then passes "Main" to firebaseFirestore. Its callback turns each returned
 * entry into a Main and binds mainList to the RecyclerView. forUpdation requests "update_dialog"
 * under "Extra" and may show an update dialog whose buttons use the two listener classes.
 * cloudMessaging creates the notification channel that MyMessagingService posts to. Other screens
 * read the static fields, so this onCreate has to run before them.
 */
package ak.akx.spotlight;

import ak.akx.spotlight.Adapter.MainRecyclerAdapter;
import ak.akx.spotlight.Model.Main;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.listeners.DismissClickListener;
import app.dialog.listeners.StoreLinkClickListener;

import c.b.k.m;

import com.google.firebase.analytics.FirebaseAnalytics;

import d.d.b.a.k.g;
import d.d.b.a.k.h;
import d.d.d.k.a0;
import d.d.d.k.c_2;
import d.d.d.k.d0.n;
import d.d.d.k.d0.o;
import d.d.d.k.d0.p;
import d.d.d.k.d0.w;
import d.d.d.k.d0.x;
import d.d.d.k.d_2;
import d.d.d.k.e_2;
import d.d.d.k.f0.f_2;
import d.d.d.k.i0.t;
import d.d.d.k.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@Keep
public class MainActivity extends m {

    /**
     * Static so other screens can reach them: FrameActivity logs events through firebaseAnalytics,
     * and forUpdation dismisses progressDialog. Both stay null until onCreate assigns them.
     */
    public static ProgressDialog progressDialog;
    public static FirebaseAnalytics firebaseAnalytics;
    /**
     * Filled only by the callback in onCreate, and the adapter is built after filling, so it sees
     * the complete list.
     */
    public List<Main> mainList;
    public RecyclerView mainRecyclerView;
    public k firebaseFirestore;
    public RelativeLayout relativeLayout;


    private void forUpdation() {
        e_2 document = firebaseFirestore.a("Extra").a("update_dialog");
        a0 source = a0.DEFAULT;
        g task;
        if (source == a0.CACHE) {
            p client = document.b.g;
            f_2 key = document.a;
            task = client.c.a(new n(client, key))
                    .a(o.a)
                    .a(d.d.d.k.i0.m.a, new d.d.d.k.b_2(document));
        } else {
            // c_2 receives both h instances. The registration built around queryListener is handed
            // to registrationSource, and snapshotSource.a becomes the task the callback below is
            // attached to.
            h snapshotSource = new h<>();
            h registrationSource = new h<>();
            d.d.d.k.d0.e_2.a_2 options = new d.d.d.k.d0.e_2.a_2();
            options.a = true;
            options.b = true;
            options.c = true;
            Executor executor = d.d.d.k.i0.m.a;
            c_2 listener = new c_2(snapshotSource, registrationSource, source);
            d.d.d.k.i0.k asyncListener = new d.d.d.k.i0.k<>(executor, new d_2(document, listener));
            w documentQuery = w.a(document.a.b);
            x queryListener = document.b.g.a(documentQuery, options, asyncListener);
            t registration = new t(document.b.g, queryListener, null, asyncListener);
            registrationSource.a.a(registration);
            task = snapshotSource.a;
        }

        task.a(new d.d.b.a.k.e_2() {
            @Override
            public void a(Object o) {
                // The argument is cast to d.d.d.k.f_2, and versionName and dialogShow are read
                // from it by name.
                d.d.d.k.f_2 documentSnapshot = (d.d.d.k.f_2) o;


                String versionName = documentSnapshot.a("versionName");
                // The prompt appears only when dialogShow is the text "true" and versionName is
                // set and differs from "3.4". That literal must match the shipped version, or
                // current users see the prompt.
                if ("true".equals(documentSnapshot.a("dialogShow")) && versionName != null && !versionName.equals("3.4")) {

                    progressDialog.dismiss();
                    final Dialog dialog = new Dialog(MainActivity.this);
                    // No title and a transparent window background, so only the update_dialog
                    // layout's own content shows.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    if (dialog.getWindow() != null) {
                        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                        dialog.getWindow().setBackgroundDrawable(colorDrawable);
                    }
                    dialog.setContentView(R.layout.update_dialog);
                    ViewGroup viewGroup = ((ViewGroup) dialog.getWindow().getDecorView());
                    // The decor view's first child fades in, and mainDialogCard then runs
                    // select_button_animation after a 200 ms offset.
                    View dialogView = viewGroup.getChildAt(0);
                    Animation animation = AnimationUtils.loadAnimation(MainActivity.this, android.R.anim.fade_in);
                    dialogView.startAnimation(animation);
                    // Back presses and outside touches leave it open. Only the cancel button
                    // closes it; the update button opens the store page without closing it.
                    dialog.setCancelable(false);
                    dialog.show();

                    Button updateButton = dialog.findViewById(R.id.btnUpdateDialog);
                    Button cancelButton = dialog.findViewById(R.id.btnCancleDialog);


                    CardView cardView = dialog.findViewById(R.id.mainDialogCard);
                    Animation mainDialogAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.select_button_animation);
                    mainDialogAnimation.setStartOffset(200);
                    cardView.startAnimation(mainDialogAnimation);

                    updateButton.setOnClickListener(new StoreLinkClickListener(MainActivity.this));
                    cancelButton.setOnClickListener(new DismissClickListener(MainActivity.this, dialog));
                }
            }
        });
    }

    /**
     * Called only after mainList is filled and found non-empty, so an empty result leaves the
     * RecyclerView without an adapter.
     */
    public void initializeRecyclerView() {
        MainRecyclerAdapter mainRecyclerAdapter = new MainRecyclerAdapter(MainActivity.this, mainList);
        mainRecyclerView.setHasFixedSize(true);
        // Up to 20 off-screen rows stay bound for reuse. setHasFixedSize declares that item
        // changes do not resize the RecyclerView itself.
        mainRecyclerView.setItemViewCacheSize(20);
        mainRecyclerView.setAdapter(mainRecyclerAdapter);
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));

    }

    //Notification Function
    public void cloudMessaging() {
        // Notification channels exist from API 26. The id "myNotification" must match the channel
        // MyMessagingService builds its notifications with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("myNotification", "myNotification", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // "general" is passed on, and the completion callback records subscribe_count only when
        // task.d() returns true.
        d.d.d.n.a_2.a().a("general")
                .a(new d.d.b.a.k.c_2<Void>() {
                    @Override
                    public void a(g<Void> task) {
                        if (task.d()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("subscribe_count", "1");
                            firebaseAnalytics.a("subscribe_count", bundle);
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Any exception during setup is caught and reported as an app_crash event instead of
        // ending the activity; views found before the failure stay assigned.
        try {
            mainRecyclerView = findViewById(R.id.mainRecyclerView);

            mainList = new ArrayList<>();

            firebaseFirestore = k.b();

            firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            relativeLayout = findViewById(R.id.layout);

            //Progress ProgressDialog
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);

            firebaseFirestore.a("Main")
                    .a()
                    .a(new d.d.b.a.k.e_2() {
                        @Override
                        public void a(Object o) {
                            d.d.d.k.x querySnapshot = (d.d.d.k.x) o;
                            // An empty result adds nothing and builds no adapter.
                            if (!querySnapshot.isEmpty()) {
                                for (d.d.d.k.f_2 dfs : querySnapshot.b()) {
                                    Main main = dfs.a(Main.class);
                                    mainList.add(main);
                                }
                                initializeRecyclerView();
                            }
                        }
                    });
            // forUpdation uses progressDialog and firebaseFirestore, both assigned above, so it
            // must stay after them.
            forUpdation();
            cloudMessaging();

        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("app_crash", "1");
            firebaseAnalytics.a("app_crash", bundle);
        }

    }

}
