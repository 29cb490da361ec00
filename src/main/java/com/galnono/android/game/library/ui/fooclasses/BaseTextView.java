/*
 * A text view that, when the theme's shadow switch or its own force flag is on, draws its text
 * bold with a black drop shadow sized from the text size. The flag is read from attributes in the
 * constructor, the shadow is first applied once inflation finishes, and it is recomputed whenever
 * the text size changes so it keeps its proportion.
 */
package com.galnono.android.game.library.ui.fooclasses;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.AppConfig;
import app.torsavo.theme.AttrIds;
import app.torsavo.theme.StyleIds;

public class BaseTextView extends AppCompatTextView {
    public boolean forceShowShadow = false;

    public BaseTextView(Context context) {
        this(context, null);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Values come from the layout attributes, falling back to the default style attribute and
        // then the BaseTextView style resource.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.BaseTextView, defStyleAttr, StyleIds.BaseTextView);
        try {
            forceShowShadow = a.getBoolean(AttrIds.BaseTextView_force_show_shadow, false);
            setIncludeFontPadding(false);
        } catch (Exception e) {
        }
        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (AppConfig.theme.shadowEnabled || forceShowShadow) {
            float r = getTextSize();
            // Shadow radius is a twelfth and the downward offset a fourteenth of the pixel text
            // size: at 42 px that gives radius 3.5 and offset 3.
            setShadowLayer(r / 12, 0, r / 14, Color.BLACK);
            setTypeface(getTypeface(), Typeface.BOLD);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (AppConfig.theme.shadowEnabled || forceShowShadow) {
            // getTextSize returns pixels whatever unit was passed in, so the shadow follows the
            // resolved size.
            float r = getTextSize();
            setShadowLayer(r / 12, 0, r / 14, Color.BLACK);
            setTypeface(getTypeface(), Typeface.BOLD);
        }
    }
}
