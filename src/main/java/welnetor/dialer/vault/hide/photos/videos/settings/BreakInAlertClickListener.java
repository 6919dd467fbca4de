/*
 * Handles a click on the break-in alert preference by opening the break-in alert screen. The
 * fragment's host activity is used as the intent context.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.preference.Preference;

final class BreakInAlertClickListener implements Preference.OnPreferenceClickListener
{
    private SettingsFragment activity;

    BreakInAlertClickListener(SettingsFragment activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        activity.startActivity(new Intent(activity.getActivity(), BreakInAlertActivity.class));

        // Returning true reports the click as handled.
        return true;
    }
}
