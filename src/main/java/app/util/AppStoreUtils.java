/*
 * Opens the Play store page for a package and asks the package manager about installed packages
 * and this app's label. openInStore resolves its intent before starting it and reports success as
 * a boolean. The other methods turn lookup failures into null or false instead of throwing.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

public class AppStoreUtils {
	public static boolean openInStore(Context context, String packageName) {
		try {
			Intent appStoreIntent = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse("market://details?id=" + packageName))
					.setPackage("com.android.vending");
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			if (appStoreIntent.resolveActivity(context.getPackageManager()) != null) {
				browserIntent.setPackage("com.android.vending");
			}

			// The doubled percent signs leave a literal %3D and %26 after formatting. The whole
			// referrer therefore reaches the store as one encoded parameter, whose utm_source is
			// the calling app's own package.
			String googlePlayStorePattern = "https://play.google.com/store/apps/details?id=%s&referrer=utm_source%%3D%s%%26utm_medium%%3Dinstall%%26utm_term%%3Dfv";
			browserIntent.setData(Uri.parse(String.format(googlePlayStorePattern, packageName, context.getPackageName())));
			// False is returned when nothing resolves the https intent, so callers can tell that
			// no page was opened.
			if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(browserIntent);
				return true;
			}
		} catch (ActivityNotFoundException e) {
			Log.e("ApplicationUtils", "GooglePlay Intent not found");
		}

		return false;
	}

	public synchronized static String getAppName(Context context) {
		int appNameResId;

		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			// labelRes is zero when the label was not given as a resource. getString then throws,
			// and the catch below makes the result null.
			appNameResId = packageInfo.applicationInfo.labelRes;
			return context.getResources().getString(appNameResId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		PackageInfo packageInfo = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			// getPackageInfo throws for a package that is not installed, which leaves packageInfo
			// null and the result false.
			packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (Exception e) {
		}
		return packageInfo != null;
	}

	public static boolean isGooglePlayInstalled(Context context) {
		return isPackageInstalled(context, "com.android.vending");
	}
}
