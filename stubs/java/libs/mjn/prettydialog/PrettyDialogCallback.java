// Stand-in for the PrettyDialog library (libs.mjn.prettydialog): the callback of one button of a
// PrettyDialog.
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
    void onClick();
}
