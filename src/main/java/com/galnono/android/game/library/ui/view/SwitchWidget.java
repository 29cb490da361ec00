/*
 * A compound control wrapping an inflated Switch with one label for the on state and one for the
 * off state, highlighting whichever matches the current state. Child views are looked up once
 * inflation finishes, and the internal listener both forwards changes to the caller's listener and
 * restyles the labels. Labels are dimmed by alpha unless setColors has supplied colors, in which
 * case they are recolored instead. Methods that touch the children need onFinishInflate to have
 * run first.
 */
package com.galnono.android.game.library.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.util.ResUtils;

import app.torsavo.theme.DimenIds;
import app.torsavo.theme.ViewIds;

public class SwitchWidget extends FrameLayout {
    public Switch switchView;
    public OnCheckedChangeListener onCheckedChangeListener;
    public TextView onText;
    public TextView offText;

    /**
     * activeColor paints the label of the current state (off while unchecked, on while checked),
     * inactiveColor the other one. When both colors are -1, no colors are set, and the labels are
     * dimmed by alpha instead of recolored.
     */
    public int activeColor = -1, inactiveColor = -1;

    public SwitchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the colors; the labels change on the next state change or setChecked call.
     */
    public void setColors(int activeColor, int inactiveColor) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    public void setTexts(String onTxt, String offTxt) {
        // Needs inflation to have finished, since the labels are looked up there.
        onText.setText(onTxt);
        offText.setText(offTxt);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        switchView = findViewById(ViewIds.v_switch);
        onText = findViewById(ViewIds.tv_on_text);
        offText = findViewById(ViewIds.tv_off_text);

        // Registered once here, so a caller listener set at any later time is still reached
        // through the field.
        switchView.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }

                if (inactiveColor == -1 && activeColor == -1) {
                    // A state change dims the inactive label to 0.6 alpha.
                    offText.setAlpha(isChecked ? 0.6f : 1.0f);
                    onText.setAlpha(isChecked ? 1.0f : 0.6f);
                } else {
                    // In color mode the off label takes activeColor and the on label takes
                    // inactiveColor while unchecked. When checked, the two swap.
                    offText.setTextColor(!isChecked ? activeColor : inactiveColor);
                    onText.setTextColor(!isChecked ? inactiveColor : activeColor);
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        // When the state actually changes, the inner listener runs first, notifying the caller's
        // listener and applying 0.6 alpha; the lines below then overwrite that with 0.5, and also
        // style the labels when the state did not change.
        switchView.setChecked(checked);

        if (inactiveColor == -1 && activeColor == -1) {
            offText.setAlpha(checked ? 0.5f : 1.0f);
            onText.setAlpha(checked ? 1.0f : 0.5f);
        } else {
            offText.setTextColor(!checked ? activeColor : inactiveColor);
            onText.setTextColor(!checked ? inactiveColor : activeColor);
        }
    }

    /**
     * Forwards the description to the inner switch instead of this container; one that a layout
     * gives, set before inflation finishes, stays on the container.
     */
    @Override
    public void setContentDescription(CharSequence contentDescription) {
        if (switchView == null)
            super.setContentDescription(contentDescription);
        else
            switchView.setContentDescription(contentDescription);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public void setSwitchThumbResource(int resId) {
        Drawable drawable = ResUtils.getDrawable(resId);
        // Nine-patch thumbs are drawn into a square bitmap sized by the dp48 dimension and set as
        // a plain bitmap drawable, so the thumb keeps that fixed size; other drawables go through
        // the resource id.
        if (drawable instanceof NinePatchDrawable) {
            int size = ResUtils.getDimensionPixels(DimenIds.dp48);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            BitmapDrawable thumbDrawable = new BitmapDrawable(getResources(), bitmap);
            switchView.setThumbDrawable(thumbDrawable);
        } else
            switchView.setThumbResource(resId);
    }

    public void setTextColor(int color) {
        // Zero is treated as no color and ignored, and the call does nothing before inflation; in
        // color mode a later state change overwrites this color.
        if (color == 0 || onText == null)
            return;
        onText.setTextColor(color);
        offText.setTextColor(color);
    }
}
