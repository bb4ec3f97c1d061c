/*
 * Static state shared between screens: the chosen content, the bitmap to save, the cropped image
 * URI, and the counter and object behind interstitial ads. Nothing here clears these values, so
 * each one lives until it is replaced or the process ends.
 */
package ak.akx.spotlight;

import ak.akx.spotlight.Model.Content;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Keep;

import d.d.b.a.a.a_2;
import d.d.b.a.a.c_2;
import d.d.b.a.a.g;

@Keep
public class Utils {
	public static Content content;
	public static Bitmap bitmap;
	public static int counter;
	public static g interstitialAd;
	public static Uri selectedImgUri;

	public static void initializeInterstitialAd(Context context) {
		Log.d("TAGER", "Initializing Interstitial ad");
		// Each call discards the previous reference and builds a new object.
		interstitialAd = null;
		interstitialAd = new g(context);
		interstitialAd.a(context.getString(R.string.interstitial_ad));
		String deviceId = context.getString(R.string.test_device_id);
		c_2.a_2 builder = new c_2.a_2();
		builder.a.a(deviceId);

		c_2 adRequest = builder.a();
		interstitialAd.a.a(adRequest.a);

		interstitialAd.a(new a_2() {
			public void a(int n) {
			}

			public void d() {
				Log.d("TAGER", "Ad loaded");
			}
		});
	}

	/**
	 * Callers pass a weight that is added to counter. For example, 2 then 2 gives 4; if
	 * interstitialAd.a.b() then returns true, interstitialAd.a.d() is called and counter resets to
	 * 0. Otherwise a new object is built when counter is below 1, none exists, or both a.c() and
	 * a.b() return false.
	 */
	public static void showInterstitialAd(Context context, int counterCount) {
		counter += counterCount;
		Log.d("TAGER", "Counter : " + counter);
		if (counter >= 3 && interstitialAd.a.b()) {
			interstitialAd.a.d();
			counter = 0;
			Log.d("TAGER", "Counter : " + counter);
		} else if (counter < 1 || interstitialAd == null || !interstitialAd.a.c() && !interstitialAd.a.b()) {
			initializeInterstitialAd(context);
		}
	}

	/**
	 * Returns true only for an active network that is connected or connecting, and false when
	 * there is none.
	 */
	public static boolean isInternetAvailable(Context context) {
		ConnectivityManager cm =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
}
