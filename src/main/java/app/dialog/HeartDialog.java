/*
 * Shows a themed dialog with a heart count, a timer and two action buttons, plus a third button
 * that is styled and then hidden. The constructor stores maxHearts and canUseHeart, styles the
 * views and ends by calling refreshState. Callers can call refreshState again to update the count,
 * the timer text and which buttons are enabled. Once stopped is true, refreshState returns without
 * touching any view. The caller attaches click handlers after construction through
 * setFirstConfirmListener and setSecondConfirmListener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.DateUtils;
import app.util.ResUtils;

import app.common.AppConfig;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class HeartDialog extends ThemedDialog {
    public static int[] heartIds = new int[]{ViewIds.iv_heart, ViewIds.iv_heart_1, ViewIds.iv_heart_2, ViewIds.iv_heart_3};
    public static int[] heartCountIds = new int[]{ViewIds.tv_heart_1_x, ViewIds.tv_heart_2_x, ViewIds.tv_heart_3_x};
    public static int[] heartAddIds = new int[]{ViewIds.iv_heart_1_x, ViewIds.iv_heart_2_x, ViewIds.iv_heart_3_x};
    public boolean canUseHeart = false;
    public long maxHearts;
    public boolean stopped = false;
    public Rect rect = new Rect();
    public TextView heartNumText;
    public TextView timeText;
    public View timeContainer;
    public View confirm1Layout;
    public View confirm2Layout;
    public TextView descText;

    public HeartDialog(Context context, long heart, long duration, long maxHearts, boolean canUseHeart) {
        // Delegates with an empty title, which the full constructor treats as no title, so the
        // layout's own title text stays.
        this(context, heart, duration, maxHearts, canUseHeart, "");
    }

    public void setSecondConfirmListener(View.OnClickListener listener) {
        // A null listener hides the second button instead of clearing its handler. A later
        // non-null call sets the handler but does not make the button visible again.
        if (listener == null) {
            confirm2Layout.setVisibility(View.GONE);
            return;
        }
        confirm2Layout.setOnClickListener(listener);
    }

    public void setFirstConfirmListener(View.OnClickListener listener) {
        // Unlike the second button, null is passed straight through here, which removes any
        // earlier handler and leaves the button visible.
        confirm1Layout.setOnClickListener(listener);
    }

    public void refreshState(long heart, long duration) {
        if (stopped) {
            return;
        }

        heartNumText.setText("" + heart);
        // duration is divided by 1000 with integer division before formatting, so 90500 becomes 90
        // and any remainder below 1000 is dropped.
        timeText.setText(DateUtils.formatDuration(duration / 1000));

        // A heart count at or above maxHearts disables both buttons, as with maxHearts 5 and heart 5.
        // Below it the second button is enabled and the first only when canUseHeart is true.
        // Disabled buttons are shown at half opacity.
        if (heart >= maxHearts) {
            confirm1Layout.setEnabled(false);
            confirm1Layout.setAlpha(0.5f);
            confirm2Layout.setEnabled(false);
            confirm2Layout.setAlpha(0.5f);
        } else {
            if (this.canUseHeart) {
                confirm1Layout.setEnabled(true);
                confirm1Layout.setAlpha(1f);
            } else {
                confirm1Layout.setEnabled(false);
                confirm1Layout.setAlpha(0.5f);
            }
            confirm2Layout.setEnabled(true);
            confirm2Layout.setAlpha(1f);
        }
    }

    public HeartDialog(Context context, long heart, long duration, long maxHearts, boolean canUseHeart, String title) {
        super(context);
        this.maxHearts = maxHearts;
        this.canUseHeart = canUseHeart;
        setContentView(LayoutIds.lib_dialog_heart);
        findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.rootBackground);

        TextView titleText = findViewById(ViewIds.tv_title);
        titleText.setTextColor(ResUtils.getColor(AppConfig.theme.primaryTextColor));
        // A null or empty title keeps whatever text the layout gives tv_title.
        if (title != null && title.length() > 0) {
            titleText.setText(title);
        }

        heartNumText = findViewById(ViewIds.tv_heart_num);
        heartNumText.setTextColor(ResUtils.getColor(AppConfig.theme.primaryTextColor));

        confirm1Layout = findViewById(ViewIds.v_confirm_1);
        confirm1Layout.setBackgroundResource(AppConfig.theme.confirm1Background);
        ((TextView) findViewById(ViewIds.tv_heart_1_x)).setText("1");
        // The height is applied only for a positive theme value, by editing the existing layout
        // params in place; the same check repeats for each button.
        if (AppConfig.theme.buttonHeight > 0) {
            ViewGroup.LayoutParams lp = confirm1Layout.getLayoutParams();
            lp.height = AppConfig.theme.buttonHeight;
        }

        confirm2Layout = findViewById(ViewIds.v_confirm_2);
        confirm2Layout.setBackgroundResource(AppConfig.theme.confirmBackground);
        ((TextView) findViewById(ViewIds.tv_heart_2_x)).setText("1");
        ((TextView) findViewById(ViewIds.tv_text_2)).setText("-2");
        if (AppConfig.theme.buttonHeight > 0) {
            ViewGroup.LayoutParams lp = confirm2Layout.getLayoutParams();
            lp.height = AppConfig.theme.buttonHeight;
        }

        View confirm3Layout = findViewById(ViewIds.v_confirm_3);
        // This button is hidden at once, but its background, labels and height are still set
        // below.
        confirm3Layout.setVisibility(View.GONE);
        confirm3Layout.setBackgroundResource(AppConfig.theme.cancelBackground);
        ((TextView) findViewById(ViewIds.tv_heart_3_x)).setText("5");
        ((TextView) findViewById(ViewIds.tv_text_3)).setText("0.99");
        if (AppConfig.theme.buttonHeight > 0) {
            ViewGroup.LayoutParams lp = confirm3Layout.getLayoutParams();
            lp.height = AppConfig.theme.buttonHeight;
        }

        timeContainer = findViewById(ViewIds.v_heart_time_container);
        timeText = timeContainer.findViewById(ViewIds.tv_heart_time);
        // refreshState reads heartNumText, timeText and both confirm layouts and compares against
        // maxHearts, so all of them must be set before this call.
        refreshState(heart, duration);

        // Looked up after refreshState, which does not use it.
        descText = findViewById(ViewIds.tv_heart_1_x_desc);
    }
}
