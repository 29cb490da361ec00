/*
 * Returns the platform API level the app runs on, as a single place for version checks.
 */
package app.util;

import android.os.Build;

public class SdkUtils {
	
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
}
