/*
 * Shows a message dialog with one confirm button once recordTap has been called maxClicks times in
 * quick succession. Each tap cancels and re-posts resetTask on the Handler, so a pause longer than
 * 500 ms starts the count again from zero.
 */
package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.util.ResUtils;

import app.common.StringIds2;

public class ClickCountDialog extends MessageDialog {
    public Handler handler = new Handler();
    public int clickCount;
    public int maxClicks;

    public ClickCountDialog(Context context, String message) {
        this(context, 5, message);
    }

    public ClickCountDialog(Context context, int times, String message) {
        super(context, ResUtils.getString(StringIds2.lib_hint), message);
        setPositiveButton(StringIds2.lib_button_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.maxClicks = times;
    }

    // Clears the tap count once taps stop for 500 ms.
    public final Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            clickCount = 0;
        }
    };

    /**
     * With maxClicks 5, five taps, each within 500 ms of the last, show the dialog as
     * non-cancelable, so only confirm closes it. The count then restarts at zero.
     */
    public void recordTap() {
        handler.removeCallbacks(resetTask);
        clickCount++;

        if (clickCount >= maxClicks) {
            setCancelable(false);
            show();
            clickCount = 0;
        }

        handler.postDelayed(resetTask, 500);
    }
}
