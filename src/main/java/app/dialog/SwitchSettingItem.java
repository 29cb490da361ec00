/*
 * Builds a setting row with a name label and a SwitchWidget. The setters only store values and
 * createView reads them once. Checked state, labels, listener and thumb must therefore be set
 * before the view is created, and later changes need a new createView.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.ui.LayoutInflaterUtils;

import com.galnono.android.game.library.ui.view.SwitchWidget;

import app.util.ResUtils;

import app.common.AppConfig;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class SwitchSettingItem extends DialogItem {
    public String offText;
    public View.OnClickListener clickListener;
    public int textColor = 0;
    public String onText;
    public SwitchWidget switchView = null;
    public boolean checked;
    public float itemAlpha = 1.0f;
    public CompoundButton.OnCheckedChangeListener checkListener;
    /**
     * Both colors are resolved from the theme when the item is constructed, so a later theme
     * change does not reach them.
     */
    public int offColor = ResUtils.getColor(AppConfig.theme.textColor);
    public int onColor = ResUtils.getColor(AppConfig.theme.secondaryTextColor);
    public int thumbResId = -1;

    public SwitchSettingItem(String title) {
        super(title);
    }

    public SwitchSettingItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public SwitchSettingItem setSwitchLabels(String onText, String offText) {
        this.onText = onText;
        this.offText = offText;
        return this;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflaterUtils.from(AppConfig.context).inflate(LayoutIds.lib_setting_item_switch, parent, false);
        TextView nameView = (TextView) view.findViewById(ViewIds.tv_name);

        nameView.setText(title);
        if (titleColor != 0) {
            nameView.setTextColor(titleColor);
        } else {
            nameView.setTextColor(ResUtils.getColor(AppConfig.theme.textColor));
        }
        // clickListener is attached only to the name label, not to the switch.
        if (clickListener != null) {
            nameView.setOnClickListener(clickListener);
        }

        switchView = view.findViewById(ViewIds.v_switch_widget);
        // textColor is passed through unchanged, including its default of 0.
        switchView.setTextColor(textColor);
        // If both fields are -1, setColors is skipped and the widget keeps its own colors.
        if (onColor != -1 || offColor != -1) {
            switchView.setColors(onColor, offColor);
        }
        switchView.setTexts(onText, offText);
        switchView.setContentDescription(title);
        // The stored state is applied before checkListener is attached, so the listener is not
        // handed this initial setChecked.
        switchView.setChecked(checked);
        switchView.setOnCheckedChangeListener(checkListener);
        switchView.setAlpha(itemAlpha);
        if (-1 != thumbResId) {
            switchView.setSwitchThumbResource(thumbResId);
        }
        return view;
    }

    public void setCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkListener = listener;
    }

    public SwitchSettingItem setThumbRes(int iconResId) {
        this.thumbResId = iconResId;
        return this;
    }
}
