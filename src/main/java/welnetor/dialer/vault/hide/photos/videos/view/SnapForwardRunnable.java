/*
 * Snaps the wheel forward to the next item boundary, then selects that item and notifies. With
 * lastScrollY 130 and itemHeight 50, the offset is 30 and itemIndex is 2, so it scrolls to 100 +
 * 50 = 150 and selects firstItem + 3.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

final class SnapForwardRunnable implements Runnable {
    private SnapRunnable snapRunnable;
    private int offset;
    private int itemIndex;

    SnapForwardRunnable(SnapRunnable snapRunnable, int offset, int itemIndex) {
        this.snapRunnable = snapRunnable;
        this.offset = offset;
        this.itemIndex = itemIndex;
    }

    public final void run() {
        this.snapRunnable.wheel.smoothScrollTo(0, (this.snapRunnable.wheel.lastScrollY - this.offset) + this.snapRunnable.wheel.itemHeight);
        this.snapRunnable.wheel.selectedItem = this.snapRunnable.wheel.firstItem + this.itemIndex + 1;
        WheelView.notifyItemSelected(this.snapRunnable.wheel);
    }
}
