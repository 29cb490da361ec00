/*
 * Shows toasts with the application context from any thread. When called off the main thread it
 * posts through MainThreadUtils, and it swallows every failure.
 */
package app.util;

import android.widget.Toast;

import app.common.AppConfig;

public class ToastUtils {

	public static void showToastResource(int resId, int duration) {
		try {
			// An unknown resource id throws here, and no toast appears.
			showToast(AppConfig.context.getText(resId), duration);
		} catch (Throwable throwable) {
		}
	}

	public static void showToast(final CharSequence message, final int duration) {
		try {
			// Off the main thread the toast is queued, and the method returns before it shows.
			if (!MainThreadUtils.isMainThread()) {
				MainThreadUtils.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						try {
							Toast.makeText(AppConfig.context, message, duration).show();
						} catch (Throwable throwable) {
							throwable.printStackTrace();
						}
					}
				});
				return;
			} else {
				Toast.makeText(AppConfig.context, message, duration).show();
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
}
