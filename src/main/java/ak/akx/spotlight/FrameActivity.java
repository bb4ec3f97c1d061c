/*
 * Shows the image from Utils.selectedImgUri together with a frame image whose URL comes from
 * Utils.content. Touch lets the user drag and pinch-scale that image. The preview and save
 * handlers copy the composed relativeLayout into Utils.bitmap, and the next screen reads it from
 * there. If no image URI is set, onCreate backs out before any listener is installed. The gallery
 * card starts a crop activity with request code 203, and onActivityResult swaps in the result.
 * MainActivity.onCreate must have run first, because the click handlers log events through its
 * static firebaseAnalytics.
 */
package ak.akx.spotlight;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;

import c.b.k.m;

import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import d.c.a.j;
import d.d.b.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.f_2;

@Keep
public class FrameActivity extends m {

    /**
     * relativeLayout is the view whose drawing cache becomes Utils.bitmap. relativeLayout22 gives
     * the declared size from which selectedImg's size is derived.
     */
    public RelativeLayout relativeLayout, backLayout, relativeLayout22;
    public LinearLayout saveLayout;
    /**
     * selectedImg is the view that touch moves and scales. logoImg is toggled around each capture.
     */
    public ImageView selectedImg, frameImg, logoImg;
    public CardView frameCard, galleryCard, previewCard, saveCard;

    public AdView adView;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 203 is the request code galleryCard passes to startActivityForResult, so only that crop
        // request is handled here. Any other code gets only the superclass call.
        if (requestCode == 203) {
            d_2.a_2 result = null;
            if (data != null) {
                result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (resultCode == Activity.RESULT_OK) {
                // The Uri is stored in Utils as well as shown, so the next onCreate of this screen
                // and later screens see the cropped image, not the earlier one.
                Utils.selectedImgUri = result.c;
                selectedImg.setImageURI(Utils.selectedImgUri);
            } else if (resultCode == 204) {
                Toast.makeText(this, "File Not Selected", Toast.LENGTH_SHORT).show();
                Exception error = result.d;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        relativeLayout = findViewById(R.id.relativeLayout);
        backLayout = findViewById(R.id.backLayout);
        saveLayout = findViewById(R.id.saveLayout);
        selectedImg = findViewById(R.id.selectedImg);
        frameImg = findViewById(R.id.frameImg);
        logoImg = findViewById(R.id.logoImage);
        frameCard = findViewById(R.id.frameIconCard);
        galleryCard = findViewById(R.id.galleryIconCard);
        previewCard = findViewById(R.id.previewIconCard);
        saveCard = findViewById(R.id.saveIconCard);
        adView = findViewById(R.id.adView);

        //Frame Image Size
        relativeLayout22 = findViewById(R.id.relativeLayout22);

        // With no chosen image the activity backs out and shows a toast, and none of the listeners
        // below are set up.
        if (Utils.selectedImgUri == null) {
            onBackPressed();
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        } else {
            Utils.showInterstitialAd(FrameActivity.this, 1);
            selectedImg.setImageURI(Utils.selectedImgUri);

            // Frame Image
            j frameRequest = d.c.a.b_2.a(this).d();
            frameRequest.G = Utils.content.getFrameImgURL();
            frameRequest.M = true;
            frameRequest.a(frameImg);

            //AdView
            c_2.a_2 builder = new c_2.a_2();
            // The test_device_id string resource is added to the builder before the request is
            // built and passed to adView.
            String deviceId = getString(R.string.test_device_id);
            builder.a.d.add(deviceId);
            c_2 adRequest = builder.a();
            adView.a(adRequest);


            //On Click Event
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            saveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //Analytics
                    Bundle bundle = new Bundle();
                    bundle.putString("save_button_click", "1");
                    MainActivity.firebaseAnalytics.a("save_buttton_click", bundle);

                    relativeLayout.setDrawingCacheEnabled(true);
                    // logoImg is invisible exactly while getDrawingCache runs, so Utils.bitmap is
                    // taken with the logo hidden; it becomes visible again right after.
                    logoImg.setVisibility(View.INVISIBLE);
                    //Get bitmap of the relative layout
                    Utils.bitmap = relativeLayout.getDrawingCache();
                    logoImg.setVisibility(View.VISIBLE);

                    //Go to the save activity
                    Intent intent = new Intent(FrameActivity.this, SaveActivity.class);
                    startActivity(intent);
                    // Utils.bitmap is already assigned before SaveActivity starts, since the
                    // captured image reaches it through that shared slot.
                    Utils.showInterstitialAd(FrameActivity.this, 2);
                }
            });
            frameCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts MainActivity with a plain intent and no extras.
                    Intent intent = new Intent(FrameActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            });

            galleryCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From API 23, without the permission, a tap only requests it, so the picker
                    // opens only on a later tap once access is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && c.h.e.a_2.a(FrameActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        c.h.d.a_2.a(FrameActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    } else {
                        // The options object and a null source go into CROP_IMAGE_EXTRA_BUNDLE for
                        // CropImageActivity. Its outcome returns to onActivityResult under the
                        // same code 203.
                        f_2 cropImage = new f_2();
                        cropImage.e = CropImageView.d_2.ON;
                        cropImage.n = 1080;
                        cropImage.o = 1920;
                        cropImage.m = true;
                        cropImage.a();
                        cropImage.a();
                        Intent intent = new Intent();
                        intent.setClass(FrameActivity.this, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImage);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        FrameActivity.this.startActivityForResult(intent, 203);
                    }
                }
            });

            previewCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //Analytics
                    Bundle bundle = new Bundle();
                    bundle.putString("preview_button_click", "1");
                    MainActivity.firebaseAnalytics.a("preview_button_click", bundle);

                    relativeLayout.setDrawingCacheEnabled(true);
                    // Here logoImg is hidden and shown again before the cache is read. So, unlike
                    // the save handlers, this capture is taken with the logo visible.
                    logoImg.setVisibility(View.INVISIBLE);
                    logoImg.setVisibility(View.VISIBLE);
                    //Get bitmap of the relative layout
                    Utils.bitmap = relativeLayout.getDrawingCache();

                    // The scene transition pairs relativeLayout with whichever view in
                    // PreviewActivity carries the transition name previewTransition.
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(FrameActivity.this, relativeLayout, "previewTransition");
                    Intent intent = new Intent(FrameActivity.this, PreviewActivity.class);
                    startActivity(intent, options.toBundle());
                    Utils.showInterstitialAd(FrameActivity.this, 1);
                }
            });

            saveCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //Analytics
                    Bundle bundle = new Bundle();
                    bundle.putString("save_button_click", "1");
                    MainActivity.firebaseAnalytics.a("save_buttton_click", bundle);

                    // Same capture, event name and navigation as the saveLayout handler; a change
                    // to one should be mirrored in the other.
                    relativeLayout.setDrawingCacheEnabled(true);
                    logoImg.setVisibility(View.INVISIBLE);
                    //Get bitmap of the relative layout
                    Utils.bitmap = relativeLayout.getDrawingCache();
                    logoImg.setVisibility(View.VISIBLE);

                    //Go to the save activity
                    Intent intent = new Intent(FrameActivity.this, SaveActivity.class);
                    startActivity(intent);
                    Utils.showInterstitialAd(FrameActivity.this, 2);
                }
            });


            //Setting selected image size from the frame layout size
            RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) relativeLayout22.getLayoutParams();


            // 220 px is taken off each dimension, so params of 900 x 1200 give selectedImg 680 x
            // 980. The params are read before layout, so relativeLayout22 must declare fixed pixel
            // sizes; MATCH_PARENT (-1) would give -221.
            RelativeLayout.LayoutParams selectedImgParm = new RelativeLayout.LayoutParams(parm.width - 220, parm.height - 220);
            selectedImg.setLayoutParams(selectedImgParm);

            selectedImg.setOnTouchListener(new View.OnTouchListener() {
                // parms is captured on ACTION_DOWN and reused by every later move. Each gesture
                // begins with ACTION_DOWN, so parms is set before ACTION_MOVE uses it.
                public RelativeLayout.LayoutParams parms;
                // dx and dy hold the first touch's offset from the view's margins for the whole
                // gesture; x and y hold the latest raw position.
                public float dx = 0, dy = 0, x = 0, y = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ImageView view = (ImageView) v;
                    BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
                    // Antialiasing smooths the bitmap once pinching draws it scaled.
                    drawable.setAntiAlias(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN://No.of Fingers 1
                            parms = (RelativeLayout.LayoutParams) view.getLayoutParams();
                            // A touch at raw (500, 800) with margins (100, 200) gives dx = 400 and
                            // dy = 600. A later move to (550, 820) yields margins (150, 220), so
                            // the image follows the finger without jumping.
                            dx = event.getRawX() - parms.leftMargin;
                            dy = event.getRawY() - parms.topMargin;
                            mode = DRAG;
                            break;

                        case MotionEvent.ACTION_POINTER_DOWN://No.of Fingers 2
                            oldDist = spacing(event);
                            // Zoom starts only when the fingers are more than 10 px apart, which
                            // keeps oldDist, the later divisor, away from tiny values.
                            if (oldDist > 10f) {
                                mode = ZOOM;
                            }
                            // Records the starting angle between the two fingers, against which
                            // newRot is later measured.
                            lastRotation = rotation(event);
                            break;

                        case MotionEvent.ACTION_POINTER_UP:
                            // Lifting either of two fingers sets NONE, so the remaining finger
                            // neither drags nor zooms until a new ACTION_DOWN.
                            mode = NONE;
                            break;
                        case MotionEvent.ACTION_UP:
                            // mode is left as it is; the next ACTION_DOWN resets it to DRAG.
                            break;

                        case MotionEvent.ACTION_MOVE:
                            if (mode == DRAG) //movement of 1 finger
                            {
                                x = event.getRawX();
                                y = event.getRawY();
                                // The raw screen position minus the stored offsets becomes the new
                                // left and top margins.
                                parms.leftMargin = (int) (x - dx);
                                parms.topMargin = (int) (y - dy);
                                parms.rightMargin = 0;
                                parms.bottomMargin = 0;
                                // Right and bottom margins are pushed far past the view. With
                                // width 680 and leftMargin 150, rightMargin becomes 150 + 3400 =
                                // 3550.
                                parms.rightMargin = parms.leftMargin
                                        + (5 * parms.width);
                                parms.bottomMargin = parms.topMargin
                                        + (10 * parms.height);
                                view.setLayoutParams(parms);
                            } else if (mode == ZOOM) //Scaling 2 fingers
                            {
                                // Scaling runs only while exactly two pointers are down, which
                                // also keeps spacing and rotation within valid pointer indices.
                                if (event.getPointerCount() == 2) {
                                    newRot = rotation(event);
                                    float r = newRot - lastRotation;
                                    x = event.getRawX();
                                    y = event.getRawY();
                                    float newDist = spacing(event);
                                    if (newDist > 10f) {
                                        // Scale builds on the current one: oldDist 200, newDist
                                        // 220 and scaleX 1.0 give 1.1. oldDist then becomes 220
                                        // for the next move. Values of 0.2 or less are dropped,
                                        // and the view keeps its last scale.
                                        float scale = newDist / oldDist * view.getScaleX();//scale relative to the previous scale
                                        if (scale > 0.2) {//do not scale below 0.2
                                            scalediff = (scale);
                                            view.setScaleX(scalediff);
                                            view.setScaleY(scalediff);
                                            oldDist = newDist;
                                        }
                                    }
                                    x = event.getRawX();
                                    y = event.getRawY();
                                    // While zooming, the margins still follow the first pointer
                                    // against the ACTION_DOWN offsets, plus scalediff before
                                    // truncation. For example, x - dx = 150.0 and scalediff 1.1
                                    // give 151.
                                    parms.leftMargin = (int) ((x - dx) + scalediff);
                                    parms.topMargin = (int) ((y - dy) + scalediff);
                                    parms.rightMargin = 0;
                                    parms.bottomMargin = 0;
                                    parms.rightMargin = parms.leftMargin
                                            + (5 * parms.width);
                                    parms.bottomMargin = parms.topMargin
                                            + (10 * parms.height);
                                    view.setLayoutParams(parms);
                                }
                            }
                            break;
                    }
                    // Returning true consumes each event, so the rest of the gesture keeps coming
                    // to this listener.
                    return true;
                }
            });

        }

    }

    @Override
    public void onBackPressed() {
        // Each back press, including the one from onCreate when no image is set, requests the
        // interstitial with argument 2 after the superclass handling.
        super.onBackPressed();
        Utils.showInterstitialAd(this, 2);
    }

    //Activity of Scalling Touches
    private float spacing(MotionEvent e) {
        // Distance between pointers 0 and 1 in view coordinates: (0, 0) and (30, 40) give 50. Both
        // callers reach it only with at least two pointers down.
        float x = e.getX(0) - e.getX(1);
        float y = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private float rotation(MotionEvent e) {
        // Angle in degrees of the line from pointer 1 to pointer 0, taken from atan2, so it lies
        // in -180..180; a difference of (10, 10) gives 45.
        double delta_x = (e.getX(0) - e.getX(1));
        double delta_y = (e.getY(0) - e.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);

    }

    /**
     * Gesture state shared with the touch listener as activity fields. scalediff holds the last
     * accepted scale and is 0 until a zoom applies one.
     */
    public float newRot = 0f, scalediff;

    public float lastRotation = 0.0f;

    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;
    /**
     * ACTION_DOWN sets DRAG, a second finger more than 10 px away sets ZOOM, and a pointer lifting
     * sets NONE.
     */
    public int mode = NONE;
    /**
     * Replaced on ACTION_POINTER_DOWN before ZOOM can be entered, so a zoom move never divides by
     * this starting value.
     */
    public float oldDist = 1f;


}
