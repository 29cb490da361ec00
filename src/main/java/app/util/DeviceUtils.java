package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import app.common.AppConfig;

/**
 * Sizes are in pixels.
 */
public class DeviceUtils {

	/**
	 * A phone has a smallest screen width under 600 dp; anything wider counts as a tablet.
	 */
	public static boolean isPhone(Context context) {
		return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
	}

	public static boolean isTablet(Context context) {
		return !isPhone(context);
	}

	/**
	 * Needs AppConfig.context set.
	 */
	public static boolean isLowPerformance() {
		ActivityManager am = (ActivityManager) AppConfig.context.getSystemService(Context.ACTIVITY_SERVICE);
		return am.isLowRamDevice();
	}

	/**
	 * Height of the area the activity's windows can use, without the system bars.
	 */
	public static int getWindowHeight(Activity activity) {
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		return size.y;
	}

	/**
	 * Full height of the screen, system bars included.
	 */
	public static int getScreenHeight(Context context) {
		Point size = new Point();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
		return size.y;
	}

	/**
	 * 0 when the system names no status bar height.
	 */
	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
