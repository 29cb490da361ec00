/*
 * Converts density-independent pixels to pixels with the application's display metrics, truncating
 * the result toward zero.
 */
package app.util;

import android.util.TypedValue;

import app.common.AppConfig;

public class DensityUtils {
	
	public static int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppConfig.context.getResources().getDisplayMetrics());
	}
}
