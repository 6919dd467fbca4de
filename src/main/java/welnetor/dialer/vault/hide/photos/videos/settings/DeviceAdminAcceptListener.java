package welnetor.dialer.vault.hide.photos.videos.settings;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.R;

/**
 * Accept on the permission prompt. It asks the system to activate the device admin; the screen
 * re-reads the admin state in onActivityResult.
 */
final class DeviceAdminAcceptListener implements View.OnClickListener
{
    private DeviceAdminInfoListener parent;

    DeviceAdminAcceptListener(DeviceAdminInfoListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, parent.activity.deviceAdmin);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, parent.activity.getString(R.string.device_admin_description));
        parent.activity.startActivityForResult(intent, 1);
    }
}
