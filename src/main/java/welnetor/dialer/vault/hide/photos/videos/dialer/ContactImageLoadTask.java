package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.graphics.drawable.Drawable;

final class ContactImageLoadTask implements Runnable {

	final ContactImageLoader cache;
	final ImageLoadCallback target;
	final String key;

	ContactImageLoadTask(ContactImageLoader cache, String key,
			ImageLoadCallback target) {
		this.cache = cache;
		this.key = key;
		this.target = target;

	}

	/**
	 * Loads the image on the thread that runs this task, then posts the result through the cache's
	 * handler.
	 */
	public void run() {
		final Drawable image = this.cache.loadContactImage(this.key);
		this.cache.handler.post(new DrawableCacheRunnable(this, image));
	}
}
