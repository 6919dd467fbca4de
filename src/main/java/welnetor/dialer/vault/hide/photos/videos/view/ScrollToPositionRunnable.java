/*
 * Scrolls the wheel smoothly to y = position × itemHeight, so position 3 with itemHeight 40 goes
 * to 120.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

final class ScrollToPositionRunnable implements Runnable {
    private WheelView wheel;
    private int position;

    ScrollToPositionRunnable(WheelView wheelView, int position) {
        this.wheel = wheelView;
        this.position = position;
    }

    public final void run() {
        this.wheel.smoothScrollTo(0, this.position * this.wheel.itemHeight);
    }
}
