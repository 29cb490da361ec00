/*
 * Reads strings, colors, dimensions, drawables and bitmaps through the resources of
 * AppConfig.context, so every call needs that context set first. Bitmaps come from
 * MainThreadUtils.drawableToBitmap.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.StringRes;

import app.common.AppConfig;

public class ResUtils {

	/**
	 * Scale 1 keeps the drawable's intrinsic size.
	 */
	public final static Bitmap getBitmap(int resId) {
		return getScaledBitmap(resId, 1);
	}

	public final static Bitmap getScaledBitmap(int resId, float scale) {
		return getBitmapFromResources(AppConfig.context.getResources(), resId, scale);
	}

	public final static Bitmap getBitmapFromResources(Resources res, int resId, float scale) {
		Drawable d = res.getDrawable(resId);
		return MainThreadUtils.drawableToBitmap(d, scale);
	}

	public final static int getColor(int id) {
		return AppConfig.context.getResources().getColor(id);
	}

	public final static int getDimensionPixels(int id) {
		// getDimension returns pixels as a float, and the cast drops the fraction, so 10.5 becomes
		// 10.
		return (int) AppConfig.context.getResources().getDimension(id);
	}

	public final static Drawable getDrawable(int resId) {
		return getDrawableFrom(AppConfig.context.getResources(), resId);
	}

	public final static Drawable getDrawableFrom(Resources res, int resId) {
		return res.getDrawable(resId);
	}


	public final static String getString(@StringRes int resId) {
		// Strings follow the Application context's configuration, which LocaleUtils.setLanguage
		// updates.
		return AppConfig.context.getString(resId);
	}

	public final static String getFormattedString(@StringRes int resId, Object... args) {
		return AppConfig.context.getString(resId, args);
	}
}
