package welnetor.dialer.vault.hide.photos.videos.view;

import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

final class GrantClickListener implements View.OnClickListener {
    final PermissionSlideFragment fragment;

    GrantClickListener(PermissionSlideFragment permissionSlideFragment) {
        this.fragment = permissionSlideFragment;
    }

    /**
     * Each click builds a new LovelyStandardDialog with the texts and colors below; the Accept and Decline listeners
     * reach the fragment through this object.
     */
    public final void onClick(View view) {
        new LovelyStandardDialog(this.fragment.getActivity(), LovelyStandardDialog.ButtonLayout.VERTICAL).setTopColorRes(R.color.colorPrimary).setButtonsColorRes(R.color.colorPrimary).setIcon(R.drawable.ic_info_outline).setTitle("Grant Permission?").setCancelable(false).setMessage(R.string.notify_permission).setPositiveButton("Accept", new AcceptClickListener(this)).setNegativeButton("Decline", new DeclineClickListener(this)).show();
    }
}
