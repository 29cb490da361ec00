package config;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppConfig;

/**
 * Promotion flags of the game screen and the settings menu, kept in the private "promotion"
 * preferences: the badge on the game icon (shown until the announcement behind it has been
 * viewed), the red dot, and the more-games row of the settings menu with its own dot. The settings
 * icon has a badge while that row has its dot. No remote key sets these flags in this build;
 * apply() stores the defaults of the ones not yet stored after each config update.
 */
public class AdConfigApplier {
    public static final String KEY_BADGE_VIEWED = "KEY_BADGE_VIEWED";
    public static final String KEY_DOT_ENABLED = "KEY_DOT_ENABLED";
    public static final String KEY_MORE_GAMES_VISIBLE = "KEY_MORE_GAMES_VISIBLE";
    public static final String KEY_MORE_GAMES_DOT = "KEY_MORE_GAMES_DOT";

    public static SharedPreferences getPrefs() {
        return AppConfig.context.getSharedPreferences("promotion", Context.MODE_PRIVATE);
    }

    public static void apply() {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_BADGE_VIEWED)) {
            editor.putBoolean(KEY_BADGE_VIEWED, false);
        }
        if (!prefs.contains(KEY_DOT_ENABLED)) {
            editor.putBoolean(KEY_DOT_ENABLED, true);
        }
        if (!prefs.contains(KEY_MORE_GAMES_VISIBLE)) {
            editor.putBoolean(KEY_MORE_GAMES_VISIBLE, true);
        }
        if (!prefs.contains(KEY_MORE_GAMES_DOT)) {
            editor.putBoolean(KEY_MORE_GAMES_DOT, true);
        }
        editor.apply();
    }

    public static boolean isGameBadgeShown() {
        return !getPrefs().getBoolean(KEY_BADGE_VIEWED, false);
    }

    public static void onBadgeViewed() {
        getPrefs().edit().putBoolean(KEY_BADGE_VIEWED, true).apply();
    }

    public static boolean isDotEnabled() {
        return getPrefs().getBoolean(KEY_DOT_ENABLED, true);
    }

    public static void setDotEnabled(boolean enabled) {
        getPrefs().edit().putBoolean(KEY_DOT_ENABLED, enabled).apply();
    }

    public static boolean isSettingsBadgeShown() {
        return isMoreGamesVisible() && isMoreGamesDot();
    }

    public static boolean isMoreGamesVisible() {
        return getPrefs().getBoolean(KEY_MORE_GAMES_VISIBLE, true);
    }

    public static boolean isMoreGamesDot() {
        return getPrefs().getBoolean(KEY_MORE_GAMES_DOT, true);
    }

    public static void setMoreGamesDot(boolean show) {
        getPrefs().edit().putBoolean(KEY_MORE_GAMES_DOT, show).apply();
    }
}
