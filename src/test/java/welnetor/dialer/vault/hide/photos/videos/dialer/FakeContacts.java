/*
 * One ContentProvider class is registered under both the contacts and the call-log authority and
 * backed by a single static in-memory SQLite database. The static helpers add, photo and call
 * write rows straight into that database. query then maps each request URI to a table or subquery
 * over the same rows, so the app reads back what a test inserted. install must run before any
 * helper, since the database is null until then. Apart from update, writes made through the
 * provider do nothing.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/** Test contacts and call-log providers over one in-memory database, with the columns the app reads. */
public class FakeContacts extends ContentProvider {

    /**
     * Static, so the static helpers and the provider instances Robolectric creates share one
     * database; each install replaces it.
     */
    static SQLiteDatabase db;

    /** Registers both providers with an empty database. */
    public static void install() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, lookup TEXT, display_name TEXT, contact_status TEXT,"
                + " times_contacted INTEGER, last_time_contacted INTEGER, starred INTEGER DEFAULT 0, has_phone_number INTEGER DEFAULT 1, photo BLOB)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, is_super_primary INTEGER DEFAULT 0)");
        // The view joins every data row to its contact, so phone and e-mail queries can select the
        // display name, lookup key and starred flag next to the number.
        db.execSQL("CREATE VIEW alldata AS SELECT d.*, c.lookup, c.display_name, c.starred, c.has_phone_number, c.contact_status,"
                + " c.times_contacted, c.last_time_contacted FROM data d JOIN contacts c ON c._id = d.contact_id");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, date INTEGER, duration INTEGER, new INTEGER, type INTEGER)");
        // The same class serves both authorities; query and update tell them apart by
        // uri.getAuthority().
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(FakeContacts.class, CallLog.AUTHORITY);
    }

    /** Adds a contact with its phone number and optional e-mail; returns its id. */
    public static long add(String name, String number, String email, boolean starred) {
        ContentValues c = new ContentValues();
        // The lookup key is "key-" plus the name; a null name gives "key-null".
        c.put("lookup", "key-" + name);
        c.put("display_name", name);
        c.put("starred", starred ? 1 : 0);
        long id = db.insert("contacts", null, c);
        // The data2 type is 2 for the phone row and 1 for the e-mail row, which ContactsContract
        // reads as mobile and home.
        db.execSQL("INSERT INTO data (contact_id, mimetype, data1, data2) VALUES (?, ?, ?, '2')",
                new Object[]{id, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, number});
        if (email != null) {
            db.execSQL("INSERT INTO data (contact_id, mimetype, data1, data2) VALUES (?, ?, ?, '1')",
                    new Object[]{id, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, email});
        }
        // The contact's row id, which the app later passes back as contactid.
        return id;
    }

    public static void photo(long id, byte[] image) {
        db.execSQL("UPDATE contacts SET photo = ? WHERE _id = ?", new Object[]{image, id});
    }

    public static void call(String number, long date, int type) {
        db.execSQL("INSERT INTO calls (number, date, type) VALUES (?, ?, ?)", new Object[]{number, date, type});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // as the system's contacts provider does
        if (uri.getAuthority().equals(ContactsContract.AUTHORITY)
                && getContext().checkCallingOrSelfPermission(android.Manifest.permission.READ_CONTACTS) != android.content.pm.PackageManager.PERMISSION_GRANTED)
            throw new SecurityException("Permission Denial: reading contacts requires android.permission.READ_CONTACTS");
        // Paths not matched below read the contacts table with the caller's selection as given.
        String table = "contacts";
        String where = selection;
        String path = uri.getPath();
        if (uri.getAuthority().equals(CallLog.AUTHORITY)) {
            table = "calls";
        } else if (path.startsWith("/data/phones")) {
            table = "(SELECT * FROM alldata WHERE mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "')";
        } else if (path.startsWith("/data/emails")) {
            table = "(SELECT * FROM alldata WHERE mimetype = '" + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "')";
        } else if (path.startsWith("/data")) {
            table = "alldata";
        } else if (path.startsWith("/phone_lookup/")) {
            // The number must equal data1 exactly, so "555-0101" matches a stored "555-0101" but
            // "5550101" does not; sqlEscapeString quotes the segment for the SQL text.
            table = "(SELECT * FROM alldata WHERE data1 = " + android.database.DatabaseUtils.sqlEscapeString(uri.getLastPathSegment()) + ")";
        } else if (path.startsWith("/contacts/filter/")) {
            // The filter is a prefix match on the display name, e.g. "An" becomes LIKE 'An%'.
            table = "(SELECT * FROM contacts WHERE display_name LIKE " + android.database.DatabaseUtils.sqlEscapeString(uri.getLastPathSegment() + "%") + ")";
        } else if (path.startsWith("/contacts/lookup/")) {
            // For /contacts/lookup/<key> the key is segment 2.
            table = "(SELECT * FROM contacts WHERE lookup = " + android.database.DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2)) + ")";
        } else if (path.endsWith("/photo")) {
            // The photo path returns early with the photo column renamed data15, taking the
            // contact id from segment 1; a contact without a photo yields no rows.
            return db.rawQuery("SELECT photo AS data15 FROM contacts WHERE _id = ? AND photo IS NOT NULL", new String[]{uri.getPathSegments().get(1)});
        }
        // Projection, selection, arguments and sort pass straight to SQLite, so callers must use
        // the column names of these tables.
        return db.query(table, projection, where, args, null, null, sort);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Any non-call-log URI updates the contacts table, whatever its path.
        return db.update(uri.getAuthority().equals(CallLog.AUTHORITY) ? "calls" : "contacts", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
