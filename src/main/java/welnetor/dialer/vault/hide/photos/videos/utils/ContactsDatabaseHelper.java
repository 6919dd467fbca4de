/*
 * Owns the "contactsManager" SQLite database, which keeps names and phone numbers in two parallel
 * pairs of tables: one pair for real contacts and one for fake ones. Each number row points to its
 * contact through contactid. The read methods turn rows into Contact and ContactNumber objects,
 * filling them through setters after placeholder construction, and each closes its cursor before
 * returning.
 */
package welnetor.dialer.vault.hide.photos.videos.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class ContactsDatabaseHelper extends SQLiteOpenHelper {
    public ContactsDatabaseHelper(Context context) {
        // This is version 1; raising the number runs onUpgrade on existing installs.
        super(context, "contactsManager", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The number tables declare no foreign key, so contactid is linked only by the queries
        // below.
        db.execSQL("CREATE TABLE contacts(id INTEGER PRIMARY KEY,name TEXT)");
        db.execSQL("CREATE TABLE contactsnumber(id INTEGER PRIMARY KEY,contactid INTEGER,number TEXT)");
        db.execSQL("CREATE TABLE fakecontacts(id INTEGER PRIMARY KEY,name TEXT)");
        db.execSQL("CREATE TABLE fakecontactsnumber(id INTEGER PRIMARY KEY,contactid INTEGER,number TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored contact and number by dropping all four tables before
        // recreating them empty.
        db.execSQL("DROP TABLE IF EXISTS contacts");
        db.execSQL("DROP TABLE IF EXISTS contactsnumber");
        db.execSQL("DROP TABLE IF EXISTS fakecontacts");
        db.execSQL("DROP TABLE IF EXISTS fakecontactsnumber");
        onCreate(db);
    }

    public final List<Contact> getContacts() {
        List<Contact> arrayList = new ArrayList<>();
        // Column 0 is id and column 1 is name, following the CREATE TABLE order; an empty table
        // gives an empty list.
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT  * FROM contacts", null);
        if (rawQuery.moveToFirst()) {
            do {
                Contact contact = new Contact("");
                // The id is read as text and parsed; an INTEGER PRIMARY KEY value is never null,
                // so the parse always has a number.
                contact.setContactId(Integer.parseInt(rawQuery.getString(0)));
                contact.setName(rawQuery.getString(1));
                arrayList.add(contact);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Looks up the numbers for one contact; the int is bound as a string argument rather than
     * spliced into the SQL.
     */
    public final List<ContactNumber> getContactNumbers(int contactId) {
        List<ContactNumber> arrayList = new ArrayList<>();
        // Returns only the numbers whose contactid equals contactId, with columns in the order requested.
        Cursor query = getReadableDatabase().query("contactsnumber", new String[]{"id", "contactid", "number"}, "contactid=?", new String[]{String.valueOf(contactId)}, null, null, null, null);
        if (query.moveToFirst()) {
            do {
                ContactNumber contactNumber = new ContactNumber(0, 0, "");
                // The row id goes into id and contactid into contactId.
                contactNumber.setId(Integer.parseInt(query.getString(0)));
                contactNumber.setContactId(Integer.parseInt(query.getString(1)));
                contactNumber.setNumber(query.getString(2));
                arrayList.add(contactNumber);
            } while (query.moveToNext());
        }
        query.close();
        return arrayList;
    }

    /**
     * Same mapping as getContacts, over the fakecontacts table.
     */
    public final List<Contact> getFakeContacts() {
        List<Contact> arrayList = new ArrayList<>();
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT  * FROM fakecontacts", null);
        if (rawQuery.moveToFirst()) {
            do {
                Contact contact = new Contact("");
                contact.setContactId(Integer.parseInt(rawQuery.getString(0)));
                contact.setName(rawQuery.getString(1));
                arrayList.add(contact);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Mirrors getContactNumbers over fakecontactsnumber; an id with no numbers returns an empty
     * list.
     */
    public final List<ContactNumber> getFakeContactNumbers(int contactId) {
        List<ContactNumber> arrayList = new ArrayList<>();
        Cursor query = getReadableDatabase().query("fakecontactsnumber", new String[]{"id", "contactid", "number"}, "contactid=?", new String[]{String.valueOf(contactId)}, null, null, null, null);
        if (query.moveToFirst()) {
            do {
                ContactNumber contactNumber = new ContactNumber(0, 0, "");
                contactNumber.setId(Integer.parseInt(query.getString(0)));
                contactNumber.setContactId(Integer.parseInt(query.getString(1)));
                contactNumber.setNumber(query.getString(2));
                arrayList.add(contactNumber);
            } while (query.moveToNext());
        }
        query.close();
        return arrayList;
    }

    /**
     * Counts by loading every row and reading the cursor's row count, so the cost grows with the
     * table size.
     */
    public final int getContactCount() {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT  * FROM contacts", null);
        int count = rawQuery.getCount();
        rawQuery.close();
        return count;
    }

    /**
     * Same counting over fakecontacts.
     */
    public final int getFakeContactCount() {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT  * FROM fakecontacts", null);
        int count = rawQuery.getCount();
        rawQuery.close();
        return count;
    }
}
