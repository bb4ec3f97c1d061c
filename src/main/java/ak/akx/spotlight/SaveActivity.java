/*
 * Shows the image held in Utils.bitmap and offers four actions: save it as a PNG in an UnStory
 * folder on external storage, share it through a chooser, open a store page for this package, or
 * go back. onCreate backs out at once when Utils.bitmap is null. On API 23 and up, save and share
 * check WRITE_EXTERNAL_STORAGE on every tap, and when it is missing the tap only requests it with
 * code 1, so the action runs on a later tap. Saving adds 3 and going back adds 2 to the counter
 * kept by Utils.showInterstitialAd.
 */
package ak.akx.spotlight;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;

import c.b.k.m;

import com.google.android.gms.ads.AdView;

import d.d.b.a.a.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@Keep
public class SaveActivity extends m {
	public CardView saveCard;
	public RelativeLayout relativeLayout, backLayout;
	public AdView adView;
	public Button btnRate, btnSave;
	public ImageView imgFinal;
	public LinearLayout shareLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save);
		saveCard = findViewById(R.id.saveCard);
		relativeLayout = findViewById(R.id.relativeLayout);
		imgFinal = findViewById(R.id.imgFinal);
		backLayout = findViewById(R.id.backLayout);
		btnSave = findViewById(R.id.btnSave);
		shareLayout = findViewById(R.id.shareLayout);
		btnRate = findViewById(R.id.btnRate);
		adView = findViewById(R.id.adView);


		// With no bitmap there is nothing to show, so the screen backs out. This onBackPressed
		// call also adds 2 to the Utils counter, and the return keeps the rest of the setup from
		// running.
		if (Utils.bitmap == null) {
			onBackPressed();
			Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
			return;
		}

		// The request is not waited on, so the rest of onCreate runs whatever the user answers.
		// That is why the save and share handlers test the permission again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (c.h.e.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				c.h.d.a_2.a(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			}
		}

		imgFinal.setImageBitmap(Utils.bitmap);

		String deviceId = getString(R.string.test_device_id);
		c_2.a_2 adBuilder = new c_2.a_2();
		adBuilder.a.a(deviceId);
		c_2 adRequest = adBuilder.a();
		adView.a(adRequest);

		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		shareLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				bundle.putString("share_button_click", "1");
				// Each tap logs an event whose name and bundle key match, with value "1". This
				// happens before the permission check, so taps that only trigger the request are
				// counted too.
				MainActivity.firebaseAnalytics.a("share_button_click", bundle);
				// Below API 23 the permission is granted at install, so the share goes ahead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
						&& c.h.e.a_2.a(SaveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
						!= PackageManager.PERMISSION_GRANTED) {

					c.h.d.a_2.a(SaveActivity.this, new String[]{
							Manifest.permission.WRITE_EXTERNAL_STORAGE
					}, 1);
				} else {
					sendBitmap(Utils.bitmap);
				}

			}
		});

		btnRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				bundle.putString("rate_button_click", "1");
				MainActivity.firebaseAnalytics.a("rate_button_click", bundle);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
			}
		});

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				bundle.putString("image_saved", "1");
				MainActivity.firebaseAnalytics.a("image_saved", bundle);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
						&& c.h.e.a_2.a(SaveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
						!= PackageManager.PERMISSION_GRANTED) {

					c.h.d.a_2.a(SaveActivity.this, new String[]{
							Manifest.permission.WRITE_EXTERNAL_STORAGE
					}, 1);
				} else {
					// A weight of 3 alone reaches the threshold in Utils.showInterstitialAd, so
					// every save gives that check a chance to pass.
					Utils.showInterstitialAd(SaveActivity.this, 3);
					saveBitmap(Utils.bitmap);
				}
			}
		});
	}

	/**
	 * Returns true only when an active network exists and is connected or connecting. With no
	 * active network the info is null and the result is false.
	 */
	public boolean isInternetAvailable() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only request code 1 is handled. Any result other than RESULT_OK shows an error toast,
		// and an OK result does nothing.
		if (requestCode == 1) {
			if (resultCode != RESULT_OK) {
				Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// super runs first, then 2 is added to the shared counter. Starting from 0, two back
		// presses give 4, which passes the threshold of 3.
		super.onBackPressed();
		Utils.showInterstitialAd(this, 2);
	}

	public void saveBitmap(Bitmap bitmap) {

		try {
			// The folder sits at the root of external storage. The mkdirs result is not checked,
			// so a failure to create it shows up when the stream is opened below and lands in the
			// catch.
			File sdcard = new File(Environment.getExternalStorageDirectory() + "/UnStory");
			if (!sdcard.exists()) {
				sdcard.mkdirs();
			}
			// The pattern gives day, month, four-digit year, an underscore, then 24-hour hour,
			// minutes and seconds in the default time zone. Two saves within one second get the
			// same name, and the second overwrites the first.
			SimpleDateFormat s = new SimpleDateFormat("ddMMyyyy_HHmmss");
			String format = s.format(new Date());
			String fileName = "unStory" + format + ".png";
			File fileDirectory = new File(sdcard.getAbsolutePath() + "/" + fileName);
			FileOutputStream out = new FileOutputStream(fileDirectory);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);                            //PNG格式
			out.close();
			// The scan makes the new file visible to media apps. It runs asynchronously and its
			// callback only logs the path and URI, so the toast below can appear before the scan
			// finishes.
			MediaScannerConnection.scanFile(this, new String[]{fileDirectory.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
				@Override
				public void onScanCompleted(String str, Uri uri) {
					Log.i("ExternalStorage", "Scanned " + str + ":");
					Log.i("ExternalStorage", "-> uri=" + uri);
				}
			});
			// Reached only if every step above succeeded. Any exception is printed and reported
			// with a toast.
			Toast.makeText(SaveActivity.this, "Image Saved", Toast.LENGTH_LONG).show();

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(SaveActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Each share inserts a new MediaStore image titled "title", so repeated shares leave repeated
	 * entries. If writing fails, the error is printed and reported, and no chooser opens.
	 */
	public void sendBitmap(Bitmap bitmap) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");

		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, "title");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

		try {
			OutputStream outStream = getContentResolver().openOutputStream(uri);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.close();
		} catch (Exception e) {
			System.err.println(e.toString());
			Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
			return;
		}

		// Receiving apps get the MediaStore content URI rather than a file path, and the chooser
		// lets the user pick the target each time.
		share.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(share, "Share Image"));
	}
}
