/*
 * Builds a themed confirmation dialog that shows a title, a label, a diamond amount and a confirm
 * and cancel pair, with each view colored from the shared AppConfig.theme. The constructor
 * inflates the layout and keeps the amount text, the confirm layout and the cancel text in fields.
 * setDiamondNum, setPositiveButton and setNegativeButton later write into those fields, so they
 * depend on the constructor having run. Each button has a fixed wrapper listener that forwards the
 * tap to positiveListener or negativeListener; the setters can swap these at any time, and a null
 * one makes the tap do nothing.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ResUtils;

import app.common.AppConfig;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class DiamondUnlockDialog extends ThemedDialog {
    public View confirmLayout;
    public View cancelLayout;
    /**
     * The wrapper on confirmLayout reads this field at click time, so assigning a new listener
     * takes effect without registering it again.
     */
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public TextView diamondNumText;
    public TextView cancelText;

    public DiamondUnlockDialog(Context context, String title, String currentLabel, long diamondNum, String buyDesc) {
        super(context);
        setContentView(LayoutIds.lib_dialog_diamond_unlock);
        findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.rootBackground);

        TextView titleView = (TextView) findViewById(ViewIds.tv_title);
        titleView.setText(title);
        titleView.setTextColor(ResUtils.getColor(AppConfig.theme.primaryTextColor));

        TextView current = (TextView) findViewById(ViewIds.tv_current);
        current.setTextColor(ResUtils.getColor(AppConfig.theme.primaryTextColor));
        current.setText(currentLabel);

        diamondNumText = findViewById(ViewIds.tv_diamond_num);
        diamondNumText.setTextColor(ResUtils.getColor(AppConfig.theme.primaryTextColor));
        // setDiamondNum writes into diamondNumText, so the field must be assigned on the line
        // above before this call.
        setDiamondNum(diamondNum);

        ImageView iconView = (ImageView) findViewById(ViewIds.iv_diamond);
        iconView.setImageResource(AppConfig.theme.diamondIconRes);

        confirmLayout = findViewById(ViewIds.v_confirm);
        // A non-empty buyDesc is shown in red inside parentheses, so "abc" becomes "(abc)", and
        // the second diamond icon on the confirm button is hidden. Otherwise that icon gets the
        // theme diamond image and the notice view keeps whatever state the layout gives it.
        if (!TextUtils.isEmpty(buyDesc)) {
            TextView textView = (TextView) findViewById(ViewIds.tv_not_enough_diamonds);
            textView.setTextColor(Color.RED);
            textView.setText("(" + buyDesc + ")");
            textView.setVisibility(View.VISIBLE);
            confirmLayout.findViewById(ViewIds.iv_diamond_2).setVisibility(View.GONE);
        } else {
            ImageView iconView2 = (ImageView) confirmLayout.findViewById(ViewIds.iv_diamond_2);
            iconView2.setImageResource(AppConfig.theme.diamondIconRes);
        }
        confirmLayout.setBackgroundResource(AppConfig.theme.confirmBackground);
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });

        ((TextView)confirmLayout.findViewById(ViewIds.tv_diamond_num2)).setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));

        cancelLayout = findViewById(ViewIds.v_cancel);
        cancelLayout.setBackgroundResource(AppConfig.theme.cancelBackground);
        cancelText = (TextView) findViewById(ViewIds.tv_cancel);
        cancelText.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            }
        });
    }

    public void setDiamondNum(long num) {
        // The number is shown as its plain decimal string with no grouping, so 12000 becomes
        // "12000".
        diamondNumText.setText("" + num);
    }

    public void setNegativeButton(String title, View.OnClickListener listener) {
        cancelText.setVisibility(View.VISIBLE);
        cancelText.setText(title);
        negativeListener = listener;
    }

    public void setPositiveButton(String title, View.OnClickListener listener) {
        confirmLayout.setVisibility(View.VISIBLE);
        ((TextView)confirmLayout.findViewById(ViewIds.tv_diamond_num2)).setText(title);
        positiveListener = listener;
    }
}
