/*
 * Keeps a private list of contacts in local SQLite tables. It copies contacts picked from the
 * system address book into those tables, then deletes them from the system book. The fakePasscode
 * flag, read from the launching intent, chooses between the contacts/contactsnumber tables and the
 * fakecontacts/fakecontactsnumber tables for each read, insert and delete, so the screen shows one
 * of two separate lists. After each change the list is reloaded from the database and passed to
 * both the adapter and the empty-state view. When the face-down setting is on, an accelerometer
 * listener is registered in onResume and removed in onStop.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import welnetor.dialer.vault.hide.photos.videos.gallery.ContactRecyclerAdapter;
import welnetor.dialer.vault.hide.photos.videos.utils.Contact;
import welnetor.dialer.vault.hide.photos.videos.utils.ContactNumber;
import welnetor.dialer.vault.hide.photos.videos.utils.ContactsDatabaseHelper;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;
import welnetor.dialer.vault.hide.photos.videos.utils.DividerItemDecoration;
import welnetor.dialer.vault.hide.photos.videos.view.ContactPermissionActivity;
import welnetor.dialer.vault.hide.photos.videos.view.PositionListener;

import com.gummybutton.GummyButton;

import java.util.ArrayList;
import java.util.List;

public class ContactVaultActivity extends AppCompatActivity implements PositionListener {

    /**
     * Set once in onCreate from the "FakePasscode" extra and stays false when the extra is absent;
     * every database branch in this class tests it.
     */
    boolean fakePasscode = false;
    private FloatingActionButton fab;
    private RecyclerView recyclerView;
    private RelativeLayout noContactsLayout;
    private ContactRecyclerAdapter adapter;
    private List<Contact> contacts;
    private GummyButton backButton;
    private Sensor accelerometer;
    /**
     * True only when at least one accelerometer exists; it guards both registering and
     * unregistering, so neither call runs with a null accelerometer.
     */
    private boolean hasSensor;
    private SensorManager sensorManager;
    /**
     * The listener is built once, at field initialisation; the same instance has to be passed to
     * both registerListener and unregisterListener so the pair matches.
     */
    private SensorEventListener sensorListener = new ContactFlipSensorListener(this);
    ContactsDatabaseHelper dbHelper;
    boolean faceUpSeen = false;
    List<ContactNumber> contactNumbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before setContentView, which is why these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_vault);

        MyApplication.getInstance().loadBannerAd((LinearLayout) findViewById(R.id.adView));

        backButton = (GummyButton) findViewById(R.id.iv_back);
        backButton.setAction(new CloseActivityListener(this));

        // Runtime permissions are checked only on API 23 and up. When either contacts permission
        // is missing, the permission screen is started on top, but onCreate keeps going and still
        // builds the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkWriteContactPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
            int checkReadContactPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);

            if (checkWriteContactPermission != PackageManager.PERMISSION_GRANTED ||
                    checkReadContactPermission != PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(this, ContactPermissionActivity.class);
                startActivity(intent);
            }
        }

        if (getIntent().hasExtra("FakePasscode")) {
            fakePasscode = getIntent().getBooleanExtra("FakePasscode",false);
        }

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        // Takes the first accelerometer the sensor manager reports; with an empty list the sensor
        // is never used.
        if (sensors.size() > 0) {
            hasSensor = true;
            accelerometer = sensors.get(0);
        }
        else {
            hasSensor = false;
        }

        dbHelper = new ContactsDatabaseHelper(ContactVaultActivity.this);

        // The initial list comes from the table pair that matches fakePasscode, so a fake session
        // never loads real vault entries.
        if (fakePasscode)
            contacts = dbHelper.getFakeContacts();
        else
            contacts = dbHelper.getContacts();

        fab = (FloatingActionButton) findViewById(R.id.fab);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        noContactsLayout = (RelativeLayout) findViewById(R.id.lout_no_contacts);

        // The empty-state layout shows when the list has zero entries and is hidden otherwise; the
        // same expression is repeated after each change so it stays in step with the adapter.
        noContactsLayout.setVisibility( contacts.size() <= 0 ? View.VISIBLE : View.GONE );

        // The adapter starts with this list; later changes reach it only through replaceContacts.
        adapter = new ContactRecyclerAdapter(contacts, new ContactPickedListener(this));

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        fab.setOnClickListener(new PickContactClickListener(this));
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {

        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The setting is read fresh on every resume, so a change made on another screen takes
        // effect the next time this one comes back.
        boolean isFaceDownEnabled = DataSpec.isFaceDownEnabled(getApplicationContext());
        if (isFaceDownEnabled && hasSensor) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Reads the setting again and uses the same listener instance that onResume registered.
        boolean isFaceDownEnabled = DataSpec.isFaceDownEnabled(getApplicationContext());
        if (isFaceDownEnabled && hasSensor) {
            sensorManager.unregisterListener(sensorListener);

        }
    }

    /**
     * contactId is the vault row id, not a list position. The contact row is deleted
     * first, then its numbers by contactid. The list is then reloaded from the same table pair, so
     * the adapter shows exactly what the database holds.
     */
    @Override
    public final void removeContact(int contactId) {

        // Each delete opens and closes its own writable handle. The Contact object only carries
        // the id into the where argument. For example, id 7 removes the fakecontacts row with id 7
        // and then every fakecontactsnumber row whose contactid is 7.
        if (fakePasscode) {
            Contact contact = new Contact(contactId, "");
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete("fakecontacts", "id = ?", new String[]{String.valueOf(contact.getContactId())});
            db.close();
            db = dbHelper.getWritableDatabase();
            db.delete("fakecontactsnumber", "contactid = ?", new String[]{String.valueOf(contact.getContactId())});
            db.close();
            contacts = dbHelper.getFakeContacts();
        }
        else {
            Contact contact = new Contact(contactId, "");
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete("contacts", "id = ?", new String[]{String.valueOf(contact.getContactId())});
            db.close();
            db = dbHelper.getWritableDatabase();
            db.delete("contactsnumber", "contactid = ?", new String[]{String.valueOf(contact.getContactId())});
            db.close();
            contacts = dbHelper.getContacts();
        }

        // Runs after the reload so the empty-state view and the adapter both reflect the table's
        // new contents.
        noContactsLayout.setVisibility( contacts.size() <= 0 ? View.VISIBLE : View.GONE );
        adapter.replaceContacts(contacts);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled; a cancelled pick returns without any
        // change.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                Uri contactData = data.getData();
                Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                // A null cursor, or one with no rows, is skipped without a message.
                if (cursor != null && cursor.moveToFirst()) {

                    String hasNumber = cursor.getString( cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER) );

                    // HAS_PHONE_NUMBER comes back as text. Only "1" leads to storing the contact;
                    // any other value shows the toast, and nothing is written.
                    if ( hasNumber.equalsIgnoreCase("1") ) {

                        String lookupkey = cursor.getString( cursor.getColumnIndexOrThrow( ContactsContract.Contacts.LOOKUP_KEY));
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                        // db.insert returns the new row id, or -1 if the insert fails, and that
                        // value becomes the contactid written with each copied number.
                        long contactid = 0;

                        if (fakePasscode) {
                            Contact contact = new Contact(name);
                            SQLiteDatabase db = dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", contact.getName());
                            contactid = db.insert("fakecontacts", null, values);
                            db.close();
                        }
                        else {
                            Contact contact = new Contact(name);
                            SQLiteDatabase db = dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", contact.getName());
                            contactid = db.insert("contacts", null, values);
                            db.close();
                        }

                        // The numbers are copied by lookup key while the system contact still
                        // exists, because the deletion below removes it.
                        addContactNumbers(lookupkey, contactid);

                        if (fakePasscode)
                            contacts = dbHelper.getFakeContacts();
                        else
                            contacts = dbHelper.getContacts();

                        noContactsLayout.setVisibility( contacts.size() <= 0 ? View.VISIBLE : View.GONE );
                        adapter.replaceContacts(contacts);

                        // The contact now lives only in the vault
                        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupkey);
                        getContentResolver().delete(uri, null, null);
                    }
                    else {

                        Toast.makeText(getApplicationContext(), "Contact has no phone number", Toast.LENGTH_SHORT).show();
                    }

                    // The cursor is closed only on the non-null, non-empty path.
                    cursor.close();
                }
            }
        }
    }

    /**
     * Queries the system Phone rows that share the lookup key and inserts each distinct number
     * string once into the number table chosen by fakePasscode. Duplicates are found by exact
     * string comparison, so rows "A", "A", "B" store two numbers, while differently formatted
     * copies of one number are all stored.
     */
    private void addContactNumbers(String lookupKey, long contactid) {

        List<String> addedNumbers = new ArrayList<>();
        Cursor cursor = getContentResolver().query( ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                                    null,
                                                    ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + "=?",
                                                    new String[]{lookupKey},
                                                    ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC"
        );

        if (cursor != null) {
            cursor.moveToFirst();
            do {
                String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (!addedNumbers.contains(phone)) {

                    addedNumbers.add(phone);

                    // contactid is narrowed to int for the ContactNumber constructor.
                    ContactNumber contactNumber = new ContactNumber( (int) contactid, phone );
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("contactid", contactNumber.getContactId());
                    values.put("number", contactNumber.getNumber());

                    // Each number gets its own open, insert and close cycle on a fresh writable
                    // handle.
                    if (fakePasscode)
                        db.insert("fakecontactsnumber", null, values);
                    else
                        db.insert("contactsnumber", null, values);

                    db.close();
                }
            } while (cursor.moveToNext());
            cursor.close();
        }

    }
}
