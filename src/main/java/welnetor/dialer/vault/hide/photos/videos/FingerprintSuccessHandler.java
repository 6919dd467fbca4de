/*
 * On a successful fingerprint match, opens HomeActivity in real mode by passing FakePasscode
 * false, then finishes the DialerMainActivity so back does not return to the dialer.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import com.github.ajalt.reprint.core.AuthenticationListener;

final class FingerprintSuccessHandler implements AuthenticationListener {

    private DialerMainActivity activity;

    FingerprintSuccessHandler(DialerMainActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        Intent i = new Intent(this.activity, HomeActivity.class);
        i.putExtra("FakePasscode", false);
        this.activity.startActivity(i);
        this.activity.finish();
    }
}
