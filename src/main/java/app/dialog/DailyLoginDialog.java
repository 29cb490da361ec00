/*
 * Shows a seven-day login reward strip in a themed dialog, with a large label for today's reward
 * below it. The constructor binds the title, confirm and cancel controls, and show() calls
 * fillDays() before displaying the dialog. fillDays() inflates one cell per day from points and
 * dayLabels, picking past, current or future icons relative to the 1-based selectedDay, with heart
 * variants for days in mHeartDays. Today's points also feed the large icon and label. After
 * showing, the large icon's on-screen rectangle is stored in screenBounds, which getScreenBounds()
 * returns; heart days and day text color must be set before show(), since fillDays() reads them
 * then.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.common.AppConfig;
import app.torsavo.theme.ColorIds;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;
import app.ui.LayoutInflaterUtils;
import app.util.MainThreadUtils;
import app.util.ResUtils;

/**
 * Daily login dialog V3
 */
public class DailyLoginDialog extends ThemedDialog {
    /**
     * Assigned in fillDays(); the runnable posted from show() reads it to measure the icon's
     * screen position.
     */
    public ImageView bigIcon;
    /**
     * Holds the large reward icon's rectangle in screen coordinates once show() has run; it stays
     * empty before that. getScreenBounds() returns this same instance, so a caller holding it sees
     * the later update.
     */
    public Rect screenBounds = new Rect();
    public int pointColor = ResUtils.getColor(ColorIds.setting_item_text);
    public int selectedDay;
    /**
     * Read by index 0 to 6 in fillDays(), so it needs at least seven entries, as does points.
     */
    public List<String> dayLabels;
    public int dayTextColor = ResUtils.getColor(ColorIds.setting_item_text);
    public List<Integer> points;
    public View rootParent;
    /**
     * Holds 1-based day numbers; a null list means no day uses the heart icons.
     */
    public List<Integer> mHeartDays;

    public TextView titleView;
    public TextView confirmButton;
    public TextView cancelButton;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;


    public DailyLoginDialog(Context context, String title, int selectedDay, List<Integer> points, List<String> dayLabels) {
        super(context);

        setContentView(LayoutIds.lib_dialog_daily_login_v3);

        View root = findViewById(ViewIds.v_root);
        root.setBackgroundResource(AppConfig.theme.dialogBackground);
        // Making the dialog body clickable makes it consume taps inside it, so only taps outside
        // the body reach rootParent's dismiss listener.
        root.setClickable(true);

        rootParent = findViewById(ViewIds.v_root_parent);
        rootParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        titleView = findViewById(ViewIds.tv_title);
        titleView.setText(title);

        this.selectedDay = selectedDay;
        this.points = points;
        this.dayLabels = dayLabels;

        confirmButton = findViewById(ViewIds.tv_confirm);
        confirmButton.setBackgroundResource(AppConfig.theme.buttonBackground);
        confirmButton.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));
        // Confirm only forwards to confirmListener and never dismisses; the listener decides
        // whether the dialog closes.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        cancelButton = findViewById(ViewIds.tv_cancel);
        // OR-ing the underline flag into the current flags keeps the paint's other flags.
        cancelButton.getPaint().setFlags(cancelButton.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        cancelButton.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));
        // Cancel runs cancelListener if set and then always dismisses, even when no listener was
        // given.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    public Rect getScreenBounds() {
        return screenBounds;
    }

    /**
     * Rebuilds every day cell. removeAllViews() first means a repeated call replaces the cells
     * instead of appending seven more.
     */
    public final void fillDays() {
        LinearLayout layoutDays = findViewById(ViewIds.v_list_container);
        layoutDays.removeAllViews();

        int total = 7;

        int bigRewardPoint = 0;
        for (int i = 0; i < total; i++) {
            View itemView = LayoutInflaterUtils.from(AppConfig.appContext).inflate(LayoutIds.lib_dialog_daily_login_item_v3, layoutDays, false);
            // Zero width with weight 1 splits the row into seven equal columns.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            layoutDays.addView(itemView, lp);

            int point = points.get(i);
            TextView tv = itemView.findViewById(ViewIds.tv_point_value);
            tv.setText("+" + point);
            tv.setTextColor(pointColor);

            TextView tvDay = itemView.findViewById(ViewIds.tv_day_1);
            tvDay.setTextColor(dayTextColor);

            tvDay.setText(dayLabels.get(i));

            ImageView iconDay = itemView.findViewById(ViewIds.iv_icon);

            // i is 0-based and days are 1-based. With selectedDay = 3, cells 0 and 1 are past
            // days, cell 2 is today, and cells 3 to 6 are upcoming.
            if (i == selectedDay - 1) {
                if (isHeartDay(i + 1)) {
                    iconDay.setImageResource(DrawableIds.lib_daily_heart_01);
                } else {
                    iconDay.setImageResource(DrawableIds.lib_daily_01);
                }
                // Only today's cell sets this. If selectedDay is outside 1 to 7, no cell matches
                // and the large label shows "+0".
                bigRewardPoint =point;

            } else if (i < selectedDay - 1){ // before the reward, disabled
                if (isHeartDay(i + 1)) {
                    iconDay.setImageResource(DrawableIds.lib_daily_heart_03);
                } else {
                    iconDay.setImageResource(DrawableIds.lib_daily_03);
                }
                // Past days override the dayTextColor set a few lines above with a fixed color.
                tvDay.setTextColor(0xFFB9FF10);
            } else { // enabled
                if (isHeartDay(i + 1)) {
                    iconDay.setImageResource(DrawableIds.lib_daily_heart_02);
                } else {
                    iconDay.setImageResource(DrawableIds.lib_daily_02);
                }
            }
        }
        bigIcon = findViewById(ViewIds.iv_icon_big);
        // The large icon uses the heart drawable when today is a heart day, otherwise the diamond
        // drawable.
        bigIcon.setImageResource(isHeartReward() ? DrawableIds.lib_toolbar_heart : DrawableIds.lib_toolbar_diamond);
        TextView bigLabel = findViewById(ViewIds.tv_point_value_big);
        bigLabel.setTextColor(pointColor);
        bigLabel.setText("+" + bigRewardPoint);
    }

    public boolean isHeartReward() {
        return isHeartDay(selectedDay);
    }

    public boolean isHeartDay(int day) {
        // A null mHeartDays counts as no heart days, so this returns false instead of throwing.
        return mHeartDays != null && mHeartDays.contains(day);
    }


    public void setDayTextColor(int color) {
        this.dayTextColor = color;
    }

    public void setHeartDays(List days) {
        this.mHeartDays = days;
    }

    public void setPositiveButton(String label, View.OnClickListener listener) {
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(label);
        confirmListener = listener;
    }


    @Override
    public void show() {
        fillDays();
        // Cells are filled before the dialog becomes visible, so it never shows an empty strip.
        super.show(-1);

        // A visible cancel button is hidden for one second and then shown again. The delayed task
        // is posted first but runs 1000 ms later, after the INVISIBLE below has taken effect. A
        // cancel button that is already hidden stays hidden.
        if (cancelButton.getVisibility() == View.VISIBLE) {
            confirmButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cancelButton.setVisibility(View.VISIBLE);
                }
            }, 1000);
            cancelButton.setVisibility(View.INVISIBLE);
        }

        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                bigIcon.getGlobalVisibleRect(screenBounds);
                int[] location = new int[2];
                bigIcon.getLocationOnScreen(location);
                // getGlobalVisibleRect gives the visible size, and offset moves its top-left
                // corner to the icon's screen location. For example, a rect at (40, 100) with a
                // screen location of (40, 160) shifts by (0, 60).
                screenBounds.offset(location[0] - screenBounds.left, location[1] - screenBounds.top);
            }
        });
    }

}
