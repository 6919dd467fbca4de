/*
 * Switch that tints its thumb and track by checked state, with one pair of color arrays for light
 * mode and another for dark mode. The arrays are instance fields, so they are filled from
 * resources after the superclass constructor returns and before the constructor body calls
 * applyTintColors. Each color array lines up by index with stateSets.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class SwitchCompatColorPrimary extends SwitchCompat {
    /**
     * Entry 0 matches an unchecked switch, since the minus sign negates state_checked, and entry 1
     * a checked one; every color array below must keep that order and length.
     */
    int[][] stateSets = {
            new int[]{-android.R.attr.state_checked},
            new int[]{android.R.attr.state_checked},
    };

    //COLOR FOR LIGHT MODE
    int[] thumbColors = {
            getResources().getColor(R.color.pdlg_color_gray),
            getResources().getColor(R.color.colorPrimary),
    };
    //COLOR FOR DARK MODE
    int[] thumbColorsDark = {
            getResources().getColor(R.color.pdlg_color_gray),
            getResources().getColor(R.color.black),
    };
    //COLOR FOR LIGHT MODE
    int[] trackColors = {
            getResources().getColor(R.color.gray_50),
            getResources().getColor(R.color.colorPrimary_50),
    };
    //COLOR FOR DARK MODE
    int[] trackColorsDark = {
            getResources().getColor(R.color.gray_50),
            getResources().getColor(R.color.gray_50)
    };

    public SwitchCompatColorPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyTintColors();
    }

    private void applyTintColors() {
        // In dark mode the track uses the same gray for both states, so only the thumb, black when
        // checked and gray when not, tells the two states apart.
        if (ThemeUtils.isDarkMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isEnabled()) {
            DrawableCompat.setTintList(DrawableCompat.wrap(getThumbDrawable()), new ColorStateList(stateSets, thumbColorsDark));
            DrawableCompat.setTintList(DrawableCompat.wrap(getTrackDrawable()), new ColorStateList(stateSets, trackColorsDark));
        } else {
            DrawableCompat.setTintList(DrawableCompat.wrap(getThumbDrawable()), new ColorStateList(stateSets, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(getTrackDrawable()), new ColorStateList(stateSets, trackColors));
        }
    }
}
