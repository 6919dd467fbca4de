package welnetor.dialer.vault.hide.photos.videos.dialer;

/**
 * Runs the owner fragment's setupAgain whenever this task is executed.
 */
final class DialerRefreshRunnable implements Runnable {
	private DialpadFragment owner;
	
	DialerRefreshRunnable(DialpadFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public void run() {
		owner.setupAgain();
	}
}
