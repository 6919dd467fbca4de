/*
 * Handles a click on the calculator screen, which doubles as the passcode gate. With no passcode
 * saved it runs a two-entry setup (enter, then confirm) and stores the result as the real or fake
 * passcode. With one saved, it compares the typed text with the real passcode, then the fake one,
 * then a fixed recovery code, and otherwise acts like a percent key. All state lives on the shared
 * CalculatorActivity, whose fields this listener reads and rewrites.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import welnetor.dialer.vault.hide.photos.videos.camera.ErrorShakeAnimator;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class CalculatorPasscodeListener implements View.OnClickListener {
    final CalculatorActivity activity;

    CalculatorPasscodeListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String result = activity.answerText.getText().toString();

        // A null passcode means none is stored yet, so the click takes part in setup instead of
        // unlock.
        if (activity.passcode == null) {
            if (activity.pendingPasscode == null) {
                // First entry: the text is held in pendingPasscode and the field is cleared for
                // the confirmation entry.
                activity.pendingPasscode = result;
                activity.passcodeText.setText("Confirm passcode");
                activity.answerText.setText("");
            } else {
                // On a mismatch pendingPasscode is kept, so the next entry is checked against the
                // first one again rather than restarting setup.
                if (!activity.pendingPasscode.equalsIgnoreCase(result)) {
                    Toast.makeText(activity, "Passcode dose not match.", Toast.LENGTH_SHORT).show();
                    activity.answerText.setText("");
                } else {
                    // When changing a passcode, isFakePin chooses which passcode is written and
                    // the screen just closes. A first-time setup saves the real passcode and goes
                    // on to HomeActivity.
                    if (activity.isChangingPasscode && !activity.isFakePin) {
                        DataSpec.setPasscode(activity, activity.pendingPasscode);
                        activity.finish();
                    } else if (activity.isChangingPasscode && activity.isFakePin) {
                        DataSpec.setFakePasscode(activity, activity.pendingPasscode);
                        activity.finish();
                    } else {
                        DataSpec.setPasscode(activity, activity.pendingPasscode);
                        Intent intent = new Intent(activity, HomeActivity.class);
                        activity.startActivity(intent);
                        MyApplication.getInstance().showInterstitialAd();
                        activity.finish();
                    }
                }
            }
        } else {
            // Empty input does nothing.
            if (!result.equalsIgnoreCase("")) {
                // The real passcode is checked first, so if the fake passcode equals it, the real
                // vault opens. The FakePasscode extra tells HomeActivity which passcode was used.
                if (result.equalsIgnoreCase(activity.passcode)) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.putExtra("FakePasscode", false);
                    activity.startActivity(intent);
                    MyApplication.getInstance().showInterstitialAd();
                    activity.finish();
                } else if (result.equalsIgnoreCase(activity.fakePasscode) && DataSpec.isFakePin(activity)) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.putExtra("FakePasscode", true);
                    activity.startActivity(intent);
                    MyApplication.getInstance().showInterstitialAd();
                    activity.finish();
                } else if (result.equalsIgnoreCase("1223334444")) {
                    Intent intent = new Intent(activity, ForgetPasscodeActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // Any other input is shown divided by 100, as a percent key would do: typing
                    // 250 shows 2.5.
                    activity.answerText.setText(String.valueOf(Float.valueOf(result) / 100));
                    // With break-in alert on, the percent button is disabled. On Lollipop or later
                    // ErrorShakeAnimator.takePicture is called; older versions instead post
                    // CalculatorUpdateRunnable after one second.
                    if (DataSpec.isBreakInAlertEnabled(activity.getApplicationContext())) {
                        activity.btnPercent.setEnabled(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            new ErrorShakeAnimator().takePicture(activity, activity);
                        else
                            new Handler().postDelayed(
                                    new CalculatorUpdateRunnable(this), 1000L);
                    }
                }
            }
        }
    }

}
