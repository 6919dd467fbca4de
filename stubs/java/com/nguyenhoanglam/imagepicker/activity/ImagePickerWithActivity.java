// Stand-in for the image-picker library's builder started from an activity
// (com.nguyenhoanglam.imagepicker), which no registry serves: the same options as ImagePicker.
package com.nguyenhoanglam.imagepicker.activity;

import android.app.Activity;

public class ImagePickerWithActivity extends ImagePicker {
    public ImagePickerWithActivity(Activity activity) {
        super(activity);
    }
}
