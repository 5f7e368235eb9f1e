// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), written from this app's
// calls; it has only the members the app calls.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Entry point used as {@code ImagePicker.Companion.with(activity)...start()}. The picking itself is
 * done by {@link ImagePickerActivity}, which hands back the picked file's path.
 */
public class ImagePicker {

    /** Request code of the picker; the result comes back to the caller's onActivityResult. */
    static final int REQUEST_CODE = 2404;

    static final String EXTRA_IMAGE_PROVIDER = "extra.image_provider";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_MAX_SIZE_KB = "extra.max_size_kb";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    static final String EXTRA_FILE_PATH = "extra.file_path";

    static final String PROVIDER_BOTH = "both";
    static final String PROVIDER_CAMERA = "camera";
    static final String PROVIDER_GALLERY = "gallery";

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }

        /** Path of the picked image file carried by the picker's result, or null. */
        public String getFilePath(Intent data) {
            return data == null ? null : data.getStringExtra(EXTRA_FILE_PATH);
        }
    }

    public static class Builder {

        private final Activity activity;
        private String imageProvider = PROVIDER_BOTH;
        private boolean crop;
        private long maxSizeKb;
        private int maxWidth;
        private int maxHeight;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() {
            imageProvider = PROVIDER_CAMERA;
            return this;
        }

        public Builder galleryOnly() {
            imageProvider = PROVIDER_GALLERY;
            return this;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        /** Largest file size of the result, in KB. */
        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public void start() {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(EXTRA_IMAGE_PROVIDER, imageProvider);
            intent.putExtra(EXTRA_CROP, crop);
            intent.putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb);
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth);
            intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
