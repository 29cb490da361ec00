/*
 * Builds a plain text row that shows the item's title, with font padding off, a pixel text size
 * and optional gravity. Size and gravity are read only in createView, so they must be set first.
 * getTextView returns null before that.
 */
package app.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnono.android.game.library.ui.fooclasses.BaseTextView;

import app.util.ResUtils;

import app.common.AppConfig;
import app.torsavo.theme.DimenIds;

public class TextSettingItem extends DialogItem {
    /**
     * A pixel size resolved from dp14 at construction. createView applies it with COMPLEX_UNIT_PX
     * so it is not scaled a second time.
     */
    public int textSize = ResUtils.getDimensionPixels(DimenIds.dp14);
    public TextView textView;
    public int gravity = -1;

    public TextSettingItem(String title) {
        super(title);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        TextView tv = new BaseTextView(context);
        tv.setIncludeFontPadding(false);
        if (titleColor != 0) {
            tv.setTextColor(titleColor);
        } else {
            tv.setTextColor(ResUtils.getColor(AppConfig.theme.textColor));
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setText(title);
        if (gravity != -1) {
            tv.setGravity(gravity);
        }
        textView = tv;
        return tv;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
