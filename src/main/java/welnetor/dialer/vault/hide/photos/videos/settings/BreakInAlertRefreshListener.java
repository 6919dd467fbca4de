/*
 * Refresh button action for the break-in alert screen. It asks to delete each entry listed in the
 * activity's current break-in directory, then re-reads the app-private DialerVault/breakin folder.
 * It writes back the activity's breakInDir, files and adapter, and it sets the visibility of the
 * empty-state layout and the delete button.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.view.View;

import com.gummybutton.GummyButton;
import java.io.File;

import welnetor.dialer.vault.hide.photos.videos.gallery.BreakInAlertAdapter;

final class BreakInAlertRefreshListener implements GummyButton.OnClickListener {

    private BreakInAlertActivity activity;

    BreakInAlertRefreshListener(BreakInAlertActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick()
    {
        String[] fileNames = activity.breakInDir.list();

        // list() returns null when the folder is missing or unreadable, so the delete loop is
        // skipped in that case.
        if (fileNames != null)
        {
            for (String fileName : fileNames)
            {
                new File(activity.breakInDir, fileName).delete();
            }
        }

        activity.breakInDir = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + "breakin");
        activity.files = activity.breakInDir.listFiles();

        activity.adapter = new BreakInAlertAdapter(activity, activity.files);
        activity.listView.setAdapter(activity.adapter);

        if (activity.files.length <= 0)
        {
            activity.noFilesLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.noFilesLayout.setVisibility(View.GONE);
        }

        // The delete button is hidden after every refresh.
        activity.deleteButton.setVisibility(View.GONE);
    }
}
