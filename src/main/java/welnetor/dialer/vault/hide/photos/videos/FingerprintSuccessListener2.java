/*
 * Handles a successful fingerprint check by opening HomeActivity with the FakePasscode extra set
 * to false. It then finishes the calculator screen.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import com.github.ajalt.reprint.core.AuthenticationListener;

final class FingerprintSuccessListener2
    implements AuthenticationListener {
    private CalculatorActivity activity;

    FingerprintSuccessListener2(CalculatorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess()
    {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("FakePasscode", false);
        activity.startActivity(intent);
        // finish removes the calculator from the back stack, so Back from HomeActivity does not
        // return to it.
        activity.finish();
    }
}
