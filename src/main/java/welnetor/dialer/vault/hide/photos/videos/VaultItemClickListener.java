package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class VaultItemClickListener implements AdapterView.OnItemClickListener {
    final VaultActivity activity;

    VaultItemClickListener(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        if (activity.actionMode != null) {
            activity.expandActionView(i);
            return;
        }

        if (activity.fileFilter.equalsIgnoreCase("image")) {
            Intent intent = new Intent(activity, ImageViewActivity.class);
            intent.putExtra("CurrentPosition", i);
            intent.putExtra("FakePasscode", activity.fakePasscode);
            activity.startActivity(intent);
            return;
        }

        new com.cocosw.bottomsheet.l(activity)
                .a("Option")
                .a(R.menu.action_menu)
                .a(new VaultOptionsMenuListener(this))
                .a().show();
    }
}
