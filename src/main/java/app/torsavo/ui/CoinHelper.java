/*
 * Updates the stored coin count, kept through the diamond getter and setter in GamePrefs, and
 * refreshes the on-screen count when the context is a GameActivity.
 */
package app.torsavo.ui;

import android.app.Activity;
import android.content.Context;

import com.galnono.android.game.torsavo.activity.GameActivity;

import app.reward.CoinGrant;
import torsavo.support.GamePrefs;

public class CoinHelper {
    public static void grantCoins(Activity context, String from, long coins) {
        // Grants are capped at 999: holding 990 and granting 20 stores 999, while CoinGrant still
        // receives 20.
        long total = Math.min(999, GamePrefs.getInstance().getDiamondNum() + coins);
        GamePrefs.getInstance().setDiamondNum(total);
        new CoinGrant(context, from, coins).show();
        if (context instanceof GameActivity) {
            ((GameActivity) context).updateDiamondText();
        }
    }
    public static void spendCoins(Context context, long coins) {
        long total = GamePrefs.getInstance().getDiamondNum() - coins;
        GamePrefs.getInstance().setDiamondNum(total);
        if (context instanceof GameActivity) {
            ((GameActivity) context).updateDiamondText();
        }
    }
}
