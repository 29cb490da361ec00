/*
 * Reports whether the device has an active network. It uses NetworkCapabilities from Android M on
 * and the older NetworkInfo API before that.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

public class NetworkUtils {
	
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (SdkUtils.getSdkVersion() >= Build.VERSION_CODES.M) {
			Network network = connMgr.getActiveNetwork();
			NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(network);
			// With no active network, getNetworkCapabilities returns null, which counts as not
			// connected. The INTERNET capability means the network is meant to reach the internet,
			// not that access was validated.
			return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		} else {
			return connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isConnected();
		}
	}
}
