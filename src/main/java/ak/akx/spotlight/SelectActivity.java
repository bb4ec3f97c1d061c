/*
 * Loads the frame image from Utils.content into imgFrame behind a progress dialog, then lets the
 * user pick and crop a picture. Tapping select opens CropImageActivity with request code 203, and
 * a successful result stores the cropped URI in Utils.selectedImgUri and starts FrameActivity. If
 * the frame fails to load, MainActivity is started after 600 ms with a toast that depends on
 * connectivity. Utils.content must be set before this screen opens, or it backs out.
 * READ_EXTERNAL_STORAGE is requested with code 1222 on API 23 and up.
 */
package ak.akx.spotlight;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Keep;

import c.b.k.m;

import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import d.c.a.j;
import d.c.a.o.n.r;
import d.c.a.s.e_2;
import d.c.a.s.j.h;
import d.d.b.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.f_2;

import java.util.ArrayList;

@Keep
public class SelectActivity extends m {
	public ImageView imgFrame;
	public Button btnSelect;
	public RelativeLayout backlayout;
	public AdView adView;
	public ProgressDialog progressDialog;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 203) {
			// The crop result is read from the CROP_IMAGE_EXTRA_RESULT extra and is null when no
			// data came back.
			d_2.a_2 result = data != null ? data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
			if (resultCode == RESULT_OK) {
				Uri resultUri = result.c;
				// The URI goes into shared static state before FrameActivity is started, so it is
				// already set when that screen is created.
				Utils.selectedImgUri = resultUri;
				startActivity(new Intent(SelectActivity.this, FrameActivity.class));
			} else if (resultCode == 204) {
				Toast.makeText(this, "File Not Selected", Toast.LENGTH_SHORT).show();
				Exception error = result.d;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);

		imgFrame = findViewById(R.id.imgFrame);
		btnSelect = findViewById(R.id.btnSelect);
		backlayout = findViewById(R.id.backLayout);
		adView = findViewById(R.id.adView);

		// Without content there is no frame URL to load, so the screen backs out and the return
		// skips the load.
		if (Utils.content == null) {
			onBackPressed();
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (c.h.e.a_2.a(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				c.h.d.a_2.a(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1222);
			}
		}


		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Downloading...");
		// Because the dialog is cancelable, back can dismiss it while the load goes on. Both
		// listener callbacks dismiss it as well.
		progressDialog.setCancelable(true);
		progressDialog.show();
		j requestBuilder = d.c.a.b_2.a(SelectActivity.this).d();
		requestBuilder.G = Utils.content.getFrameImgURL();
		requestBuilder.M = true;
		e_2<Bitmap> listener = new e_2<Bitmap>() {
			public boolean a(Bitmap bitmap, Object model, h<Bitmap> target, d.c.a.o.a_2 dataSource, boolean isFirstResource) {
				progressDialog.dismiss();
				return false;
			}

			public boolean a(r exception, Object model, h<Bitmap> target, boolean isFirstResource) {
				progressDialog.dismiss();
				// With a 600 ms total and a 600 ms interval, onFinish runs once after 600 ms and
				// onTick does nothing. This activity is not finished, so it stays below
				// MainActivity in the back stack.
				new CountDownTimer(600, 600) {
					public void onTick(long millisUntilFinished) {
					}

					public void onFinish() {
						Intent i = new Intent(SelectActivity.this, MainActivity.class);
						startActivity(i);
						if (!Utils.isInternetAvailable(SelectActivity.this)) {
							Toast.makeText(SelectActivity.this, "Internet Required", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(SelectActivity.this, "Something went wrong \n Please try again", Toast.LENGTH_SHORT).show();
						}
					}
				}.start();

				return false;
			}
		};
		// Replace any earlier listeners with this one before loading
		requestBuilder.H = null;
		if (requestBuilder.H == null) {
			requestBuilder.H = new ArrayList<>();
		}
		requestBuilder.H.add(listener);
		requestBuilder.a(imgFrame);

		String deviceId = getString(R.string.test_device_id);
		c_2.a_2 adBuilder = new c_2.a_2();
		adBuilder.a.d.add(deviceId);
		c_2 adRequest = adBuilder.a();
		adView.a(adRequest);

		backlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		btnSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				bundle.putString("select_button_click", "1");
				MainActivity.firebaseAnalytics.a("select_button_click", bundle);

				// This uses the same gating as onCreate. The cropper opens only when the
				// permission is held or the device is below API 23; otherwise the tap just asks
				// again with code 1222.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
						&& c.h.e.a_2.a(SelectActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
						!= PackageManager.PERMISSION_GRANTED) {

					c.h.d.a_2.a(SelectActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1222);
				} else {


					f_2 cropImageOptions = new f_2();
					cropImageOptions.e = CropImageView.d_2.ON;

					cropImageOptions.a();
					cropImageOptions.a();
					Intent intent = new Intent();
					intent.setClass(SelectActivity.this, CropImageActivity.class);
					Bundle cropBundle = new Bundle();
					// The source is null, and request code 203 matches the check in
					// onActivityResult.
					cropBundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
					cropBundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
					intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", cropBundle);
					SelectActivity.this.startActivityForResult(intent, 203);

				}
			}
		});
	}
}
