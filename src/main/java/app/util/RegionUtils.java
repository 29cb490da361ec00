/*
 * Tells whether the default locale's country is China, ignoring case.
 */
package app.util;

import java.util.Locale;

public class RegionUtils {
	public static boolean isChinaRegion() {
		String defaultRegion = Locale.getDefault().getCountry();
		return "CN".equalsIgnoreCase(defaultRegion);
	}
}
