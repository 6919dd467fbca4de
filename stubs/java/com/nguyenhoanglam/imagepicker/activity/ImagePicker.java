// Stand-in for the image-picker library's builder (com.nguyenhoanglam.imagepicker), which no
// registry serves: collects the options and starts ImagePickerActivity for a result.
package com.nguyenhoanglam.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;

public class ImagePicker {
    private final Activity activity;
    private final Intent intent;

    public ImagePicker(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, ImagePickerActivity.class);
    }

    /** Folder mode: the picker lists the media folders first. */
    public ImagePicker folderMode(boolean folderMode) {
        intent.putExtra(ImagePickerActivity.EXTRA_FOLDER_MODE, folderMode);
        return this;
    }

    public ImagePicker folderTitle(String folderTitle) {
        intent.putExtra(ImagePickerActivity.EXTRA_FOLDER_TITLE, folderTitle);
        return this;
    }

    public ImagePicker imageTitle(String imageTitle) {
        intent.putExtra(ImagePickerActivity.EXTRA_IMAGE_TITLE, imageTitle);
        return this;
    }

    /** Several items may be ticked; without this a tap picks one and returns. */
    public ImagePicker multi() {
        intent.putExtra(ImagePickerActivity.EXTRA_MULTI, true);
        return this;
    }

    public ImagePicker limit(int limit) {
        intent.putExtra(ImagePickerActivity.EXTRA_LIMIT, limit);
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        intent.putExtra(ImagePickerActivity.EXTRA_CAMERA, showCamera);
        return this;
    }

    /** Folder under Pictures where camera shots are saved. */
    public ImagePicker imageDirectory(String imageDirectory) {
        intent.putExtra(ImagePickerActivity.EXTRA_DIRECTORY, imageDirectory);
        return this;
    }

    /** Items ticked when the picker opens. */
    public ImagePicker origin(ArrayList<Image> selected) {
        intent.putParcelableArrayListExtra(ImagePickerActivity.EXTRA_SELECTED, selected);
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
