/*
 * Posts work to the main thread through one lazily created Handler, and converts drawables to
 * bitmaps. The piracy dialog is shown through that Handler, reads its texts through ResUtils and
 * sends the user to the store through AppStoreUtils. checkSignature hands the context to
 * NativeUtils.
 */
package app.util;

import app.dialog.MessageDialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.galnono.android.utils.NativeUtils;

import app.common.StringIds2;

public class MainThreadUtils {
	public static Handler mainHandler = null;

	/**
	 * Guards the creation of mainHandler in getMainHandler.
	 */
	public static Object lock = new Object();

	public static String getCountryCode(Context context) {
		// The country of that context's configuration locale, which can be an empty string.
		return context.getResources().getConfiguration().locale.getCountry();
	}
	
	/**
	 * A BitmapDrawable returns its own bitmap at its own size and ignores scale. Other drawables
	 * are drawn at their intrinsic size times scale, so 48x48 at 1.5 becomes 72x72.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable, float scale) {
		if (drawable == null) {
			return null;
		} else if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}

		final Bitmap bitmap = Bitmap.createBitmap((int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	public static Handler getMainHandler() {
		// Double-checked creation: the first test skips the lock once the Handler exists, and the
		// second keeps two racing threads from each creating one.
		if (mainHandler == null) {
			synchronized (lock) {
				if (mainHandler == null) {
					mainHandler = new Handler(Looper.getMainLooper());
				}
			}
		}
		return mainHandler;
	}

	public static boolean isMainThread() {
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}

	public static boolean isAllowedPackage(String packageName) {
		// False when the name contains any of the three substrings, matched case-sensitively.
		return !packageName.contains("play") && !packageName.contains("monkey") && !packageName.contains("inner");
    }

    public static void showPiracyDialog(Context context) {
			// Posted rather than run directly, so the dialog is built on the main thread even when
			// called from a worker.
			MainThreadUtils.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					MessageDialog dialog = new MessageDialog(context, ResUtils.getString(StringIds2.lib_hint), ResUtils.getString(StringIds2.lib_piracy_notify));
					dialog.setNegativeButton(ResUtils.getString(StringIds2.lib_button_cancel), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (context instanceof Activity) {
								((Activity) context).finish();
							} else {
								// Without an Activity to finish, the cancel button ends the whole
								// process.
								System.exit(0);
							}
						}
					});
					dialog.setPositiveButton(ResUtils.getString(StringIds2.lib_button_confirm), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AppStoreUtils.openInStore(context, context.getPackageName());
						}
					});
					// Not cancelable, so the back key or an outside tap cannot dismiss it; only
					// the two buttons act.
					dialog.setCancelable(false);
					dialog.show();
				}
			});
		
	}
	
	public static void removeFromMainThread(Runnable r) {
		getMainHandler().removeCallbacks(r);
	}

	public static void runOnMainThread(Runnable r) {
		// post queues the runnable even when called on the main thread, so it runs after the
		// current message, never inline.
		getMainHandler().post(r);
	}

	public static void runOnMainThreadDelayed(Runnable r, long delay) {
		getMainHandler().postDelayed(r, delay);
	}

	public static void checkSignature(Context context) {
		NativeUtils.signatureCheck(context);
	}

	/**
	 * An interruption ends the sleep early without throwing.
	 */
	public static void sleepQuietly(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException ignored) {
			// Ignore
		}
	}
}
