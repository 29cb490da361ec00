package app.heart;

import android.app.Activity;
import android.widget.Toast;

import app.util.ToastUtils;

/**
 * The "+N hearts" notice of a heart grant, naming where the hearts come from. The count itself is
 * set by the caller.
 */
public class HeartGrant {
    public Activity activity;
    public String from;
    public long count;

    public HeartGrant(Activity activity, String from, long count) {
        this.activity = activity;
        this.from = from;
        this.count = count;
    }

    public void run() {
        ToastUtils.showToast(from + "  +" + count + " \u2764", Toast.LENGTH_SHORT);
    }

    public void execute() {
        run();
    }
}
