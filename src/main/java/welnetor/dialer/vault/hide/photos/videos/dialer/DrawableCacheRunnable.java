/*
 * Runs a finished contact-image load. It stores the drawable in the loader's cache under the
 * request key, then hands the drawable and key to the request's callback. The cache write comes
 * first so the image is already cached when the callback runs.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;

final class DrawableCacheRunnable implements Runnable {

	private ContactImageLoadTask request;

	private Drawable drawable;

	DrawableCacheRunnable(ContactImageLoadTask pendingRequest, Drawable resolvedDrawable) {
		request = pendingRequest;
		drawable = resolvedDrawable;
	}

	@Override
	public final void run() {
		// Cache the resolved key to drawable association
		request.loader.cache.put(request.key, new SoftReference<Drawable>(drawable));

		// Call back to the object
		request.target.onImageLoaded(drawable, request.key);
	}
}
