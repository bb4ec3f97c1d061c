/*
 * Drives the interstitial pacing in Utils and the native ad row of MainRecyclerAdapter under
 * Robolectric, with c_2.fill choosing whether ads load. Utils keeps the counter, the current
 * interstitial and the chosen photo in static fields, so reset runs both before and after every
 * test. The pacing tests call Utils.showInterstitialAd with a step and read counter and the ad
 * object's shown count. The native test inflates the main screen and binds the ad row by hand.
 */
package ak.akx.spotlight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ak.akx.spotlight.Adapter.MainRecyclerAdapter;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import d.d.b.a.a.c_2;
import d.d.b.a.a.g;
import d.d.b.a.g.a.ja0;
import d.d.b.a.g.a.kg0;
import d.d.b.a.g.a.p20;
import d.d.b.a.g.a.z20;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Interstitial pacing and the native ad row. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The application context that every showInterstitialAd call here receives.
     */
    static Context c = RuntimeEnvironment.getApplication();

    /**
     * Running this both before and after each test keeps static state from other test classes out
     * and leaves none behind.
     */
    @Before
    @After
    public void reset() {
        c_2.fill = false;
        Utils.counter = 0;
        Utils.interstitialAd = null;
        Utils.selectedImgUri = null;
        // Puts back a plain p20.Factory, since the native test swaps in one whose z20 throws from
        // i1.
        p20.i.b = new p20.Factory();
    }

    /**
     * Runs what is queued on the main looper; the pacing test needs this before a freshly
     * requested ad can be shown.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Without fill the ad that FrameActivity requested is not loaded, so a call at step 1 replaces
     * it with a new request, and a second call keeps that pending one; the counter ends at 4 and
     * neither object was ever shown.
     */
    @Test
    public void withoutFillTheAdIsRequestedAgainAndNotShown() {
        Robolectric.buildActivity(FrameActivity.class).setup();
        g first = Utils.interstitialAd;
        assertFalse(first.a.b() || first.a.c());
        Utils.showInterstitialAd(c, 1);
        g again = Utils.interstitialAd;
        assertNotSame(first, again);
        Utils.showInterstitialAd(c, 1);
        assertSame(again, Utils.interstitialAd);
        idle();
        assertEquals(4, Utils.counter);
        assertEquals(0, first.a.shown + again.a.shown);
    }

    /**
     * Trace with fill: the first call makes the count 1 and, once idle lets the ad load, the
     * second makes it 2 without showing; the third reaches 3, shows the ad once and resets the
     * count to 0. A step of 3 then replaces the spent ad, and after it loads one more step of 3
     * shows it at once and again leaves the count at 0.
     */
    @Test
    public void withFillTheAdIsShownAtThreeAndTheCountRestarts() {
        c_2.fill = true;
        Utils.showInterstitialAd(c, 1);
        idle();
        g ad = Utils.interstitialAd;
        Utils.showInterstitialAd(c, 1);
        assertEquals(0, ad.a.shown);
        Utils.showInterstitialAd(c, 1);
        assertEquals(1, ad.a.shown);
        assertEquals(0, Utils.counter);
        Utils.showInterstitialAd(c, 3);
        assertNotSame(ad, Utils.interstitialAd);
        idle();
        Utils.showInterstitialAd(c, 3);
        assertEquals(1, Utils.interstitialAd.a.shown);
        assertEquals(0, Utils.counter);
    }

    @Test
    public void nativeRowShowsTheAdAndHidesMissingAssets() throws Exception {
        c_2.fill = true;
        MainActivity main = MainActivityTest.start();
        // Row 1 of the main list is the native ad row; its UnifiedNativeAdView carries every asset
        // of the filled ad.
        View row = main.mainRecyclerView.items.getChildAt(1).findViewById(R.id.relativeLayout22);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) ((android.view.ViewGroup) row).getChildAt(0);
        assertEquals("Ad headline", text(ad, R.id.ad_headline));
        assertEquals("Ad body", text(ad, R.id.ad_body));
        assertEquals("Install", text(ad, R.id.ad_call_to_action));
        assertEquals("Advertiser", text(ad, R.id.ad_advertiser));
        assertNotNull(((ImageView) ad.findViewById(R.id.ad_app_icon)).getDrawable());
        assertNotNull(ad.nativeAd);
        // Binding the same holder twice must still leave one child in adContainer, so a rebind
        // replaces the ad view rather than adding a second one.
        MainRecyclerAdapter adapter = (MainRecyclerAdapter) main.mainRecyclerView.adapter;
        MainRecyclerAdapter.NativeAdViewHolder holder = (MainRecyclerAdapter.NativeAdViewHolder) adapter.onCreateViewHolder(main.mainRecyclerView, MainRecyclerAdapter.NATIVE);
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 1);
        idle();
        assertEquals(1, holder.adContainer.getChildCount());
        // With a z20 whose i1 throws RemoteException the load fails, and a fresh holder's
        // container stays empty.
        p20.i.b = new p20.Factory() {
            @Override
            public z20 a(Context context, String unitId, kg0 adapters) {
                return new z20(context, unitId) {
                    @Override
                    public z20 i1() throws RemoteException {
                        throw new RemoteException();
                    }
                };
            }
        };
        holder = (MainRecyclerAdapter.NativeAdViewHolder) adapter.onCreateViewHolder(main.mainRecyclerView, MainRecyclerAdapter.NATIVE);
        adapter.onBindViewHolder(holder, 1);
        idle();
        assertEquals(0, holder.adContainer.getChildCount());

        // Mapping a ja0 that has only a headline and a call to action shows those two and sets the
        // views of the null assets to GONE.
        UnifiedNativeAdView bare = (UnifiedNativeAdView) LayoutInflater.from(main).inflate(R.layout.ad_layout, null);
        ((MainRecyclerAdapter) main.mainRecyclerView.adapter).mapUnifiedNativeAdToLayout(new ja0("H", null, "Go", null, null), bare);
        assertEquals("H", text(bare, R.id.ad_headline));
        assertEquals(View.VISIBLE, bare.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.ad_advertiser).getVisibility());
    }
}
