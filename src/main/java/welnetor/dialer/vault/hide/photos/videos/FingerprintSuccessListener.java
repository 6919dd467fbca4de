package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;

/**
 * After a fingerprint match, opens the real vault, never the decoy one.
 */
final class FingerprintSuccessListener implements com.github.ajalt.reprint.a.b_2 {

    private DialerMainActivity activity;

    FingerprintSuccessListener(DialerMainActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void a() {
        Intent i = new Intent(this.activity, HomeActivity.class);
        i.putExtra("FakePasscode", false);
        this.activity.startActivity(i);
        // Finishing removes the dialer screen, so Back does not return to it.
        this.activity.finish();
    }
}
