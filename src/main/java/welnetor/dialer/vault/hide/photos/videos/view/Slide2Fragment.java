package welnetor.dialer.vault.hide.photos.videos.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import agency.tango.materialintroscreen.SlideFragment;
import welnetor.dialer.vault.hide.photos.videos.R;

public final class Slide2Fragment extends SlideFragment {
    /**
     * backgroundColor() and buttonsColor() return color resource IDs, canMoveFurther() is always
     * true, and the view is inflated from
     * custom_slide2.
     */
    public final int backgroundColor() {
        return R.color.Intro_White;
    }

    public final int buttonsColor() {
        return R.color.colorAccent;
    }

    public final boolean canMoveFurther() {
        return true;
    }

    /**
     * Passing false leaves attaching the inflated view to the caller, as onCreateView expects.
     */
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.custom_slide2, viewGroup, false);
    }
}
