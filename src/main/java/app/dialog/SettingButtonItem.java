/*
 * Builds a setting row with a name label and a badge-capable button that can carry an icon, text,
 * a description, a badge bitmap and a dot. Settings are stored in fields and applied when
 * createView inflates the row. The fluent setters also push the new value to the live views once
 * createView has run, because they check the cached view fields for null. Several fields use
 * markers: 0 for no icon or the default text color, and -1 for the layout's own background.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.LayoutInflaterUtils;

import com.galnono.android.game.library.ui.fooclasses.BadgeLinearLayout;

import app.util.ResUtils;

import app.common.AppConfig;
import app.torsavo.theme.DimenIds;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class SettingButtonItem extends DialogItem {
    public String buttonText;
    public int textColor = 0;
    public int iconResId = 0;
    public String descriptionText;
    /**
     * Applied in pixels as the description's top margin, only when non-zero and the description
     * has text.
     */
    public int descriptionTopMargin = 0;
    public BadgeLinearLayout badgeButton;
    public float itemAlpha = 1.0f;
    public int badgeWidth;
    public Bitmap badgeBitmap;
    public int badgeOffsetY;
    public int badgeOffsetX;
    public View.OnClickListener nameClickListener;
    /**
     * When true, the name label is hidden and the button stretches to full width. It is read only
     * in createView, so it must be set before that.
     */
    public boolean hideName = false;
    public int backgroundResId = -1;
    public ImageView iconView;
    public boolean showDot = false;
    public TextView descriptionView, nameView, buttonTextView;
    public View.OnClickListener clickListener;
    public View rootView;

    public SettingButtonItem(String title) {
        super(title);
    }

    /**
     * Alpha applies only to the button, not to the name label.
     */
    public SettingButtonItem setItemAlpha(float alpha) {
        this.itemAlpha = alpha;
        if (badgeButton != null) {
            badgeButton.setAlpha(alpha);
        }
        return this;
    }

    public SettingButtonItem setHideName(boolean hideName) {
        this.hideName = hideName;
        return this;
    }

    public SettingButtonItem setBackgroundRes(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        if (badgeButton != null) {
            badgeButton.setBackground(ResUtils.getDrawable(backgroundResId));
        }
        return this;
    }

    /**
     * On a live view, 0 hides the icon. createView makes the icon visible only for a non-zero id
     * and otherwise leaves the layout's default visibility.
     */
    public SettingButtonItem setIconRes(int iconResId) {
        this.iconResId = iconResId;
        if (iconView != null) {
            if (iconResId == 0) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(ResUtils.getDrawable(iconResId));
            }
        }
        return this;
    }


    /**
     * On a live view, empty or null text hides the label; createView instead leaves the layout's
     * text in place when buttonText is empty.
     */
    public SettingButtonItem setButtonText(String buttonText) {
        this.buttonText = buttonText;
        if (buttonTextView != null) {
            if (TextUtils.isEmpty(buttonText)) {
                buttonTextView.setVisibility(View.GONE);
            } else {
                buttonTextView.setVisibility(View.VISIBLE);
                buttonTextView.setText(buttonText);
            }
        }
        return this;
    }

    /**
     * Applies to both the button label and the description. 0 falls back to the theme's secondary
     * text color, here and in createView, so 0 itself can never be chosen.
     */
    public SettingButtonItem setTextColor(int textColor) {
        this.textColor = textColor;
        int color = textColor != 0 ? textColor : ResUtils.getColor(AppConfig.theme.secondaryTextColor);
        if (buttonTextView != null) {
            buttonTextView.setTextColor(color);
        }
        if (descriptionView != null) {
            descriptionView.setTextColor(color);
        }
        return this;
    }

    @Override
    public View createView(Context context, ViewGroup root) {
        // Each call inflates a fresh row and replaces every cached view reference, so later setter
        // calls affect only the newest view.
        rootView = LayoutInflaterUtils.from(AppConfig.context).inflate(LayoutIds.lib_setting_item_button, root, false);
        badgeButton = rootView.findViewById(ViewIds.v_button);

        iconView = rootView.findViewById(ViewIds.button_icon);
        if (iconResId != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(ResUtils.getDrawable(iconResId));
        }
        if (-1 != backgroundResId) {
            badgeButton.setBackground(ResUtils.getDrawable(backgroundResId));
        }

        // With the name hidden, nameView is not assigned here and nameClickListener is not
        // attached.
        if (hideName) {
            rootView.findViewById(ViewIds.tv_name).setVisibility(View.GONE);
            badgeButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // The wide-button theme fixes the button width at dp104 beside the name; otherwise the
            // layout's width stays.
            if (AppConfig.theme.useWideButtons) {
                badgeButton.getLayoutParams().width = ResUtils.getDimensionPixels(DimenIds.dp104);
            }

            nameView = (TextView) rootView.findViewById(ViewIds.tv_name);
            nameView.setText(title);
            // titleColor comes from DialogItem; 0 means the theme's main text color.
            if (titleColor != 0) {
                nameView.setTextColor(titleColor);
            } else {
                nameView.setTextColor(ResUtils.getColor(AppConfig.theme.textColor));
            }
            if (nameClickListener != null) {
                rootView.findViewById(ViewIds.tv_name).setOnClickListener(nameClickListener);
            }
        }
        // The height always comes from the theme, whatever the layout declares.
        badgeButton.getLayoutParams().height = AppConfig.theme.buttonHeight;
        buttonTextView = (TextView) rootView.findViewById(ViewIds.tv_button);
        if (!TextUtils.isEmpty(buttonText)) {
            buttonTextView.setText(buttonText);
        }
        if (textColor != 0) {
            buttonTextView.setTextColor(textColor);
        } else {
            buttonTextView.setTextColor(ResUtils.getColor(AppConfig.theme.secondaryTextColor));
        }

        descriptionView = (TextView) rootView.findViewById(ViewIds.tv_button_desc);
        if (!TextUtils.isEmpty(descriptionText)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(descriptionText);
            if (descriptionTopMargin != 0) {
                // The cast requires the description to sit in a LinearLayout. setLayoutParams is
                // called again so the changed margin triggers a new layout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) descriptionView.getLayoutParams();
                lp.topMargin = descriptionTopMargin;
                descriptionView.setLayoutParams(lp);
            }
        }
        if (textColor != 0) {
            descriptionView.setTextColor(textColor);
        } else {
            descriptionView.setTextColor(ResUtils.getColor(AppConfig.theme.secondaryTextColor));
        }
        // Badge, dot, click listener, accessibility label and alpha are applied last from the
        // stored fields, so values set before createView carry over to the new view.
        badgeButton.setBadge(badgeBitmap, badgeWidth, badgeOffsetX, badgeOffsetY);
        badgeButton.setShowDot(showDot);
        badgeButton.setOnClickListener(clickListener);
        badgeButton.setContentDescription(buttonText);
        badgeButton.setAlpha(itemAlpha);
        return rootView;
    }

    public void setBadge(Bitmap iconBitmap, int size, int offsetX, int offsetY) {
        this.badgeBitmap = iconBitmap;
        this.badgeWidth = size;
        this.badgeOffsetX = offsetX;
        this.badgeOffsetY = offsetY;

        if (badgeButton != null) {
            badgeButton.setBadge(badgeBitmap, badgeWidth, badgeOffsetX, badgeOffsetY);
        }
    }

    public SettingButtonItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        if (badgeButton != null) {
            badgeButton.setOnClickListener(clickListener);
        }
        return this;
    }


    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
        if (badgeButton != null) {
            badgeButton.setShowDot(showDot);
        }
    }
}
