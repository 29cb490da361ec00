package torsavo.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.util.AppStoreUtils;

public class TorsaVoUtils {

    public static final String MORE_GAMES_URL = "https://play.google.com/store/apps/developer?id=galnono";

    /**
     * Gate for the Play buttons of the statistics dialog. Play services availability is checked by
     * the caller (a resolvable error still shows them), so this only asks whether the activity
     * can still host the Play screens.
     */
    public static boolean canShowLeaderboards(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Opens the developer's store listing, in the Play Store when it is installed.
     */
    public static void openMoreGames(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES_URL));
        if (AppStoreUtils.isGooglePlayInstalled(activity)) {
            intent.setPackage("com.android.vending");
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
