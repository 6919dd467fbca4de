/*
 * Launches the dialer screen when an outgoing number in the broadcast equals "##" followed by the
 * stored passcode, and clears the broadcast's result data. If that screen cannot be started, it
 * clears the hide-icon setting and enables the MainLauncher component again.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

public class MySecretCodeReceiver extends BroadcastReceiver {
    private String dialCode;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The dial code is rebuilt on every broadcast, so a changed passcode takes effect at once;
        // for example, passcode 1234 gives "##1234".
        dialCode = DataSpec.getPasscode(context);
        dialCode = "##" + dialCode;
        Intent startIntent;
        try{
            if (intent.getExtras()!=null) {
                String phoneNumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
                // The match ignores case, and the whole dialed string must equal the dial code.
                if (phoneNumber.equalsIgnoreCase(dialCode)) {
                    if (getResultData() != null) {
                        setResultData(null);
                    }

                    startIntent = new Intent();
                    // The target class name is built from the app's own package name; if no such
                    // activity exists, startActivity throws ActivityNotFoundException, which is
                    // caught below.
                    startIntent.setClassName(context.getPackageName(), context.getPackageName() + ".DialerMainActivity");
                    // NEW_TASK is required because the receiver's Context is not an activity.
                    startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(startIntent);
                }
            }
        }catch (ActivityNotFoundException e){
            // Dialer screen not reachable: show the launcher icon again
            DataSpec.setHideAppIcon(context.getApplicationContext(), false);
            // DONT_KILL_APP keeps the process alive while the component state changes.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context.getPackageName(),
                            context.getPackageName() + ".MainLauncher"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
