package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import d.f.a.a.d_2;
import d.f.a.a.f_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Replacement for the cropper's screen: asks the system for an image, crops it centred to the
 * options' fixed aspect ratio (or keeps it whole), writes a JPEG to the cache dir and returns it.
 */
public class CropImageActivity extends Activity {
    public static final int PICK_REQUEST = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
            f_2 options = null;
            if (bundle != null) {
                bundle.setClassLoader(f_2.class.getClassLoader());
                options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
            }
            InputStream in = getContentResolver().openInputStream(data.getData());
            Bitmap source;
            try {
                source = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (source == null) {
                throw new IllegalStateException("Could not decode " + data.getData());
            }
            int w = source.getWidth();
            int h = source.getHeight();
            if (options != null && options.m) {
                // Example: a 1000x1000 source with n 4 and o 3 gives cropH 750. That makes a
                // 1000x750 crop cut 125 pixels from the top, where the cropper's own screen lets
                // the user place the crop.
                long cropH = (long) w * options.o / options.n;
                if (cropH <= h) {
                    h = Math.max(1, (int) cropH);
                } else {
                    w = Math.max(1, (int) ((long) h * options.n / options.o));
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2,
                    (source.getHeight() - h) / 2, w, h);
            // Whatever the options hold, output is always a JPEG at quality 90 in a cache temp
            // file, where the cropper takes format, quality and destination from its options.
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
                    new d_2.a_2(Uri.fromFile(file), null)));
        } catch (Exception e) {
            setResult(204, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new d_2.a_2(null, e)));
        }
        finish();
    }
}
