package welnetor.dialer.vault.hide.photos.videos;

import c.a.a.a_2;

final class RemoveAdsConfirmListener
        implements c.a.a.g {
    private RemoveAdsActivity activity;
    private a_2 dialog;

    RemoveAdsConfirmListener(RemoveAdsActivity activity, a_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        dialog.dismiss();
        RemoveAdsActivity.showRestartDialog(activity);
        return;
    }

}
