/*
 * Button callback for a PrettyDialog that only dismisses the dialog it was constructed with; the
 * fragment reference plays no part in the click.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class DialogDismissListener implements PrettyDialogCallback {
    private DialpadFragment fragment;
    private PrettyDialog dialog;

    DialogDismissListener(DialpadFragment fragment, PrettyDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        dialog.dismiss();
    }
}
