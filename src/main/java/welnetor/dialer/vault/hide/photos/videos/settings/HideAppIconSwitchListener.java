/*
 * Applies the hide app icon switch's new state. Off saves false and enables the package's
 * MainLauncher component. On disables that component and saves true.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.CompoundButton;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class HideAppIconSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private HideAppIconActivity activity;

    HideAppIconSwitchListener(HideAppIconActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Turning off always re-enables the launcher entry, whatever the Android version.
        if (!isChecked)
        {
            activity.hideIconStatus.setText("Disabled");
            DataSpec.setHideAppIcon(activity.getApplicationContext(), false);

            // The class name is the package name plus .MainLauncher, so the manifest must declare
            // a component with that name. DONT_KILL_APP keeps the running app alive while the
            // change is applied.
            activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, activity.getPackageName() + ".MainLauncher"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
        else
        {
            // Hiding happens only below Android 6.0 (API 23). On newer versions, checking the
            // switch changes neither the text, the setting nor the component.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            {
                activity.hideIconStatus.setText("Enabled");

                DataSpec.setHideAppIcon(activity.getApplicationContext(), true);
                activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, activity.getPackageName() + ".MainLauncher"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        }
    }
}
