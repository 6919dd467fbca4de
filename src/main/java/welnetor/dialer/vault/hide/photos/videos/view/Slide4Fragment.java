package welnetor.dialer.vault.hide.photos.videos.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import agency.tango.materialintroscreen.u;
import welnetor.dialer.vault.hide.photos.videos.R;

public final class Slide4Fragment extends u {
    /**
     * a() and b() return color resource IDs, e() is always true, and the view is inflated from
     * custom_slide4.
     */
    public final int a() {
        return R.color.Intro_White;
    }

    public final int b() {
        return R.color.colorAccent;
    }

    public final boolean e() {
        return true;
    }

    /**
     * Passing false leaves attaching the inflated view to the caller, as onCreateView expects.
     */
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.custom_slide4, viewGroup, false);
    }
}
