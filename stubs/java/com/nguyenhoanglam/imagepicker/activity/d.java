// Stand-in for the image-picker library's builder started from an activity
// (com.nguyenhoanglam.imagepicker), which no registry serves: the same options as b_2.
package com.nguyenhoanglam.imagepicker.activity;

import android.app.Activity;

public class d extends b_2 {
    public d(Activity activity) {
        super(activity);
    }
}
