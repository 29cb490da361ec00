package com.galnono.android.game.library.ui.fooclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Linear layout that can draw a badge bitmap over its children at the top-right corner, offX in
 * from the right edge and offY down from the top.
 */
public class BadgeLinearLayout extends LinearLayout {
    public boolean showDot = false;
    public Bitmap badgeBitmap;
    public Rect badgeRect = new Rect();
    public int badgeSize, badgeOffsetX, badgeOffsetY;

    public BadgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null bitmap draws no badge.
     */
    public void setBadge(Bitmap bitmap, int size, int offX, int offY) {
        this.badgeBitmap = bitmap;
        this.badgeSize = size;
        this.badgeOffsetX = offX;
        this.badgeOffsetY = offY;
        invalidate();
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showDot && badgeBitmap != null) {
            int right = getWidth() - badgeOffsetX;
            badgeRect.set(right - badgeSize, badgeOffsetY, right, badgeOffsetY + badgeSize);
            canvas.drawBitmap(badgeBitmap, null, badgeRect, null);
        }
    }
}
