// Stand-in for ImageSelector (com.donkingliang.imageselector.utils.ImageSelector): starts the picker screen for a result.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

/**
 * Starts the picker screen, ImageSelectorActivity, for a result, carrying the settings as extras.
 * The caller reads the answer from the extras "select_result" (the chosen paths) and
 * "is_camera_image".
 */
public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";
    public static final String IS_CAMERA_IMAGE = "is_camera_image";
    private static final String USE_CAMERA = "use_camera";
    public static final String IS_SINGLE = "is_single";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String SELECTED = "selected";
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

        /**
         * The use_camera and can_preview extras are sent, but the stub picker reads neither. No
         * camera entry or preview appears, and is_camera_image always comes back false.
         */
        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(USE_CAMERA, useCamera)
                    .putExtra(IS_SINGLE, single)
                    .putExtra(MAX_SELECT_COUNT, maxSelectCount)
                    .putStringArrayListExtra(SELECTED, selected)
                    .putExtra(CAN_PREVIEW, viewImage);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
