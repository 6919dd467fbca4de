/*
 * Polls the wheel's scroll position to find when scrolling stops, then snaps to the nearest item.
 * While scrollY still differs from lastScrollY, it stores the new value and reposts the wheel's
 * scrollerTask after scrollDelay. Once the position is unchanged, it selects directly on an exact
 * boundary or posts a forward or backward snap.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

final class SnapRunnable implements Runnable {
    final WheelView wheel;

    SnapRunnable(WheelView wheelView) {
        this.wheel = wheelView;
    }

    public final void run() {
        if (this.wheel.lastScrollY - this.wheel.getScrollY() == 0) {
            int offset = this.wheel.lastScrollY % this.wheel.itemHeight;
            int itemIndex = this.wheel.lastScrollY / this.wheel.itemHeight;
            if (offset == 0) {
                this.wheel.selectedItem = this.wheel.firstItem + itemIndex;
                WheelView.notifyItemSelected(this.wheel);
            } else if (offset > this.wheel.itemHeight / 2) {
                this.wheel.post(new SnapForwardRunnable(this, offset, itemIndex));
            } else {
                this.wheel.post(new SnapBackwardRunnable(this, offset, itemIndex));
            }
        } else {
            this.wheel.lastScrollY = this.wheel.getScrollY();
            this.wheel.postDelayed(this.wheel.scrollerTask, this.wheel.scrollDelay);
        }
    }
}
