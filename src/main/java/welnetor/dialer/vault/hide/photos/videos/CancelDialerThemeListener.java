/*
 * "Not Now" callback for the dialer theme dialog built by EnableDialerThemeListener; it just
 * dismisses the dialog, so the calculator theme that was active stays applied.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class CancelDialerThemeListener implements PrettyDialogCallback{

    private EnableDialerThemeListener parent;
    private PrettyDialog dialog;

    CancelDialerThemeListener(EnableDialerThemeListener parent, PrettyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
    }
}
