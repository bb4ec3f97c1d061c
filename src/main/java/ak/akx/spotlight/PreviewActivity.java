/*
 * Shows the bitmap FrameActivity captured into Utils.bitmap as the background of previewLayout,
 * loads the banner ad request, and returns when backLayout is tapped. Utils.bitmap must be set
 * before this activity starts; FrameActivity's preview handler assigns it just before starting it.
 */
package ak.akx.spotlight;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import c.b.k.m;

import com.google.android.gms.ads.AdView;

import d.d.b.a.a.c_2;

@Keep
public class PreviewActivity extends m {

    public RelativeLayout backLayout, previewlayout;

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        backLayout = findViewById(R.id.backLayout);
        previewlayout = findViewById(R.id.previewLayout);
        adView = findViewById(R.id.adView);


        BitmapDrawable drawable = new BitmapDrawable( Utils.bitmap);
        previewlayout.setBackground(drawable);


        c_2.a_2 builder = new c_2.a_2();
        String deviceId = getString(R.string.test_device_id);
        builder.a.a(deviceId);
        c_2 adRequest = builder.a();
        adView.a(adRequest);



        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
