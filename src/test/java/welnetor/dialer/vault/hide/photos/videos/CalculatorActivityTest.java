/*
 * Tests the calculator lock screen, which works as a real calculator but treats digits followed by
 * % as an unlock attempt. A new passcode is typed twice, each time ending in %. The real passcode
 * opens the vault home, and the fake PIN opens it in decoy mode only while enabled. A recovery
 * code opens the forgotten-passcode screen, and any other code is computed as a percentage and may
 * take a break-in photo. The static helpers for starting the activity, tapping keys, reading the
 * display and finding dialog views are shared with other test classes.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import welnetor.dialer.vault.hide.photos.videos.settings.FakePINActivity;
import welnetor.dialer.vault.hide.photos.videos.settings.LockscreenSettingsActivity;
import welnetor.dialer.vault.hide.photos.videos.settings.SettingsFragmentTest;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void introAndQuestionDone() {
        // Without the intro flag and a security question the activity redirects to those screens,
        // as the first test checks at its end.
        context.getSharedPreferences("DialerVault", 0).edit().putBoolean("AppIntro", true).commit();
        DataSpec.setSecurityQuestion(context, "Your first school?");
    }

    /**
     * Creates, starts and resumes the activity with the given intent, then idles the main looper
     * so posted work such as dialogs is done before the caller looks.
     */
    static CalculatorActivity start(Intent intent) {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static CalculatorActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class));
    }

    /** Taps the keys: digits, D for 00, . + - * / = %, C for AC. */
    static void type(Activity activity, String keys) {
        int[] digits = {R.id.btn_calc_0, R.id.btn_calc_1, R.id.btn_calc_2, R.id.btn_calc_3, R.id.btn_calc_4,
                R.id.btn_calc_5, R.id.btn_calc_6, R.id.btn_calc_7, R.id.btn_calc_8, R.id.btn_calc_9};
        for (char c : keys.toCharArray()) {
            // Maps each key character to its button; any character not listed, in practice C,
            // falls through to AC. Example: "C5D0" taps AC, 5, 00, 0.
            int id = Character.isDigit(c) ? digits[c - '0'] : c == 'D' ? R.id.btn_calc_00 : c == '.' ? R.id.btn_calc_dot
                    : c == '+' ? R.id.btn_calc_plus : c == '-' ? R.id.btn_calc_minus : c == '*' ? R.id.btn_calc_multiply
                    : c == '/' ? R.id.btn_calc_divide : c == '=' ? R.id.btn_calc_equal : c == '%' ? R.id.btn_calc_percent
                    : R.id.btn_calc_ac;
            activity.findViewById(id).performClick();
        }
        // Runs the work the taps posted to the main looper before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String display(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txt_answer)).getText().toString();
    }

    /** The first view under root showing this text. */
    static View withText(View root, String text) {
        // contentEquals compares characters with the TextView's CharSequence, so styled text still
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // Depth-first search in child order, so the first match in layout order wins; null when
        // nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View inLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one is no longer showing, so a caller's
        // performClick then fails with a NullPointerException.
        return dialog != null && dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
    }

    static Intent next(Activity activity) {
        // Each call takes one started intent off the shadow's queue, so a second call returns the
        // next launch, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void lockScreenOpensFromSplashSendsFirstRunOnAndShowsABanner() {
        // With isfirstrun false and the calculator theme applied, the splash screen is expected to
        // start the calculator.
        context.getSharedPreferences("DialerVault", 0).edit().putBoolean("isfirstrun", false).commit();
        DataSpec.setCalculatorThemeApplied(context, true);
        Intent opened = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(CalculatorActivity.class.getName(), opened.getComponent().getClassName());

        DataSpec.setPasscode(context, "1234");
        CalculatorActivity calc = start(opened);
        assertEquals(1, ((LinearLayout) calc.findViewById(R.id.adView)).getChildCount());
        // Back leaves for the home screen and keeps the disguise open.
        calc.onBackPressed();
        // Back starts the home screen rather than finishing, so the lock screen stays underneath.
        assertTrue(next(calc).hasCategory(Intent.CATEGORY_HOME));
        assertFalse(calc.isFinishing());
        // In change mode Back closes it.
        CalculatorActivity change = start(new Intent(context, CalculatorActivity.class).putExtra("ChangePasscode", true));
        change.onBackPressed();
        assertTrue(change.isFinishing());

        // A missing question sends the calculator to the security question screen; with the intro
        // flag also cleared it goes to the intro, so the intro is checked first.
        DataSpec.setSecurityQuestion(context, null);
        calc = start();
        assertEquals(SecurityQuestionActivity.class.getName(), next(calc).getComponent().getClassName());
        assertTrue(calc.isFinishing());
        context.getSharedPreferences("DialerVault", 0).edit().putBoolean("AppIntro", false).commit();
        calc = start();
        assertEquals(AppIntroActivity.class.getName(), next(calc).getComponent().getClassName());
    }

    @Test
    public void keysWorkAsACalculator() {
        DataSpec.setPasscode(context, "1234");
        CalculatorActivity calc = start();
        type(calc, "12+3=");
        // Results of = are shown as doubles, so 12+3 displays "15.0" and 1.5/3 displays "0.5".
        assertEquals("15.0", display(calc));
        type(calc, "C9-4=");
        assertEquals("5.0", display(calc));
        type(calc, "C6*7=");
        assertEquals("42.0", display(calc));
        type(calc, "C1.5/3=");
        assertEquals("0.5", display(calc));
        // Entry without = is shown as typed: 5, 00, 0 gives "5000"; AC then empties the display.
        type(calc, "C5D0");
        assertEquals("5000", display(calc));
        type(calc, "C");
        assertEquals("", display(calc));
    }

    @Test
    public void firstPasscodeIsTypedTwiceThenOpensTheVault() {
        CalculatorActivity calc = start();
        // With no passcode stored the activity opens with a dialog that is dismissed first.
        inLatestDialog("OK").performClick();
        // % is disabled while nothing is typed and becomes enabled once digits are entered.
        assertFalse(calc.findViewById(R.id.btn_calc_percent).isEnabled());
        calc.findViewById(R.id.ic_calc_help).performClick();
        assertNotNull(inLatestDialog("Instruction"));
        inLatestDialog("OK").performClick();

        type(calc, "1234");
        assertTrue(calc.findViewById(R.id.btn_calc_percent).isEnabled());
        // The prompt to press % appears after a delay, so the looper clock is advanced 500 ms
        // before searching for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(withText(calc.getWindow().getDecorView(), "Now press % button to continue"));
        type(calc, "%");
        assertEquals("Confirm passcode", ((TextView) calc.findViewById(R.id.txt_passcode_text)).getText().toString());
        type(calc, "1235%");
        assertEquals("Passcode dose not match.", ShadowToast.getTextOfLatestToast());
        // A mismatched confirmation stores nothing, leaving the passcode null.
        assertEquals(null, DataSpec.getPasscode(context));
        type(calc, "1234%");
        assertEquals("1234", DataSpec.getPasscode(context));
        assertEquals(HomeActivity.class.getName(), next(calc).getComponent().getClassName());
        assertTrue(calc.isFinishing());
    }

    @Test
    public void passcodeFakePinAndRecoveryCodeOpenTheirScreens() {
        DataSpec.setPasscode(context, "1234");
        DataSpec.setFakePasscode(context, "5678");
        CalculatorActivity calc = start();
        type(calc, "1234%");
        Intent home = next(calc);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The default true makes a missing FakePasscode extra fail the check.
        assertFalse(home.getBooleanExtra("FakePasscode", true));

        // The fake PIN opens the decoy only while it is enabled.
        calc = start();
        type(calc, "5678%");
        // While the fake PIN is disabled, 5678% is just a percentage: 5678 / 100 = 56.78.
        assertEquals("56.78", display(calc));
        DataSpec.setFakePin(context, true);
        calc = start();
        type(calc, "5678%");
        assertTrue(next(calc).getBooleanExtra("FakePasscode", false));

        calc = start();
        // This code followed by % opens the forgotten-passcode screen instead of the vault.
        type(calc, "1223334444%");
        assertEquals(ForgetPasscodeActivity.class.getName(), next(calc).getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsPercentAndTakesABreakInPhoto() {
        DataSpec.setPasscode(context, "1234");
        CalculatorActivity calc = start();
        type(calc, "250%");
        // A wrong code is computed as a percentage, 250 / 100 = 2.5, and with the break-in alert
        // off no attempt is counted.
        assertEquals("2.5", display(calc));
        assertEquals(0, DataSpec.getBreakInCount(context));

        // Registers a front-facing camera at index 0 so the break-in capture has a camera to open.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // The test creates the directory the break-in photo is expected in.
        File breakin = new File(context.getFilesDir(), "DialerVault/breakin");
        breakin.mkdirs();
        DataSpec.setBreakInAlert(context, true);
        // With the alert on, 99% shows 0.99, saves one photo and raises the count to 1; % stays
        // enabled for another try.
        type(calc, "C99%");
        assertEquals("0.99", display(calc));
        assertEquals(1, breakin.listFiles().length);
        assertEquals(1, DataSpec.getBreakInCount(context));
        assertTrue(calc.findViewById(R.id.btn_calc_percent).isEnabled());
    }

    @Test
    public void withTheCalculatorAppliedSettingsAndRecoverySetPasscodeAndFakePinThroughIt() {
        DataSpec.setPasscode(context, "1234");
        DataSpec.setCalculatorThemeApplied(context, true);
        // With the calculator theme applied, the change-passcode row is expected to start the
        // calculator; tapRow returns the started intent.
        Intent change = SettingsFragmentTest.tapRow(
                Robolectric.buildActivity(LockscreenSettingsActivity.class).setup().get(), "changepasscode");
        assertEquals(CalculatorActivity.class.getName(), change.getComponent().getClassName());
        CalculatorActivity calc = start(change);
        // In change mode the new code and its confirmation are typed in one go, and the activity
        // finishes once it is stored.
        type(calc, "4321%4321%");
        assertEquals("4321", DataSpec.getPasscode(context));
        assertTrue(calc.isFinishing());

        Activity fakePin = Robolectric.buildActivity(FakePINActivity.class).setup().get();
        fakePin.findViewById(R.id.btn_set_fakepin).performClick();
        // The fake PIN screen starts the calculator to capture the new code, which becomes the
        // fake passcode while the real one stays 4321.
        calc = start(next(fakePin));
        type(calc, "8765%8765%");
        assertEquals("8765", DataSpec.getFakePasscode(context));
        assertEquals("4321", DataSpec.getPasscode(context));

        DataSpec.setSecurityAnswer(context, "Oak");
        ForgetPasscodeActivity forgot = Robolectric.buildActivity(ForgetPasscodeActivity.class).setup().get();
        ((TextView) forgot.findViewById(R.id.txtbx_security_answer)).setText("oak");
        forgot.findViewById(R.id.btn_security_answer).performClick();
        Intent recover = next(forgot);
        assertEquals(CalculatorActivity.class.getName(), recover.getComponent().getClassName());
        assertTrue(recover.getBooleanExtra("ChangePasscode", false));
    }

    @Test
    public void fingerprintOpensTheVault() {
        DataSpec.setPasscode(context, "1234");
        CalculatorActivity calc = start();
        ((ShadowFingerprintManager) Shadow.extract(context.getSystemService(FingerprintManager.class))).authenticationSucceeds();
        assertEquals(HomeActivity.class.getName(), next(calc).getComponent().getClassName());
        assertTrue(calc.isFinishing());
    }
}
