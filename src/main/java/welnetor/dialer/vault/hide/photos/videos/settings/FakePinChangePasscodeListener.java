package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.CalculatorActivity;
import welnetor.dialer.vault.hide.photos.videos.DialerMainActivity;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

/**
 * Opens the lock screen of the applied disguise (calculator or dialer) with the ChangePasscode and
 * FakePin extras both set to true.
 */
final class FakePinChangePasscodeListener implements View.OnClickListener {

    private FakePINActivity activity;

    FakePinChangePasscodeListener(FakePINActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(activity, DataSpec.isCalculatorThemeApplied(activity)
                ? CalculatorActivity.class : DialerMainActivity.class);
        intent.putExtra("ChangePasscode", true);
        intent.putExtra("FakePin", true);

        activity.startActivity(intent);
    }
}
