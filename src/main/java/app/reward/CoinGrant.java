package app.reward;

import android.app.Activity;
import android.widget.Toast;

import app.torsavo.theme.StringIds;
import app.util.ResUtils;
import app.util.ToastUtils;

/**
 * The "+N diamonds" notice of a grant, naming where the diamonds come from.
 */
public class CoinGrant {
    public Activity activity;
    public String from;
    public long coins;

    public CoinGrant(Activity activity, String from, long coins) {
        this.activity = activity;
        this.from = from;
        this.coins = coins;
    }

    public void show() {
        ToastUtils.showToast(from + "  +" + coins + " " + ResUtils.getString(StringIds.lib_diamond),
                Toast.LENGTH_SHORT);
    }
}
