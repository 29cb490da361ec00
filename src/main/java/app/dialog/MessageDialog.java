/*
 * Builds a themed dialog with an optional title and icon, a message and up to two buttons. The
 * constructor inflates the layout, applies the theme's backgrounds, colours and button height, and
 * hides the cancel button. Click handlers are installed once and forward to the listener fields.
 * setPositiveButton and setNegativeButton can therefore show a button and swap its listener at any
 * time after construction.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ResUtils;
import app.common.AppConfig;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class MessageDialog extends ThemedDialog {

    public LinearLayout titleRow;
    public TextView tvCancel;
    public TextView tvTitle;
    private ImageView ivTitle;
    private View vBottomBtnLayout;
    private TextView tvConfirm;
    private TextView tvMessage;
    private View.OnClickListener negativeBtnListener;
    private View.OnClickListener positiveBtnListener;

    public MessageDialog(final Context c, String title, String msg) {
        super(c);
        setContentView(LayoutIds.lib_dialog_message);
        if (TextUtils.isEmpty(title))
            ((TextView) findViewById(ViewIds.tv_title)).setVisibility(View.GONE);
        else
            ((TextView) findViewById(ViewIds.tv_title)).setText(title);
        ivTitle = (ImageView) findViewById(ViewIds.iv_title);
        titleRow = (LinearLayout) findViewById(ViewIds.title_row);
        tvMessage = (TextView) findViewById(ViewIds.tv_message);
        tvMessage.setText(msg);
        findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.dialogBackground);

        vBottomBtnLayout = findViewById(ViewIds.bottom_btn_layout);

        tvConfirm = (TextView) findViewById(ViewIds.tv_confirm);
        tvConfirm.setBackgroundResource(AppConfig.theme.positiveButtonBackground);
        tvConfirm.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));

        tvCancel = (TextView) findViewById(ViewIds.tv_cancel);
        tvCancel.setBackgroundResource(AppConfig.theme.negativeButtonBackground);
        tvCancel.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));

        // Heights change only when the theme gives a positive value; otherwise the layout's own
        // heights stay.
        if (AppConfig.theme.buttonHeight > 0) {
            tvConfirm.getLayoutParams().height = AppConfig.theme.buttonHeight;
            tvCancel.getLayoutParams().height = AppConfig.theme.buttonHeight;
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so a null listener makes the button do nothing.
                if (positiveBtnListener != null)
                    positiveBtnListener.onClick(v);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeBtnListener != null)
                    negativeBtnListener.onClick(v);
            }
        });
        // Cancel stays hidden until setNegativeButton is called.
        tvCancel.setVisibility(View.GONE);

        // Only null hides the message; an empty string, unlike an empty title, leaves the view
        // visible.
        if (msg == null) {
            ((TextView) findViewById(ViewIds.tv_message)).setVisibility(View.GONE);
        }

        // Applies the theme text colour to title and message after all other setup.
        setTextColor(ResUtils.getColor(AppConfig.theme.textColor));
    }

    public TextView getNegativeButton() {
        return tvCancel;
    }

    public TextView getPositiveButton() {
        return tvConfirm;
    }

    /**
     * A later setPositiveButton or setNegativeButton call makes the layout visible again.
     */
    public void setBottomBtnLayoutVisibility(boolean visible) {
        vBottomBtnLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Overrides the theme button colour on both buttons, including a hidden one.
     */
    public void setButtonTextColor(int color) {
        tvCancel.setTextColor(color);
        tvConfirm.setTextColor(color);
    }

    public void setMessageGravity(int gravity) {
        tvMessage.setGravity(gravity);
    }

    /**
     * The resource-id overloads resolve the string and delegate to the String versions.
     */
    public void setNegativeButton(int resId, View.OnClickListener listener) {
        setNegativeButton(ResUtils.getString(resId), listener);
    }

    public void setPositiveButton(int resId, View.OnClickListener listener) {
        setPositiveButton(ResUtils.getString(resId), listener);
    }

    public void setTextColor(int color) {
        ((TextView) findViewById(ViewIds.tv_title)).setTextColor(color);
        ((TextView) findViewById(ViewIds.tv_message)).setTextColor(color);
    }

    /**
     * The cast to FrameLayout.LayoutParams requires the title row to sit inside a FrameLayout.
     */
    public void setTitleAlignToLeft() {
        if (titleRow != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) titleRow.getLayoutParams();
            params.gravity = Gravity.LEFT;
            titleRow.setLayoutParams(params);
        }
    }

    /**
     * Same effect as setTextColor.
     */
    public void setTitleAndMsgColor(int color) {
        ((TextView) findViewById(ViewIds.tv_title)).setTextColor(color);
        ((TextView) findViewById(ViewIds.tv_message)).setTextColor(color);
    }

    /**
     * The icon is shown only when the layout provides the view.
     */
    public void setTitleIcon(int resId) {
        if (ivTitle != null) {
            ivTitle.setImageResource(resId);
            ivTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setNegativeButton(String btnTxt, View.OnClickListener listener) {
        vBottomBtnLayout.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(btnTxt);

        negativeBtnListener = listener;
    }

    public void setPositiveButton(String btnTxt, View.OnClickListener listener) {
        vBottomBtnLayout.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText(btnTxt);

        positiveBtnListener = listener;
    }

}
