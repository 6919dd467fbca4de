/*
 * Runs ContactNameResolver's lookups on its own looper. handler is null until run starts, and
 * resolveNameAsync posts to it.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.os.Handler;
import android.os.Looper;

final class ResolverThread extends Thread {

	public Handler handler;
	private ContactNameResolver resolver;

	ResolverThread(ContactNameResolver nameResolver) {
		resolver = nameResolver;
	}

	@Override
	public final void run() {
		Looper.prepare();
		handler = new Handler();
		Looper.loop();

	}
}
