package app.heart;

import android.app.Activity;
import android.widget.Toast;

import app.util.ToastUtils;

/**
 * The "+N hearts" notice of a heart grant, naming where the hearts come from. The count itself is
 * set by the caller.
 */
public class HeartUseTask {
    public Activity activity;
    public String campaign;
    public long count;

    public HeartUseTask(Activity activity, String campaign, long count) {
        this.activity = activity;
        this.campaign = campaign;
        this.count = count;
    }

    public void run() {
        ToastUtils.showToast(campaign + "  +" + count + " \u2764", Toast.LENGTH_SHORT);
    }

    public void execute() {
        run();
    }
}
