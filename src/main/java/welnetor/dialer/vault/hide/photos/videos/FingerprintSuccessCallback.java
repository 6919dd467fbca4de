/*
 * Reacts to a successful fingerprint authentication by opening HomeActivity with the
 * "FakePasscode" extra set to false, then finishing the calculator screen.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import com.github.ajalt.reprint.core.AuthenticationListener;

final class FingerprintSuccessCallback implements AuthenticationListener {
    private CalculatorActivity activity;

    FingerprintSuccessCallback(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        Intent intent = new Intent(this.activity, HomeActivity.class);
        intent.putExtra("FakePasscode", false);
        this.activity.startActivity(intent);
        // Finishing removes the calculator from the back stack, so Back from HomeActivity does not
        // return to it.
        this.activity.finish();
    }
}
