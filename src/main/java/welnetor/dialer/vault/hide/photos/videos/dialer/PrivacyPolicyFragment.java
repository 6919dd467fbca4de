/*
 * Shows the privacy policy page in a WebView with JavaScript enabled. When ConnectivityChecker
 * reports a connection, it opens a non-cancelable "Please wait..." dialog and starts the load.
 * PrivacyWebViewClient then closes the dialog when the page finishes and turns load errors into
 * toasts. With no connection, only a toast is shown and the dialog never opens.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import welnetor.dialer.vault.hide.photos.videos.R;

/**
 * privacy policy external link
 *
 */
@SuppressLint("NewApi")
public final class PrivacyPolicyFragment extends Fragment {

	/**
	 * Package-visible so PrivacyWebViewClient can dismiss it from onPageFinished.
	 */
	ProgressDialog progressDialog;
	private WebView webView;

	public PrivacyPolicyFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_fragment_privacy,
				container, false);

		this.progressDialog = new ProgressDialog(getActivity(),
				AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		this.progressDialog.setMessage("Please wait...");
		// Not cancelable, so the user cannot close it; only the page-finished callback dismisses
		// it.
		this.progressDialog.setCancelable(false);

		webView = (WebView) rootView.findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);

		final Activity activity = getActivity();
		// The client must be set before loadUrl so the finish and error callbacks fire for this
		// load.
		webView.setWebViewClient(new PrivacyWebViewClient(this, activity));
		if (ConnectivityChecker.getInstance(
				getActivity().getApplicationContext()).isConnected(
				getActivity().getApplicationContext())) {
			// Shown before loadUrl so the finish callback always has an open dialog to dismiss.
			this.progressDialog.show();
			webView.loadUrl("https://policy.example/home");
		} else {
			Toast.makeText(getActivity().getApplicationContext(),
					"Please connect to internet! ", Toast.LENGTH_SHORT).show();
		}

		return rootView;
	}
}
