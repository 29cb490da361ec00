package app.torsavo.ui;

import android.app.Activity;

import torsavo.support.GamePrefs;

/**
 * Diamond balance for the undo controls and the ad rewards.
 */
public class DiamondHelper {
    public static long getDiamondCount() {
        return GamePrefs.getInstance().getDiamondNum();
    }

    public static void spendDiamonds(Activity activity, long count) {
        CoinHelper.spendCoins(activity, count);
    }

    /**
     * Adds amount diamonds with the "+N" notice. Every caller passes notice = true, and
     * CoinHelper.grantCoins always shows it.
     */
    public static void grantDiamonds(Activity activity, String from, int amount, boolean notice) {
        CoinHelper.grantCoins(activity, from, amount);
    }
}
