/*
 * Snaps the wheel back to the item boundary above where it stopped, then selects that item and
 * notifies. With lastScrollY 110 and itemHeight 50, the offset is 10 and itemIndex is 2, so it
 * scrolls to 100 and selects firstItem + 2.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

final class SnapBackwardRunnable implements Runnable {
    private SnapRunnable snapRunnable;
    private int offset;
    private int itemIndex;

    SnapBackwardRunnable(SnapRunnable snapRunnable, int offset, int itemIndex) {
        this.snapRunnable = snapRunnable;
        this.offset = offset;
        this.itemIndex = itemIndex;
    }

    public final void run() {
        this.snapRunnable.wheel.smoothScrollTo(0, this.snapRunnable.wheel.lastScrollY - this.offset);
        this.snapRunnable.wheel.selectedItem = this.snapRunnable.wheel.firstItem + this.itemIndex;
        WheelView.notifyItemSelected(this.snapRunnable.wheel);
    }
}
