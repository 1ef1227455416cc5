// Stand-in for com.werb.pickphotoview.PickPhotoView of PickPhotoView (not served): opens
// PickPhotoActivity for result. The picked paths come back with request and result code 21793
// (0x5521) in the ArrayList<String> extra "intent_img_list_select", as the app's callers read it.
package com.werb.pickphotoview;

import android.app.Activity;
import android.content.Intent;

public class PickPhotoView {
    static final int PICK_PHOTO_DATA = 0x5521;
    static final String INTENT_IMG_LIST_SELECT = "intent_img_list_select";

    static final String EXTRA_SIZE = "com.werb.pickphotoview.size";
    static final String EXTRA_SHOW_CAMERA = "com.werb.pickphotoview.showCamera";
    static final String EXTRA_SINGLE_CONFIRM = "com.werb.pickphotoview.singleConfirm";
    static final String EXTRA_SPAN_COUNT = "com.werb.pickphotoview.spanCount";
    static final String EXTRA_LIGHT_STATUS_BAR = "com.werb.pickphotoview.lightStatusBar";
    static final String EXTRA_STATUS_BAR_COLOR = "com.werb.pickphotoview.statusBarColor";
    static final String EXTRA_TOOLBAR_COLOR = "com.werb.pickphotoview.toolbarColor";
    static final String EXTRA_TOOLBAR_ICON_COLOR = "com.werb.pickphotoview.toolbarIconColor";

    public static class Builder {
        private final Activity activity;
        private final Intent intent;

        public Builder(Activity activity) {
            this.activity = activity;
            this.intent = new Intent(activity, PickPhotoActivity.class);
        }

        /** How many pictures may be picked. */
        public Builder setPickPhotoSize(int size) {
            intent.putExtra(EXTRA_SIZE, size);
            return this;
        }

        /** Offers taking a new picture with the camera as the first cell. */
        public Builder setShowCamera(boolean showCamera) {
            intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        /** With a size of 1: picking a picture returns it at once, without a confirm step. */
        public Builder setSingleConfirm(boolean singleConfirm) {
            intent.putExtra(EXTRA_SINGLE_CONFIRM, singleConfirm);
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            intent.putExtra(EXTRA_SPAN_COUNT, spanCount);
            return this;
        }

        public Builder setLightStatusBar(boolean light) {
            intent.putExtra(EXTRA_LIGHT_STATUS_BAR, light);
            return this;
        }

        /** Colours as "#RRGGBB". */
        public Builder setStatusBarColor(String color) {
            intent.putExtra(EXTRA_STATUS_BAR_COLOR, color);
            return this;
        }

        public Builder setToolbarColor(String color) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        public Builder setToolbarIconColor(String color) {
            intent.putExtra(EXTRA_TOOLBAR_ICON_COLOR, color);
            return this;
        }

        public void start() {
            activity.startActivityForResult(intent, PICK_PHOTO_DATA);
        }
    }
}
