/*
 * Runs content provider queries off the main thread and handles each result in onQueryComplete by
 * its token. Token 1 fills the fragment's adapter with the call log, newest first, either whole or
 * limited to missed calls. Token 2 dials a number chosen from a contact's phone rows and finishes
 * the host activity. Token 3 chains into token 4, which gathers a contact's numbers and e-mails.
 * Tokens 2 and 3 are not started in this class.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.Toast;

import java.util.ArrayList;

final class CallLogQueryHandler extends AsyncQueryHandler {
    private CallLogFragment fragment;

    public CallLogQueryHandler(CallLogFragment fragment, ContentResolver contentResolver) {
        super(contentResolver);
        this.fragment = fragment;
    }

    /**
     * Both loads use token 1, so either result goes through the same branch and replaces the
     * adapter's rows. The projection comes from the fragment.
     */
    public final void loadCallLog() {
        startQuery(1, null, CallLog.Calls.CONTENT_URI,
                fragment.projection, null, null, CallLog.Calls.DATE + " DESC");
    }

    /**
     * The selection is built into the string with no arguments, giving "type=3" because
     * MISSED_TYPE is 3.
     */
    public final void loadMissedCalls() {
        startQuery(1, null, CallLog.Calls.CONTENT_URI,
                fragment.projection, CallLog.Calls.TYPE + "=" + CallLog.Calls.MISSED_TYPE, null,
                CallLog.Calls.DATE + " DESC");
    }

    @Override
    protected final void onQueryComplete(int token, Object cookie, Cursor cursor) {
        switch (token) {
            // Call log entries for the list
            case 1:
                // A null cursor leaves the adapter's current rows in place.
                if (cursor != null) {
                    // The activity takes over the cursor's lifecycle, so the cursor is not closed
                    // here.
                    fragment.getActivity().startManagingCursor(cursor);
                    fragment.adapter.changeCursor(cursor);
                }
                break;

            // Dial the super-primary number, or the first one if none is set
            case 2:
                // The first row's number is the fallback, and the loop starts again at that same
                // row to look for IS_SUPER_PRIMARY = 1. For rows A (0) and B (1), B is dialled;
                // for A (0) and B (0), A is dialled.
                if (cursor.moveToFirst()) {
                    String number = cursor.getString(cursor.
                            getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    do {
                        int currentState = cursor.getInt(cursor.
                                getColumnIndex(ContactsContract.Data.IS_SUPER_PRIMARY));
                        if (currentState == 1) {
                            number = cursor.getString(cursor.
                                    getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // The first super-primary row wins and the method returns at once, so
                            // the fallback path below is skipped.
                            cursor.close();
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            dialIntent.setData(Uri.parse(("tel:" + Uri.encode(number))));
                            fragment.startActivity(dialIntent);
                            fragment.getActivity().finish();
                            return;
                        }
                    }
                    while (cursor.moveToNext());
                    cursor.close();
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse(("tel:" + Uri.encode(number))));
                    fragment.startActivity(dialIntent);
                    fragment.getActivity().finish();
                } else {
                    // With no phone rows the dialer is not opened and the activity stays open.
                    cursor.close();
                    Toast.makeText(fragment.getActivity(), "Contact has no phone number", Toast.LENGTH_SHORT).show();
                }
                break;

            // Look up the contact's phone numbers and e-mails, or add a new contact
            case 3:
                // Column 0 of the first row is taken as the lookup key and becomes the cookie of
                // query 4. When there are no rows, the cookie, which must be a String, goes to
                // addToContacts.
                if(cursor.moveToFirst()){
                    String lookup = cursor.getString(0);
                    cursor.close();
                    // The lookup key fills the first selection argument and also travels as the
                    // cookie. MIMETYPE DESC puts the phone_v2 rows ahead of the email_v2 rows.
                    startQuery(4, lookup,
                            ContactsContract.Data.CONTENT_URI,
                            new String[]{ContactsContract.Data.DISPLAY_NAME,
                                    ContactsContract.Data.MIMETYPE,
                                    ContactsContract.Data.DATA1,
                                    ContactsContract.Data.DATA2},
                            ContactsContract.Data.LOOKUP_KEY + "=? AND ("
                                    + ContactsContract.Data.MIMETYPE + "=? OR "
                                    + ContactsContract.Data.MIMETYPE + "=?)",
                            new String[]{lookup,
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE},
                            ContactsContract.Data.MIMETYPE + " DESC");
                }else{
                    fragment.addToContacts((String) cookie);
                    cursor.close();
                }
                break;

            // Collect the contact's phone numbers, their types and e-mails
            case 4:
                // Columns follow the token 4 projection: 0 is the display name, 1 the MIME type, 2
                // DATA1 (the number or address) and 3 DATA2 (the phone type).
                if(cursor.moveToFirst()){
                    ArrayList<String> phone = new ArrayList<>(cursor.getCount());
                    ArrayList<Integer> phoneTypes = new ArrayList<>(cursor.getCount());
                    ArrayList<String> email = new ArrayList<>(cursor.getCount());
                    cursor.getString(0);
                    do{
                        // The selection admits only phone and e-mail rows, so any row that is not
                        // a phone row is an e-mail. Numbers and their types are added in step,
                        // which keeps equal indexes paired.
                        if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(cursor.getString(1))){
                            phone.add(cursor.getString(2));
                            phoneTypes.add(cursor.getInt(3));
                        }else{
                            email.add(cursor.getString(2));
                        }
                    }while(cursor.moveToNext());
                    cursor.close();
                }else{
                    cursor.close();
                }
                break;
        }
    }
}
