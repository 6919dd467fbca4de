/*
 * Supplies contact photos by lookup key without blocking the caller. getImage returns a cached
 * drawable while its soft reference still holds one. Otherwise it queues a ContactImageLoadTask at
 * the front of the worker thread's queue and returns the default drawable in the meantime.
 * loadContactImage does the blocking work: it resolves the key to a contact URI and decodes the
 * photo stream, falling back to the default drawable.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract.Contacts;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class ContactImageLoader {
    private final ImageLoaderThread photoThread = new ImageLoaderThread(this);
    /**
     * Bound to the thread that constructs the loader, which must therefore have a Looper.
     */
    final Handler handler = new Handler();
    /**
     * Soft references let the garbage collector free photos under memory pressure; a cleared entry
     * is loaded again.
     */
    final HashMap<String, SoftReference<Drawable>> cache = new HashMap<>(256);
    private final Context context;
    private final Drawable defaultDrawable;

    public ContactImageLoader(Context context, Drawable defaultDrawable) {
        this.context = context;
        this.defaultDrawable = defaultDrawable;
        photoThread.start();
    }

    final Drawable loadContactImage(String lookupKey) {
        Uri contactUri = Contacts.lookupContact(context.getContentResolver(),
                Uri.withAppendedPath(Contacts.CONTENT_LOOKUP_URI, lookupKey));

        if (contactUri == null) {
            return defaultDrawable;
        }

        InputStream photoDataStream = Contacts.openContactPhotoInputStream(
                context.getContentResolver(), contactUri);

        if (photoDataStream != null) {
            Drawable photo = Drawable.createFromStream(photoDataStream, "contact_image");
            try {
                photoDataStream.close();
            } catch (IOException e) {
                // the photo is already read
            }
            return photo;
        } else {
            return defaultDrawable;
        }
    }

    public final Drawable getImage(String lookupKey, ImageLoadCallback callback) {
        SoftReference<Drawable> ref = cache.get(lookupKey);
        Drawable photo = null;

        if (ref != null) {
            photo = ref.get();
        }

        if (photo != null) {
            return photo;
        } else {
            // Posted at the front of the queue, so the latest request runs before older pending
            // ones.
            photoThread.handler.postAtFrontOfQueue(new ContactImageLoadTask(this, lookupKey, callback));
            return defaultDrawable;
        }
    }
}
