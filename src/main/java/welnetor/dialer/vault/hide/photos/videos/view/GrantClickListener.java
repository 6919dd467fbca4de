package welnetor.dialer.vault.hide.photos.videos.view;

import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.R;
import com.f.a.e;
import com.f.a.f;

final class GrantClickListener implements View.OnClickListener {
    final PermissionSlideFragment fragment;

    GrantClickListener(PermissionSlideFragment permissionSlideFragment) {
        this.fragment = permissionSlideFragment;
    }

    /**
     * Each click builds a new e with the texts and colors below; the Accept and Decline listeners
     * reach the fragment through this object.
     */
    public final void onClick(View view) {
        ((e) ((e) ((e) new e(this.fragment.getActivity(), f.VERTICAL).c(R.color.colorPrimary).f(R.color.colorPrimary).b(R.drawable.ic_info_outline).a("Grant Permission?")).a(false)).a(R.string.notify_permission)).a("Accept", new AcceptClickListener(this)).b("Decline", new DeclineClickListener(this)).b();
    }
}
