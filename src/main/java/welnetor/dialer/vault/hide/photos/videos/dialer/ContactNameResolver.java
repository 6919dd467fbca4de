package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Maps phone numbers to contact names, either blocking or through a background looper thread.
 * Async results are cached and delivered on the thread that constructed the resolver.
 */
public final class ContactNameResolver {

	private final Context context;
	private String defaultName;
	private final ResolverThread resolverThread;
	// Reference cache for number to name associations.
	final HashMap<String, SoftReference<String>> nameCache;
	// Handler of the creating thread, used to deliver results back to it.
	final Handler handler;
	private int requestCode = 111;

	public ContactNameResolver(Context context, String defaultName) {
		super();
		this.context = context;
		this.defaultName = defaultName;
		nameCache = new HashMap<String, SoftReference<String>>(256);
		// Binds to the constructing thread's looper, so the constructor must run on a thread that
		// has one.
		handler = new Handler();
		resolverThread = new ResolverThread(this);
		resolverThread.start();
	}

	/**
	 * Blocking lookup that returns the first matching display name, "Unknown" when there is no
	 * match, or the default name while the contacts permission is not granted.
	 */
	public final String resolveName(String number) {

		// Check for READ_CONTACTS permission
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			Toast.makeText(context, "Call phone permission is not granted", Toast.LENGTH_SHORT).show();

			String[] permissions = { Manifest.permission.READ_CONTACTS };

			// This cast requires the context to be an Activity. Without the permission the query
			// would throw, so the default name stands until it is granted.
			ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
			return defaultName;
		}

		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		Cursor cursor = context.getContentResolver().query(uri, new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null);

		// A local result, so the default name that async misses show stays as it was given.
		String name;
		if (cursor.moveToFirst()) {
			name = cursor.getString(0);
		}
		else
			name = "Unknown";
		cursor.close();
		return name;

	}

	/**
	 * A cached name is returned at once. On a miss, a lookup is queued at the front of the
	 * resolver thread's queue, so the newest request runs first. The current default is returned
	 * meanwhile, and the callback receives the real name later.
	 */
	public final String resolveNameAsync(String number, NameResolvedCallback callback) {
		// Return the cached name if there is one
		SoftReference<String> ref = nameCache.get(number);
		// A soft reference that was cleared counts as a miss.
		String name = ref != null ? ref.get() : null;

		if (name != null) {
			return name;
		}
		else {
			// Queue a lookup for this number on the resolver thread
			resolverThread.handler.postAtFrontOfQueue(new NameLookupRunnable(this, number, callback));
			return defaultName;
		}
	}

}
