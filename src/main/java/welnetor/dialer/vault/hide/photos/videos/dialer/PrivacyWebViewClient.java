/*
 * A WebViewClient for the privacy fragment that dismisses the fragment's progress dialog when a
 * page finishes loading. It shows the WebView's error description as a toast when a load fails.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class PrivacyWebViewClient extends WebViewClient  {
	private PrivacyPolicyFragment fragment;
	private Activity activity;
	
	PrivacyWebViewClient(PrivacyPolicyFragment fragment, Activity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Reads the dialog through the fragment field, so it needs PrivacyPolicyFragment to have
		// created progressDialog in onCreateView first.
		fragment.progressDialog.dismiss();
		super.onPageFinished(view, url);

	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
	}
}
