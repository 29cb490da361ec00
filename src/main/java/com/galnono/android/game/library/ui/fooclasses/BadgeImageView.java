package com.galnono.android.game.library.ui.fooclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that can draw a dot bitmap at its top-right corner, offX in from the right edge and
 * offY down from the top.
 */
public class BadgeImageView extends AppCompatImageView {
    public boolean showDot = false;
    public Bitmap dotBitmap;
    public Rect dotRect = new Rect();
    public int dotSize, dotOffsetX, dotOffsetY;

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
        invalidate();
    }

    public void setDotIcon(Bitmap bitmap, int size, int offX, int offY) {
        this.dotBitmap = bitmap;
        this.dotSize = size;
        this.dotOffsetX = offX;
        this.dotOffsetY = offY;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a bitmap is given, even with showDot set.
        if (showDot && dotBitmap != null) {
            int right = getWidth() - dotOffsetX;
            dotRect.set(right - dotSize, dotOffsetY, right, dotOffsetY + dotSize);
            canvas.drawBitmap(dotBitmap, null, dotRect, null);
        }
    }
}
