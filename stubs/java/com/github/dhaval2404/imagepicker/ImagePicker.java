// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), not the real one.
// with(activity)...start() opens the system picker for an image (ACTION_GET_CONTENT, image/*) with
// startActivityForResult(intent, REQUEST_CODE) on that activity; the activity's onActivityResult gets
// the chosen image's Uri in data.getData(). crop(), compress() and maxResultSize() are accepted for the
// call chain, but the image comes back as the system picker gives it (no crop, compression or resize).
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;

    public static final Companion Companion = new Companion();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Companion {

        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static class Builder {

        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            return this;
        }

        public Builder compress(int maxSizeKb) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
