/*
 * Shows one contact: name, photo, a list of phone numbers and e-mail addresses, and buttons for
 * messaging, calling, a chat app, e-mail, sharing and starring. onCreate reads the extras
 * "lookupkey", "name", "contactid" and "isfav", and sets the favourite label from a query for
 * starred rows. It then wires each button to a listener that is given this activity. Finally it
 * fills the number list and appends the e-mail rows through loadEmails. The "isfav" extra decides
 * what "lookupkey" holds: a contact lookup key when true, the phone number itself when false.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ContactDetailsActivity extends AppCompatActivity {
    /**
     * Holds either a contact lookup key or a phone number, depending on the "isfav" extra.
     */
    String lookupKey;
    String contactName;
    /**
     * Contact row id as a string; loadContactPhoto parses it as a long and skips it when empty.
     */
    String contactId;
    /**
     * Set only on the favourites path, to the number from the first phone row returned.
     */
    String phoneNumber;
    /**
     * Set by loadEmails to the first address found; it stays null when the contact has no e-mail.
     */
    String email;
    /**
     * Its text is set in onCreate to "Remove from Favourites" or "Add to Favourites", based on the
     * starred query.
     */
    TextView favouriteText;
    /**
     * Holds the number rows and, after them, the e-mail rows.
     */
    private LinearLayout numbersLayout;
    /**
     * Disabled, and its icon swapped, when loadEmails finds no address.
     */
    private RelativeLayout emailButton;
    private ImageView emailIcon;

    /**
     * Inflates one row for a phone number, and a click hands the number to DialClickListener.
     * The type label is filled only when "isfav" is true. On the other path the caller passes the
     * "name" extra as type, which is never parsed, so the label stays empty.
     */
    private LinearLayout createNumberView(final String number, String type) {
        // Inflated with numbersLayout as the parent for layout params but not attached; the
        // callers add it.
        final LinearLayout numberView = (LinearLayout) LayoutInflater.from
                (getApplicationContext()).inflate(R.layout.item_contact_details_number,
                numbersLayout, false);
        TextView numberText = (TextView) numberView.findViewById(R.id.
                txt_contact_details_contact_number);
        TextView numberType = (TextView) numberView.findViewById(R.id.
                txt_contact_details_contact_type);

        // Read from the intent on each call. It matches the branch onCreate took, and only the
        // favourites path passes a numeric TYPE value.
        boolean byLookupKey = getIntent().getBooleanExtra("isfav", false);
        String typeT = "";

        if (byLookupKey) {

            // TYPE comes from the cursor as a string and is parsed here. For example, "2" is
            // TYPE_MOBILE and yields "Mobile". A value with no case leaves the label empty.
            switch (Integer.valueOf(type)) {
                case ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT:
                    typeT = "Assistant";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK:
                    typeT = "Callback";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_CAR:
                    typeT = "Car";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN:
                    typeT = "Company Main";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                    typeT = "Home Fax";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                    typeT = "Work Fax";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                    typeT = "Home";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_ISDN:
                    typeT = "ISDN";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                    typeT = "Main";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_MMS:
                    typeT = "MMS";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                    typeT = "Mobile";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                    typeT = "Other";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
                    typeT = "Other Fax";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                    typeT = "Pager";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_RADIO:
                    typeT = "Radio";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_TELEX:
                    typeT = "Telex";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD:
                    typeT = "TTY TDD";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                    typeT = "Work";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                    typeT = "Work Mobile";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER:
                    typeT = "Work Pager";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
                    typeT = "Custom";
                    break;
            }
        }

        numberText.setText(number);
        numberType.setText(typeT);

        // Tapping the row passes the shown number to DialClickListener; the type label plays no
        // part.
        numberView.setOnClickListener(new DialClickListener(this, number));
        return numberView;
    }

    /**
     * Sends an SMSTO intent limited to one package. If that package has no matching activity,
     * startActivity throws ActivityNotFoundException and a short toast is shown instead.
     */
    static void openWhatsApp(ContactDetailsActivity activity, String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
            intent.setPackage("com.whatsapp");
            intent.putExtra("chat", true);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queries the e-mail rows for a contact id and appends one row per distinct address to
     * numbersLayout. Each row is labelled "Email " plus its type and is tapped through
     * EmailClickListener. Rows come in provider order, so an address seen twice keeps the first
     * row's type. With no rows the e-mail button is disabled, and a null cursor changes nothing.
     */
    private void loadEmails(String contactId) {
        ArrayList<String> emails = new ArrayList<>();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Uri emailTableUri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
        Cursor emailCursor = getContentResolver().query(emailTableUri, null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?",
                new String[]{contactId}, null);
        if (emailCursor != null) {
            if (emailCursor.moveToFirst()) {
                // The first address is kept in the field before the loop, which then visits that
                // same row again.
                email = emailCursor.getString(emailCursor.getColumnIndex
                        (ContactsContract.CommonDataKinds.Email.DATA1));
                do {
                    String emailAddress = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1));
                    String type = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                    if (!emails.contains(emailAddress)) {
                        emails.add(emailAddress);
                        final LinearLayout numberView = (LinearLayout) LayoutInflater.from
                                (getApplicationContext()).inflate(R.layout.item_contact_details_number,
                                this.numbersLayout, false);
                        TextView numberText = (TextView) numberView.findViewById(R.id.
                                txt_contact_details_contact_number);
                        TextView numberType = (TextView) numberView.findViewById(R.id.
                                txt_contact_details_contact_type);

                        String typeT = "";

                        // For example, type "1" is TYPE_HOME and gives "Email Home"; an unmatched
                        // value gives "Email " with nothing after it.
                        switch (Integer.valueOf(type)) {
                            case ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM:
                                typeT = "Custom";
                                break;
                            case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                                typeT = "Home";
                                break;
                            case ContactsContract.CommonDataKinds.Email.TYPE_MOBILE:
                                typeT = "Mobile";
                                break;
                            case ContactsContract.CommonDataKinds.Email.TYPE_OTHER:
                                typeT = "Other";
                                break;
                            case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                                typeT = "Work";
                                break;
                        }

                        numberText.setText(emailAddress);
                        numberType.setText("Email " + typeT);

                        numberView.setOnClickListener(new EmailClickListener(this, emailAddress));
                        // Added at MATCH_PARENT width, like the number rows, and after them
                        // because onCreate calls this method last.
                        numbersLayout.addView(numberView, layoutParams);
                    }
                } while (emailCursor.moveToNext());
            } else {
                emailIcon.setImageResource(R.drawable.ic_calldetails_email_no);
                emailButton.setEnabled(false);
            }
            emailCursor.close();
        }
    }

    /**
     * Returns the contact's photo decoded from its photo stream. It returns null when the id is
     * empty, when the contact has no photo or on an IOException, and onCreate then shows the
     * unknown-contact image.
     */
    private Bitmap loadContactPhoto(String contactId) {
        Bitmap photo = null;
        try {
            if (!contactId.equalsIgnoreCase("")) {
                InputStream
                        inputStream = ContactsContract.Contacts.openContactPhotoInputStream(
                        getContentResolver(),
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                                Long.valueOf(contactId)));

                if (inputStream != null) {
                    photo = BitmapFactory.decodeStream(inputStream);
                    // The stream is closed only after decoding; if close throws, the decoded
                    // bitmap is dropped and null is returned.
                    inputStream.close();
                }
            }

            return photo;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     * Uri.encode keeps characters such as '#' from being read as URI syntax.
     */
    void makeACall(String number) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number))));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Called after super so the slide-out animation replaces the default exit transition; the
        // toolbar's up button uses the same pair.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window calls come before setContentView, because window features must be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_details);

        LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
        // Loads a banner ad into the adView container through the application singleton.
        MyApplication.getInstance().loadBannerAd(layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("Contacts");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The back arrow is tinted with the primary color; SRC_ATOP keeps the arrow's shape
            // and replaces its color.
            Drawable upArrow = ContextCompat.getDrawable(
                    getApplicationContext(), R.drawable.
                            ic_arrow_back_black_24dp);
            if (upArrow != null) {
                upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_ATOP);
            }
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        // A missing extra comes back as null.
        lookupKey = getIntent().getStringExtra("lookupkey");
        contactName = getIntent().getStringExtra("name");
        contactId = getIntent().getStringExtra("contactid");

        TextView name = (TextView) findViewById(R.id.txt_contact_details_contact_name);
        ImageView photo = (ImageView) findViewById(R.id.img_contact_details_contact);
        numbersLayout = (LinearLayout) findViewById(R.id.lout_contact_details_number);
        RelativeLayout messageButton = (RelativeLayout)
                findViewById(R.id.btn_contact_details_message);
        RelativeLayout callButton = (RelativeLayout) findViewById(R.id.btn_contact_details_call);
        RelativeLayout whatsappButton = (RelativeLayout)
                findViewById(R.id.btn_contact_details_whatsapp);
        emailButton = (RelativeLayout) findViewById(R.id.btn_contact_details_email);
        RelativeLayout sendMessageButton = (RelativeLayout)
                findViewById(R.id.btn_option_send_message);
        RelativeLayout shareButton = (RelativeLayout) findViewById(R.id.btn_option_share_contact);
        RelativeLayout addFavouritesButton = (RelativeLayout)
                findViewById(R.id.btn_option_add_favourites);

        favouriteText = (TextView) findViewById(R.id.txt_option_add_favourites);

        emailIcon = (ImageView) findViewById(R.id.ic_contact_details_email);

        // Any phone row with this lookup key and STARRED = 1 marks the contact as a favourite.
        // Only whether a first row exists is checked, and the cursor is closed on both paths.
        Cursor fav = getContentResolver().query
                (ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + "=? AND " + ContactsContract.CommonDataKinds.Phone.STARRED + "=?",
                        new String[]{lookupKey, "1"},
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC"
                );


        boolean isfav = false;
        if (fav != null) {
            if (fav.moveToFirst()) {
                fav.close();
                isfav = true;
            } else {
                fav.close();
                isfav = false;
            }
        } else {
            isfav = false;
        }

        if (isfav) {
            favouriteText.setText("Remove from Favourites");
        } else {
            favouriteText.setText("Add to Favourites");
        }

        messageButton.setOnClickListener(new SmsClickListener(this));
        callButton.setOnClickListener(new CallClickListener2(this));
        whatsappButton.setOnClickListener(new WhatsAppClickListener(this));
        emailButton.setOnClickListener(new EmailButtonClickListener(this));
        sendMessageButton.setOnClickListener(new SmsButtonListener(this));
        shareButton.setOnClickListener(new ShareContactClickListener(this));
        addFavouritesButton.setOnClickListener(new FavoriteToggleListener(this));

        name.setText(contactName);
        // Falls back to the bundled unknown-contact drawable when loadContactPhoto returns null.
        Bitmap contactPhoto = loadContactPhoto(contactId);
        if (contactPhoto != null) {
            photo.setImageBitmap(contactPhoto);
        } else {
            photo.setImageResource(R.drawable.ic_contact_unknown);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Cursor cursor;
        // On the favourites path every phone row sharing the lookup key is read, and each distinct
        // DATA1 value gets one row labelled by its own TYPE. For rows 555 (Mobile), 555 (Work) and
        // 777 (Home), arriving in that order, two rows appear: 555 Mobile and 777 Home.
        if (getIntent().getBooleanExtra("isfav", false)) {
            ArrayList<String> numbers = new ArrayList<>();
            cursor = getContentResolver().query
                    (ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + "=?",
                            new String[]{lookupKey},
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
            if (cursor != null) {
                cursor.moveToFirst();
                // DATA1 holds the number for phone rows; the first row's number is kept in
                // phoneNumber.
                phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.
                        CommonDataKinds.Phone.DATA1));
                do {
                    if (!numbers.contains(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)))) {
                        numbers.add(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));
                        numbersLayout.addView(createNumberView
                                (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)),
                                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.
                                                Phone.TYPE))), layoutParams);
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
        } else {
            // Not opened from favourites: the "lookupkey" extra holds the phone number itself
            cursor = getContentResolver().query
                    (ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                            new String[]{lookupKey},
                            null);


            // One row is added per matching phone row, each showing the same number from the
            // extra, so a number stored under two contacts appears twice. With no match, no number
            // row appears.
            while (cursor.moveToNext()) {
                numbersLayout.addView(createNumberView(getIntent().getStringExtra("lookupkey"),
                        getIntent().getStringExtra("name")), layoutParams);
            }
            cursor.close();
        }

        // Called last so the e-mail rows follow the number rows; it takes contactId rather than
        // the lookup key.
        loadEmails(contactId);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes the screen with the same slide animation as back.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
