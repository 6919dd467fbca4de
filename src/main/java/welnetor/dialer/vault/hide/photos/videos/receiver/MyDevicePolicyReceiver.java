package welnetor.dialer.vault.hide.photos.videos.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device-admin component that uninstall protection asks the user to activate; while it is
 * active the app cannot be uninstalled.
 */
public class MyDevicePolicyReceiver extends DeviceAdminReceiver {
}
