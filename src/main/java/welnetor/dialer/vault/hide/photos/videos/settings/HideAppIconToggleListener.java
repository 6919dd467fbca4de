/*
 * Click handler for the hide app icon row. It flips hideIconSwitch from its current state and
 * writes the status text, the stored setting and the MainLauncher component state to match.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class HideAppIconToggleListener implements View.OnClickListener {

    private HideAppIconActivity activity;

    HideAppIconToggleListener(HideAppIconActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // A checked switch means this tap shows the icon again, and that works on every version.
        if(activity.hideIconSwitch.isChecked())
        {
            activity.hideIconSwitch.setChecked(false);
            activity.hideIconStatus.setText("Disabled");
            DataSpec.setHideAppIcon(activity.getApplicationContext(), false);

            // Enabling the component puts the launcher entry back. DONT_KILL_APP keeps the app
            // process running.
            activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, activity.getPackageName() + ".MainLauncher"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
        else
        {
            // On Android 6.0 and later, tapping an unchecked row does nothing, and the switch
            // stays off.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            {
                activity.hideIconSwitch.setChecked(true);
                activity.hideIconStatus.setText("Enabled");
                DataSpec.setHideAppIcon(activity.getApplicationContext(), true);
                // Disabling the MainLauncher component removes that launcher entry.
                activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, activity.getPackageName() + ".MainLauncher"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        }
    }
}
