package welnetor.dialer.vault.hide.photos.videos.dialer;

/**
 * {@link Runnable} subclass to perform the sequential steps of resolving a
 * number to a name, caching it and calling back to the object that initiated
 * the loading
 */
final class NameLookupRunnable implements Runnable {

	// The phone number whose name we are trying to resolve
	final String number;
	// The object that needs the name to number association
	final NameResolvedCallback callback;
	// The name resolver object, it holds the cache where we store
	// results.
	final ContactNameResolver resolver;

	NameLookupRunnable(ContactNameResolver contactNameResolver, String number, NameResolvedCallback callback2) {
		this.resolver = contactNameResolver;
		this.number = number;
		this.callback = callback2;
	}

	/**
	 * Runs on the resolver thread. The result is posted rather than cached here, so nameCache is
	 * only written on the handler's thread.
	 */
	@Override
	public final void run() {
		// Resolve the number to a name
		String name = resolver.resolveName(number);

		// Hand the result back to the resolver's thread, which caches it and
		// calls back to the caller.
		resolver.handler.post(new NameResultRunnable(this, name));
	}

}
