package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.graphics.drawable.Drawable;

final class ContactImageLoadTask implements Runnable {

	final ContactImageLoader loader;
	final ImageLoadCallback target;
	final String key;

	ContactImageLoadTask(ContactImageLoader loader, String key,
			ImageLoadCallback target) {
		this.loader = loader;
		this.key = key;
		this.target = target;

	}

	/**
	 * Loads the image on the thread that runs this task, then posts the result through the loader's
	 * handler.
	 */
	public void run() {
		final Drawable image = this.loader.loadContactImage(this.key);
		this.loader.handler.post(new DrawableCacheRunnable(this, image));
	}
}
