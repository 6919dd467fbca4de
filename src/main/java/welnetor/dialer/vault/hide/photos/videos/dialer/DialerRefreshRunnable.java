package welnetor.dialer.vault.hide.photos.videos.dialer;

/**
 * Takes a break-in picture for the owner fragment whenever this task is executed.
 */
final class DialerRefreshRunnable implements Runnable {
	private DialpadFragment owner;
	
	DialerRefreshRunnable(DialpadFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public void run() {
		DialpadFragment.takeBreakInPicture(owner);
	}
}
