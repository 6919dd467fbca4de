/*
 * Decline button of the grant-permission dialog. It turns the protection switch back off and shows
 * a short toast saying permission was not granted.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.view.View;
import android.widget.Toast;

final class DeviceAdminDeclineListener implements View.OnClickListener
{
    private DeviceAdminInfoListener parent;

    DeviceAdminDeclineListener(DeviceAdminInfoListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view)
    {
        // The activity is reached through the parent listener's package-visible field.
        parent.activity.protectionSwitch.setChecked(false);
        Toast.makeText(parent.activity, "Permission not granted!", Toast.LENGTH_SHORT).show();
    }
}
