// Stand-in for the image-picker library's builder (com.nguyenhoanglam.imagepicker), which no
// registry serves: collects the options and starts ImagePickerActivity for a result.
package com.nguyenhoanglam.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;

import com.nguyenhoanglam.imagepicker.c.a_2;

import java.util.ArrayList;

public class b_2 {
    private final Activity activity;
    private final Intent intent;

    public b_2(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, ImagePickerActivity.class);
    }

    /** Folder mode: the picker lists the media folders first. */
    public b_2 b(boolean folderMode) {
        intent.putExtra(ImagePickerActivity.EXTRA_FOLDER_MODE, folderMode);
        return this;
    }

    public b_2 a(String folderTitle) {
        intent.putExtra(ImagePickerActivity.EXTRA_FOLDER_TITLE, folderTitle);
        return this;
    }

    public b_2 b(String imageTitle) {
        intent.putExtra(ImagePickerActivity.EXTRA_IMAGE_TITLE, imageTitle);
        return this;
    }

    /** Several items may be ticked; without this a tap picks one and returns. */
    public b_2 a() {
        intent.putExtra(ImagePickerActivity.EXTRA_MULTI, true);
        return this;
    }

    public b_2 b(int limit) {
        intent.putExtra(ImagePickerActivity.EXTRA_LIMIT, limit);
        return this;
    }

    public b_2 a(boolean showCamera) {
        intent.putExtra(ImagePickerActivity.EXTRA_CAMERA, showCamera);
        return this;
    }

    /** Folder under Pictures where camera shots are saved. */
    public b_2 c(String imageDirectory) {
        intent.putExtra(ImagePickerActivity.EXTRA_DIRECTORY, imageDirectory);
        return this;
    }

    /** Items ticked when the picker opens. */
    public b_2 a(ArrayList<a_2> selected) {
        intent.putParcelableArrayListExtra(ImagePickerActivity.EXTRA_SELECTED, selected);
        return this;
    }

    public void a(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
