package app.util;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Keeps the system bars hidden while a dialog window shows: the window takes no focus while it is
 * shown, so it cannot bring the bars back, gets the immersive flags, then takes focus again. Each
 * step has two names, which do the same.
 */
public class WindowUtils {

	public static void beforeShow(Window window) {
		window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	public static void applyWindowStyle(Window window) {
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	public static void afterShow(Window window) {
		window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	public static void prepareForShow(Window window) {
		beforeShow(window);
	}

	public static void hideSystemBars(Window window) {
		applyWindowStyle(window);
	}

	public static void restoreAfterShow(Window window) {
		afterShow(window);
	}
}
