/*
 * Checks FakePINActivity, where the switch button and the switch view both flip the fake-PIN flag
 * in DataSpec and show or hide the set row and the data row. The set row launches
 * DialerMainActivity with the ChangePasscode and FakePin extras, the flow that saves a fake
 * passcode. The data row opens HomeActivity with FakePasscode true. The second test shows that a
 * stored fake passcode turns the row label from "Set Fake PIN" into "Change Fake PIN".
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welnetor.dialer.vault.hide.photos.videos.DialerMainActivity;
import welnetor.dialer.vault.hide.photos.videos.HomeActivity;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@RunWith(RobolectricTestRunner.class)
public class FakePinTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void switchAndRowToggleFakePinAndItsRowsOpenPinSetupAndTheDecoyHome() {
        // No fake-PIN flag is stored yet, so the set row starts hidden.
        FakePINActivity activity = Robolectric.buildActivity(FakePINActivity.class).setup().get();
        View setRow = activity.findViewById(R.id.btn_set_fakepin);
        View dataRow = activity.findViewById(R.id.btn_view_fakepin_data);
        assertEquals(View.GONE, setRow.getVisibility());

        activity.findViewById(R.id.btn_fakepin_switch).performClick();
        assertTrue(DataSpec.isFakePin(context));
        assertEquals("Enabled", ((TextView) activity.findViewById(R.id.txt_fakepin)).getText().toString());
        assertEquals(View.VISIBLE, setRow.getVisibility());
        assertEquals(View.VISIBLE, dataRow.getVisibility());
        assertEquals("Set Fake PIN", ((TextView) activity.findViewById(R.id.txt_set_fakepin)).getText().toString());

        // Each row only starts an activity; the flag and the stored passcodes are left unchanged.
        setRow.performClick();
        Intent setup = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialerMainActivity.class.getName(), setup.getComponent().getClassName());
        assertTrue(setup.getBooleanExtra("ChangePasscode", false));
        assertTrue(setup.getBooleanExtra("FakePin", false));
        dataRow.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("FakePasscode", false));

        // Turning the flag off through the switch view hides both rows again.
        activity.findViewById(R.id.switch_fakepin).performClick();
        assertFalse(DataSpec.isFakePin(context));
        assertEquals(View.GONE, setRow.getVisibility());
        assertEquals(View.GONE, dataRow.getVisibility());
    }

    @Test
    public void aStoredFakePinIsOfferedForChange() {
        // The label depends on a fake passcode being stored, not only on the flag being on.
        DataSpec.setFakePin(context, true);
        DataSpec.setFakePasscode(context, "2468");
        FakePINActivity activity = Robolectric.buildActivity(FakePINActivity.class).setup().get();
        assertEquals("Change Fake PIN", ((TextView) activity.findViewById(R.id.txt_set_fakepin)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_view_fakepin_data).getVisibility());
    }
}
