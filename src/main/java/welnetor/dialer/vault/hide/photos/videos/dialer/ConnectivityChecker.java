/*
 * Reports whether an active network is available and connected. It uses one shared instance
 * created when the class loads. Each isConnected call queries the system again. If the query
 * throws, the exception is logged and the last stored result is returned, which is false before
 * any success.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class ConnectivityChecker {


	private static ConnectivityChecker instance = new ConnectivityChecker();

	private boolean connected = false;

	private ConnectivityManager connectivityManager;

	public static ConnectivityChecker getInstance(Context ctx) {

 
		
		
		return instance;

	}

	public final boolean isConnected(Context ctx) {

		try {
			connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
			connected = netInfo != null && netInfo.isAvailable() && netInfo.isConnected();


		}
		catch (Exception e) {

			System.out.println("CheckConnectivity Exception: " + e.getMessage());
			Log.v("connectivity", e.toString());

		}

		return connected;
	}
}
