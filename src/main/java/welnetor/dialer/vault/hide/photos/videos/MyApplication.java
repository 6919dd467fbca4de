/*
 * Application-wide ad helper. It keeps a static instance for activities, adds banners to a given
 * layout, and rations interstitial ads. Every ad step is skipped once the remove-ads purchase flag
 * is set. onCreate stores the instance and preloads an interstitial. maybeShowInterstitial passes
 * every third call to showInterstitialAd, which shows a loaded ad only on alternate calls.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

public class MyApplication extends Application {

	/**
	 * Set in onCreate, before any activity can call getInstance.
	 */
	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	private int showCounter = 0;
	/**
	 * Counts calls that reach showInterstitialAd. Its parity decides between showing an ad and
	 * reloading one.
	 */
	private int adCount = 0;

	InterstitialAd interstitialAd;

	static void loadInterstitialAd(MyApplication application) {
		application.interstitialAd.loadAd();
	}

	void initInterstitialAds() {
		createInterstitialAd();
		loadInterstitialAd(this);
	}

	/**
	 * Replaces the interstitialAd field with a new ad that has its own callback listener, and
	 * returns the same object.
	 */
	private InterstitialAd createInterstitialAd() {
		interstitialAd = new InterstitialAd(
				this, getResources().getString(R.string.inter));
		AdCallbackListener listener = new AdCallbackListener(this);
		interstitialAd.setAdListener(listener);
		return interstitialAd;
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		if (activeNetworkInfo != null
				&& connectivityManager.getActiveNetworkInfo()
						.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * The banner view is added even when offline. Without a network, only the container is hidden
	 * and no load is started.
	 */
	public final void loadBannerAd(LinearLayout layout) {
		if (!DataSpec.isRemoveAdsPurchased(this)) {
			AdView bannerView = new AdView(
					this, getResources().getString(R.string.banner),
					AdSize.BANNER_HEIGHT_50);

			layout.addView(bannerView);

			if (isNetworkAvailable()) {
				layout.setVisibility(View.VISIBLE);
				bannerView.loadAd();
			} else {
				layout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Exceptions from the ad library are logged rather than passed to the calling activity.
	 */
	public final void showInterstitialAd() {
		if (!DataSpec.isRemoveAdsPurchased(this)) {
			try {
				// a loaded ad is shown only on every second call, otherwise a new one is loaded
				if (null == interstitialAd || !interstitialAd.isAdLoaded()
						|| adCount % 2 != 0) {
					interstitialAd = createInterstitialAd();
					interstitialAd.loadAd();
				} else {
					interstitialAd.show();
				}
				adCount++;
			} catch (Exception e) {
				Log.e("adshandler", e.getMessage());
			}
		}
	}

	/**
	 * Only calls 1, 4, 7 and so on reach showInterstitialAd. Together with its alternation, call 1
	 * can show a loaded ad, call 4 reloads, and call 7 can show again.
	 */
	public final void maybeShowInterstitial() {
		if (showCounter % 3 == 0) {
			showInterstitialAd();
		}
		showCounter++;

	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		if(!DataSpec.isRemoveAdsPurchased(this)){
			interstitialAd = createInterstitialAd();
			interstitialAd.loadAd();
		}
	}
}
