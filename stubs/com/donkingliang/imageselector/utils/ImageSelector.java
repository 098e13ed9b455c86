// Stand-in for ImageSelector (com.donkingliang.imageselector.utils.ImageSelector): starts an image picker for a result.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Starts the system's image picker (ACTION_GET_CONTENT for images) for a result, carrying the
 * settings as extras. The caller reads the answer from the extras "select_result" (the chosen
 * paths) and "is_camera_image".
 */
public class ImageSelector {

    private static final String USE_CAMERA = "use_camera";
    private static final String IS_SINGLE = "is_single";
    private static final String MAX_SELECT_COUNT = "max_select_count";
    private static final String SELECTED = "selected";
    private static final String CAN_PREVIEW = "can_preview";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private boolean useCamera;
        private boolean single;
        private int maxSelectCount;
        private ArrayList<String> selected;
        private boolean viewImage;

        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public Builder setViewImage(boolean viewImage) {
            this.viewImage = viewImage;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single)
                    .putExtra(USE_CAMERA, useCamera)
                    .putExtra(IS_SINGLE, single)
                    .putExtra(MAX_SELECT_COUNT, maxSelectCount)
                    .putStringArrayListExtra(SELECTED, selected)
                    .putExtra(CAN_PREVIEW, viewImage);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
