package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * "Try now" opens the system App info page of this app, listed under the icon and name of the
 * hint, whose Manage space button leads back into the app while its icon is hidden.
 */
final class TryNowListener implements View.OnClickListener
{
    private HideAppIconActivity activity;

    TryNowListener(HideAppIconActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
