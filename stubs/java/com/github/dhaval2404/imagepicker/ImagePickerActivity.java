// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), written from this app's
// calls: the picker screen that ImagePicker.Builder.start() opens.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * There is no camera or gallery to ask here, so the "picked" image is a small solid-colour PNG
 * (teal from the camera, orange from the gallery) written into the app's cache dir, within the
 * requested size and file size, and square when cropping. The activity finishes at once with RESULT_OK, the file's
 * Uri as data and its path as {@link ImagePicker#EXTRA_FILE_PATH}; if the file cannot be written it
 * finishes with RESULT_CANCELED.
 */
public class ImagePickerActivity extends Activity {

    private static final int DEFAULT_WIDTH = 320;
    private static final int DEFAULT_HEIGHT = 240;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String provider = request.getStringExtra(ImagePicker.EXTRA_IMAGE_PROVIDER);
        boolean crop = request.getBooleanExtra(ImagePicker.EXTRA_CROP, false);
        int maxWidth = request.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = request.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);

        int width = DEFAULT_WIDTH;
        int height = DEFAULT_HEIGHT;
        if (crop) {
            width = Math.min(width, height);
            height = width;
        }
        if (maxWidth > 0 && width > maxWidth) {
            height = Math.max(1, height * maxWidth / width);
            width = maxWidth;
        }
        if (maxHeight > 0 && height > maxHeight) {
            width = Math.max(1, width * maxHeight / height);
            height = maxHeight;
        }

        int color = ImagePicker.PROVIDER_GALLERY.equals(provider)
                ? Color.rgb(0xFF, 0x98, 0x00) : Color.rgb(0x00, 0x96, 0x88);
        long maxBytes = request.getLongExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0) * 1024;

        File dir = new File(getCacheDir(), "image_picker");
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // Halves the size until the file fits within the compress() limit.
            while (true) {
                writePng(file, width, height, color);
                if (maxBytes <= 0 || file.length() <= maxBytes || (width == 1 && height == 1)) {
                    break;
                }
                width = Math.max(1, width / 2);
                height = Math.max(1, height / 2);
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        Intent result = new Intent();
        result.setData(Uri.fromFile(file));
        result.putExtra(ImagePicker.EXTRA_FILE_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }

    private static void writePng(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot encode " + file);
            }
        } finally {
            bitmap.recycle();
        }
    }
}
