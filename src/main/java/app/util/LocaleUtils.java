/*
 * Stores the app's chosen language tag in private preferences and applies it through AppCompat and
 * the Application resources. getLocale prefers the stored tag, then falls back to the first
 * AppCompat application locale, then to the default locale. showLanguageDialog keeps a static
 * listener, which setLanguage notifies before recreating the activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import app.common.AppConfig;
import app.dialog.LocaleDialog;

public class LocaleUtils {

    /**
     * Shared by all callers. Each showLanguageDialog call replaces it, and setLanguage notifies
     * whichever listener was set last.
     */
    public static OnLanguageChangedListener listener;

    public interface OnLanguageChangedListener {
        void onLanguageChanged(String languageId);
    }

    public static Locale getLocale() {
        // Before AppConfig.context is set, the stored choice cannot be read and the system locale
        // is used instead.
        if (AppConfig.context != null) {
            SharedPreferences sp = AppConfig.context.getSharedPreferences("app_locale_prefs", Context.MODE_PRIVATE);
            String tag = sp.getString("language", null);
            if (tag != null) {
                return Locale.forLanguageTag(tag);
            }
        }
        return getSystemLocale();
    }

    public static int getLanguageFlagResId() {
        return LocaleDialog.findLanguageResource(getLocale());
    }

    public static Locale getSystemLocale() {
        LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
        return appLocales.isEmpty() ? Locale.getDefault() : appLocales.get(0);
    }

    public static void setLanguage(Activity activity, String tag) {
    	// apply writes to disk asynchronously, but the in-memory preferences already hold the tag,
    	// so getLocale sees it immediately.
    	AppConfig.context.getSharedPreferences("app_locale_prefs", Context.MODE_PRIVATE).edit().putString("language", tag).apply();
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag));
        activity.getApplication().getResources().getConfiguration().setLocale(Locale.forLanguageTag(tag));
        // Only an applied configuration changes the texts, those read through the Application
        // context (ResUtils) among them.
        Resources res = activity.getApplication().getResources();
        res.updateConfiguration(res.getConfiguration(), res.getDisplayMetrics());
        if (listener != null) {
            listener.onLanguageChanged(tag);
        }
        // recreate comes last so that the new activity instance reads the updated configuration.
        activity.recreate();
    }

    public static void showLanguageDialog(Activity context, OnLanguageChangedListener listener, float radius) {
        new LocaleDialog(context, radius).show();
        LocaleUtils.listener = listener;
    }
}
