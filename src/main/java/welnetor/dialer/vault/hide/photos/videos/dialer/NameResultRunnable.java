package welnetor.dialer.vault.hide.photos.videos.dialer;

import java.lang.ref.SoftReference;

/**
 * Runs on the resolver's creating thread. Caches the name behind a soft reference, then notifies
 * the callback with the number that was looked up.
 */
final class NameResultRunnable implements Runnable {

	private NameLookupRunnable lookupTask;
	private String name;

	NameResultRunnable(NameLookupRunnable pendingTask, String resolvedString) {
		lookupTask = pendingTask;
		name = resolvedString;
	}

	@Override
	public final void run() {
		// Cache the resolved number to name association
		lookupTask.resolver.nameCache.put(lookupTask.number, new SoftReference<String>(name));

		// Call back to the object
		lookupTask.callback.onNameResolved(name, lookupTask.number);
	}

}
