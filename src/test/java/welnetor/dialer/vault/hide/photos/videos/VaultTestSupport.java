package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.FileProvider;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** Small helpers shared by the vault tests. */
final class VaultTestSupport {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view of the latest dialog that shows the given text. */
    static void clickInDialog(String text) {
        Dialog dialog = latestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", view);
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the latest dialog shows the given text. */
    static boolean dialogShows(String text) {
        Dialog dialog = latestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Clicks the row of a list in the latest dialog that shows the given text. */
    static void clickListItemInDialog(String text) {
        View view = find(latestDialog().getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof AbsListView)) view = (View) view.getParent();
        AbsListView list = (AbsListView) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        idle();
    }

    /**
     * Makes the vault folders as the home screen does, and drops the FileProvider roots that an
     * earlier test cached for its own data folder.
     */
    static void freshVault(Context context) throws Exception {
        for (String dir : new String[]{"images", "video", "audio", "file", "fakeimages", "fakevideo", "fakeaudio", "fakefile"})
            new File(context.getFilesDir(), "DialerVault/" + dir).mkdirs();
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
