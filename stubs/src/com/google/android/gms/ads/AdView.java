package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import d.d.b.a.a.c_2;

/**
 * Stand-in for the Mobile Ads banner view. A request answers "no fill" and shows nothing, unless
 * c_2.fill is set: then a plain "Ad" placeholder is shown.
 */
public class AdView extends FrameLayout {
    /** The last request made. */
    public c_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c_2 request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Unlike the Mobile Ads banner, no listener hears the outcome; it shows only as
                // child views.
                removeAllViews();
                if (c_2.fill) {
                    TextView placeholder = new TextView(getContext());
                    placeholder.setText("Ad");
                    addView(placeholder);
                }
            }
        });
    }
}
