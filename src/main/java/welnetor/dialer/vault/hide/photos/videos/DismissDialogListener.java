/*
 * Plain home screen dialog callback that only dismisses the dialog it was built with; pressing its
 * button changes no stored state.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class DismissDialogListener implements PrettyDialogCallback {


    private HomeActivity activity;
    private PrettyDialog dialog;

    DismissDialogListener(HomeActivity activity,PrettyDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
    }
}
