/*
 * Bottom sheet that shows one hidden contact's name and numbers, with call and message buttons for
 * each number and buttons to unhide or delete the contact. setupDialog reads the contact id, name
 * and fake-mode flag from the fragment arguments and loads numbers from either the real or the
 * fake store. It then wires small listener classes that reach back into this sheet's
 * package-private fields. The host activity must implement PositionListener, whose removeContact
 * the unhide and delete listeners call with this sheet's contactId.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ContactNumber;
import welnetor.dialer.vault.hide.photos.videos.utils.ContactsDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public final class ContactDetailsSheet extends BottomSheetDialogFragment {
    /**
     * Package-private so the click listeners in this package can read the id, name and numbers
     * after setup.
     */
    int contactId;
    String contactName;
    List<ContactNumber> contactNumbers;
    private ContactsDatabaseHelper contactRepository;
    private LinearLayout numbersLayout;

    private boolean fakeMode = false;
    PositionListener listener;
    private RelativeLayout unhideButton, deleteButton;

    /**
     * Inserts a new device contact in one batch: a raw contact with no account, a name row, then
     * one mobile phone row per number. Each data row refers back to the raw contact by the index
     * of its insert. That index is 0 because the list is empty when it is read, so two numbers
     * yield four operations. Provider errors are only printed, and the method returns normally
     * either way.
     */
    public static void addToContacts(Context context, List<ContactNumber> contacts, String contactName) {
        ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<>();
        int rawContactInsertIndex = contentProviderOperations.size();
        contentProviderOperations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue("account_type", null)
                .withValue("account_name", null)
                .build());
        // In the contacts Data table, data1 holds the display name for the name mimetype and the
        // number for the phone mimetype, and data2 holds the phone type.
        contentProviderOperations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                .withValue("mimetype", "vnd.android.cursor.item/name")
                .withValue("data1", contactName).build());
        for (ContactNumber number : contacts) {
            contentProviderOperations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                    .withValue("mimetype", "vnd.android.cursor.item/phone_v2")
                    .withValue("data1", number.getNumber())
                    .withValue("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build());
        }
        try {
            context.getContentResolver().applyBatch("com.android.contacts", contentProviderOperations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast fails fast with a clear message when the host activity does not implement
     * PositionListener, before any button can use the listener.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            this.listener = (PositionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contactSheetView = View.inflate(getContext(), R.layout.fragment_contact_sheet, null);
        this.contactRepository = new ContactsDatabaseHelper(getActivity());
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // getArguments must not be null. A missing ContactID becomes 0, and a missing FakePasscode
        // flag selects the real number store.
        this.contactId = getArguments().getInt("ContactID", 0);
        this.contactName = getArguments().getString("ContactName");
        this.fakeMode = getArguments().getBoolean("FakePasscode", false);
        TextView detailsTitle = contactSheetView.findViewById(R.id.txt_contact_name_details);
        this.unhideButton = contactSheetView.findViewById(R.id.btn_unhide_contact);
        this.deleteButton = contactSheetView.findViewById(R.id.btn_delete_contact);
        this.numbersLayout = contactSheetView.findViewById(R.id.lout_contact_details_number);
        this.contactNumbers = this.fakeMode ? this.contactRepository.getFakeContactNumbers(this.contactId) : this.contactRepository.getContactNumbers(this.contactId);
        for (int i = 0; i < this.contactNumbers.size(); i++) {
            String contactNumber = this.contactNumbers.get(i).getNumber();
            // Rows are inflated against numbersLayout with attachToRoot false so their layout
            // params resolve, then added explicitly with full-width params.
            LinearLayout numberRow = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.contact_details_number_row, this.numbersLayout, false);
            ImageView callButton = numberRow.findViewById(R.id.img_contact_number_call);
            ImageView messageButton = numberRow.findViewById(R.id.img_contact_number_message);
            TextView contactNumberText = numberRow.findViewById(R.id.txt_contact_number_details);
            contactNumberText.setText(contactNumber);
            callButton.setOnClickListener(new CallClickListener(this, contactNumber));
            messageButton.setOnClickListener(new SmsClickListener(this, contactNumber));
            this.numbersLayout.addView(numberRow, linearLayoutParams);
        }
        detailsTitle.setText(this.contactName);
        dialog.setContentView(contactSheetView);
        // The bottom-sheet dialog itself is passed in so these listeners can dismiss the whole
        // sheet.
        this.unhideButton.setOnClickListener(new UnhideClickListener(this, dialog));
        this.deleteButton.setOnClickListener(new DeleteClickListener(this, dialog));
    }
}
