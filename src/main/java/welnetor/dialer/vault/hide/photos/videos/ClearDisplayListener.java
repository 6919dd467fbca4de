/*
 * Click handler that clears the calculator screen by setting its answer text to an empty string.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.view.View;

final class ClearDisplayListener implements View.OnClickListener {


	private CalculatorActivity activity;

	ClearDisplayListener(CalculatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.answerText.setText("");
	}
}
