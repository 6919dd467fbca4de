/*
 * Starts the system contact picker for the ContactVaultActivity with request code 1; the chosen
 * contact comes back through that activity's onActivityResult.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

final class PickContactClickListener implements View.OnClickListener {

    private ContactVaultActivity activity;

    PickContactClickListener(ContactVaultActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 1);
    }
}
