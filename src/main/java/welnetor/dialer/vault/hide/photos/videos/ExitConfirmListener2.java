package welnetor.dialer.vault.hide.photos.videos;

import c.a.a.a_2;

final class ExitConfirmListener2
        implements c.a.a.g {
    private RemoveAdsActivity activity;
    private a_2 dialog;

    ExitConfirmListener2(RemoveAdsActivity activity, a_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        dialog.dismiss();
        HomeActivity.instance.finish();
        activity.finish();
        return;
    }

}
