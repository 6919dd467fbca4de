// Stand-in for the intro-slide library's slide fragment (agency.tango.materialintroscreen),
// which no registry serves: backgroundColor(), buttonsColor() give the background and button colour
// resources, canMoveFurther() says whether the user may move past the slide,
// cantMoveFurtherErrorMessage() the message shown when not.
package agency.tango.materialintroscreen;

import android.support.v4.app.Fragment;

import welnetor.dialer.vault.hide.photos.videos.R;

public abstract class SlideFragment extends Fragment {
    public abstract int backgroundColor();

    public abstract int buttonsColor();

    public abstract boolean canMoveFurther();

    public String cantMoveFurtherErrorMessage() {
        return getString(R.string.mis_cant_move_further);
    }
}
