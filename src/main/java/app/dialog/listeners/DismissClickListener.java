/*
 * Closes the dialog given at construction when clicked; the host argument is accepted but not
 * kept.
 */
package app.dialog.listeners;

import ak.akx.spotlight.MainActivity;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public  DismissClickListener(MainActivity host, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
