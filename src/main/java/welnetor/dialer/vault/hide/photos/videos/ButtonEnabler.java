/*
 * Runnable that turns the activity's percent button back on when it runs, for example when posted
 * as a delayed task.
 */
package welnetor.dialer.vault.hide.photos.videos;

final class ButtonEnabler implements Runnable {
    private CalculatorActivity activity;

    ButtonEnabler(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.btnPercent.setEnabled(true);
    }
}
