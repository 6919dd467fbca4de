/*
 * Reacts to the uninstall protection switch. Checking it opens the device admin instruction
 * dialog, and unchecking it removes the active admin and shows Disabled.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.widget.CompoundButton;

final class UninstallProtectionSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private UninstallProtectionActivity activity;

    UninstallProtectionSwitchListener(UninstallProtectionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            // This branch leaves the status text alone. onActivityResult sets it from the live
            // admin state.
            UninstallProtectionActivity.showDeviceAdminDialog(activity);
        }
        else
        {
            activity.devicePolicyManager.removeActiveAdmin(activity.deviceAdmin);
            activity.statusText.setText("Disabled");
        }
    }
}
