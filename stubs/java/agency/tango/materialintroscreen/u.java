// Stand-in for the intro-slide library's slide fragment (agency.tango.materialintroscreen),
// which no registry serves: a(), b() give the background and button colour resources, e() says
// whether the user may move past the slide, f() the message shown when not.
package agency.tango.materialintroscreen;

import android.support.v4.app.Fragment;

import welnetor.dialer.vault.hide.photos.videos.R;

public abstract class u extends Fragment {
    public abstract int a();

    public abstract int b();

    public abstract boolean e();

    public String f() {
        return getString(R.string.mis_cant_move_further);
    }
}
