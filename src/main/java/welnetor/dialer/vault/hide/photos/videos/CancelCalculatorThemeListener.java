/*
 * "Not Now" callback for the calculator theme dialog built by EnableCalculatorThemeListener; it
 * only dismisses the dialog, so the stored theme and the launcher icon stay as they were.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class CancelCalculatorThemeListener implements PrettyDialogCallback {

    private EnableCalculatorThemeListener parent;
    private PrettyDialog dialog;

    CancelCalculatorThemeListener(EnableCalculatorThemeListener parent, PrettyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
    }

}
