/*
 * Holds a CalculatorPasscodeListener and, when run, passes that listener's activity to
 * CalculatorActivity.captureBreakInPhoto, so the call can be handed to anything that takes a
 * Runnable.
 */
package welnetor.dialer.vault.hide.photos.videos;

final class CalculatorUpdateRunnable implements Runnable {

    private CalculatorPasscodeListener owner;

    CalculatorUpdateRunnable(CalculatorPasscodeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CalculatorActivity.captureBreakInPhoto(this.owner.activity);
    }
}
