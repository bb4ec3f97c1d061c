/*
 * Shows one horizontal row of frame images, one per Content item, and keeps locked frames behind a
 * reward dialog. A frame counts as unlocked when the static rewardedFrame list holds the key
 * mainId + content id. onBindViewHolder reads that list to show or hide the animated lock icon,
 * and the click listener reads it again to choose between opening SelectActivity and calling
 * rewardDialog. rewardDialog shows the dialog, attaches a listener to the rewarded ad field and
 * sends a request, and the listener's callbacks can add the key and hide the lock on the captured
 * holder. The chosen frame reaches SelectActivity through the static Utils.content, since the
 * Intent carries no extras.
 */
package ak.akx.spotlight.Adapter;

import ak.akx.spotlight.MainActivity;
import ak.akx.spotlight.Model.Content;
import ak.akx.spotlight.R;
import ak.akx.spotlight.SelectActivity;
import ak.akx.spotlight.Utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import d.c.a.b_2;
import d.c.a.j;
import d.d.b.a.a.c_2;
import d.d.b.a.a.q.a_2;
import d.d.b.a.g.a.s40;
import d.d.b.a.g.a.v6;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ContentRecyclerAdapter extends RecyclerView.Adapter<ContentRecyclerAdapter.ContentViewHolder> {
    /**
     * Items of this row, indexed by adapter position in bind, click and reward callbacks alike.
     */
    public List<Content> contentList ;
    public Context mContext ;
    /**
     * First half of every unlock key, joined to the content id with no separator, e.g. "m1" + "c7"
     * gives "m1c7".
     */
    public String mainId ;
    /**
     * Holds keys of the form mainId + content id. Shared by every adapter, so unlocks outlive
     * the new one that MainRecyclerAdapter builds on every bind of its row.
     */
    public static ArrayList rewardedFrame = new ArrayList();
    /**
     * Reassigned by each rewardDialog call; the watch button and the listener callbacks call
     * methods on whatever this field holds when they run.
     */
    public a_2 rewardedVideoAd ;
    /**
     * Counts failed loads across every dialog opened from this adapter instance; only the failure
     * that brings it to exactly 2 unlocks a frame, and later failures show the retry toast again.
     */
    public int adFailedCount =0 ;
    /**
     * Stays null until the watch button is first clicked, which is the only place it is created.
     */
    public ProgressDialog progressDialog ;
    @Override
    public int getItemCount() {
        return contentList.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public ImageView contentImage ;
        public ImageView lockImage ;
        public ContentViewHolder(View itemView) {
            super(itemView);
            contentImage =itemView.findViewById(R.id.contentImg);
            CardView cardView = itemView.findViewById(R.id.contentCard);
            lockImage =itemView.findViewById(R.id.lockImg);

        }
    }

    public ContentRecyclerAdapter(Context mContext, List<Content> contentList ,String mainId) {
        this.mContext = mContext ;
        this.contentList  = contentList ;
        this.mainId =mainId ;


    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent , int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_recycler_layout, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, final int position) {
        // Each bind closes the loading dialog shared through MainActivity if it is still open.
        if (MainActivity.progressDialog.isShowing()){
            MainActivity.progressDialog.dismiss();
        }
        // The lock shows only for items marked locked whose key is not yet in rewardedFrame;
        // unlocked and free items share the else branch.
        if (contentList.get(position).isLocked() && !rewardedFrame.contains(mainId + contentList.get(position).getId())){
            holder.lockImage.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so an animation left from a previously locked item must be
            // cleared before the icon is hidden.
            holder.lockImage.clearAnimation();
            holder.lockImage.setVisibility(View.INVISIBLE);
        }
        j<Bitmap> requestBuilder = b_2.b(mContext)
                .d();
        requestBuilder.a(contentList.get(position).getImgURL());
        requestBuilder.a(holder.contentImage);

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.lock_animation);
        // Visibility is settled just above, so only items that still need a lock get the
        // animation.
        if (holder.lockImage.getVisibility() == View.VISIBLE) {
            holder.lockImage.startAnimation(animation);
        }
        // The listener captures the bind position and re-reads contentList when clicked.
        holder.contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three outcomes: locked but unlocked logs lock_frame_selected and opens
                // SelectActivity, locked and still locked logs lock_frame_click and opens the
                // reward dialog, free logs free_frame_selected and opens SelectActivity.
                if (contentList.get(position).isLocked()) {
                    if (rewardedFrame.contains(mainId + contentList.get(position).getId())) {
                        Bundle params = new Bundle();
                        params.putString("lock_frame_selected", "1");
                        MainActivity.firebaseAnalytics.a("lock_frame_selected", params);
                        // Must be set before startActivity, because the Intent is built with only
                        // the target class.
                        Utils.content = contentList.get(position);
                        Intent intent = new Intent(mContext, SelectActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Bundle params = new Bundle();
                        params.putString("lock_frame_click", "1");
                        MainActivity.firebaseAnalytics.a("lock_frame_click", params);
                        rewardDialog(holder, position);
                    }
                } else {
                    Bundle params = new Bundle();
                    params.putString("free_frame_selected", "1");
                    MainActivity.firebaseAnalytics.a("free_frame_selected", params);
                    Utils.content = contentList.get(position);
                    Intent intent = new Intent(mContext, SelectActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });
        }


    /**
     * Shows a cancelable reward dialog and at the same time attaches rewardListener and sends the
     * ad request, so loading runs while the user decides. holder and position are captured so a
     * reward or the second failure can hide that row's lock directly, without a rebind.
     */
    public void rewardDialog(final ContentViewHolder holder ,final int position) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null; the transparent background leaves only the inflated layout
        // drawn.
        if (dialog.getWindow() != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
        }
        dialog.setContentView(R.layout.reward_dialog);
        dialog.setCancelable(true);
        dialog.show();
        LottieAnimationView lottieView = dialog.findViewById(R.id.lottieAnimation);
        Button watchButton =dialog.findViewById(R.id.btnWatchDialog);
        Button cancelButton =dialog.findViewById(R.id.btnCancleDialog);
        // One-element array so the anonymous listener and the button handler share one mutable
        // flag recording that Watch was pressed.
        boolean[] watchClicked = {false};
        FrameLayout cardLayout =dialog.findViewById(R.id.mainDialogCard);
        lottieView.setAnimation(R.raw.reward_animation);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.select_button_animation);
        // Delays the card's entrance animation by 200 ms.
        animation.setStartOffset(200);
        cardLayout.startAnimation(animation);
        // Every callback except Z closes the reward dialog unconditionally; the progress dialog is
        // closed by o, r and b, and by Z only after Watch was pressed. Only a and b add an unlock
        // key.
        d.d.b.a.a.q.b_2 rewardListener =new d.d.b.a.a.q.b_2() {
            @Override
            public void Z() {
                // ad finished loading: show it right away if the user already asked to watch
                if (watchClicked[0]) {
                    dialog.dismiss();
                    progressDialog.dismiss();
                    rewardedVideoAd.b();
                }
            }

            @Override
            public void n() {
                dialog.dismiss();
            }

            @Override
            public void a(v6 reward) {
                dialog.dismiss();
                // Adds the key without notifying the adapter; the lock is hidden by hand on the
                // captured holder, and later binds find the key in rewardedFrame.
                rewardedFrame.add(mainId+contentList.get(position).getId());
                holder.lockImage.clearAnimation();
                holder.lockImage.setVisibility(View.INVISIBLE);
                Toast.makeText(mContext,"UnLocked",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void o() {
                dialog.dismiss();
                progressDialog.dismiss();
            }

            @Override
            public void r() {
                dialog.dismiss();
                progressDialog.dismiss();
            }

            @Override
            public void b(int errorCode) {
                dialog.dismiss();
                // Null when the failure arrives before Watch was ever pressed.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Example: the first failure makes it 1 and shows "Please Try Again"; a second
                // failure, from this or a later dialog of the same adapter, makes it 2 and unlocks
                // the frame asked for at that time.
                adFailedCount ++ ;
                // after the second failed load the frame is unlocked without an ad
                if (adFailedCount == 2) {
                    rewardedFrame.add(mainId+contentList.get(position).getId());
                    holder.lockImage.clearAnimation();
                    holder.lockImage.setVisibility(View.INVISIBLE);

                    Toast.makeText(mContext, "Unlocked", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(mContext,"Please Try Again",Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void s() {
                dialog.dismiss();
            }

            @Override
            public void u() {
                dialog.dismiss();

            }


        } ;
        rewardedVideoAd = s40.a().a(mContext);
        rewardedVideoAd.a(rewardListener);
        String adUnitId = mContext.getString(R.string.rewarded_ad);
        c_2.a_2 requestBuilder = new c_2.a_2();
        // register the test device on the ad request
        requestBuilder.a.a(mContext.getString(R.string.test_device_id));
        rewardedVideoAd.a(adUnitId, requestBuilder.a());
        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first so that Z, if it runs later, calls b() itself; the progress dialog
                // cannot be cancelled and stays until a callback or the branch below dismisses it.
                watchClicked[0] =true ;
                progressDialog =new ProgressDialog(mContext);
                progressDialog.setMessage("Please Wait");
                progressDialog.setCancelable(false);
                progressDialog.show();


                // When a() returns true both dialogs close and b() is called here; otherwise the
                // progress dialog stays up and Z, finding watchClicked set, does the same later.
                if (rewardedVideoAd.a()) {
                    dialog.dismiss();
                    progressDialog.dismiss();

                    rewardedVideoAd.b();
                }
            }
        });
        // Cancel only closes the dialog and leaves the listener attached to the ad field.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }



}
