/*
 * On click, starts a VIEW intent for the Google Play details page of the host's package name,
 * taken from its application context. The link therefore follows whatever package the app is
 * installed as.
 */
package app.dialog.listeners;

import ak.akx.spotlight.MainActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class StoreLinkClickListener implements View.OnClickListener {

    public final MainActivity host;

    public  StoreLinkClickListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id="
                        + host.getApplicationContext().getPackageName()));
        host.startActivity(browserIntent);
    }
}
