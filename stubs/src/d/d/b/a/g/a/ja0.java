package d.d.b.a.g.a;

import android.graphics.drawable.Drawable;

import d.d.b.a.a.l.k;

/** Stand-in for the Mobile Ads unified native ad implementation; c_4 is the icon or null. */
public class ja0 extends k {
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public Icon c_4;

    public ja0(String headline, String body, String callToAction, String advertiser, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        if (icon != null) {
            c_4 = new Icon();
            c_4.b = icon;
        }
    }

    public static class Icon {
        public Drawable b;
    }

    public String a() {
        return advertiser;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }
}
