package com.galnono.android.game.torsavo.fragment.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * FooSeekBar drawn bottom to top: measured and laid out with width and height swapped, then
 * drawn rotated by -90 degrees.
 */
public class VerticalSeekBar extends FooSeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    /**
     * The bar places its thumb by its own width, so the swapped sizes are applied again after each
     * change.
     */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    /**
     * Not animated: the animation would place the thumb by the unswapped width.
     */
    @Override
    public void setProgress(int progress, boolean animate) {
        setProgress(progress);
    }

    /**
     * Maps the touch back into the unrotated bar: view (x, y) is bar (height - y, x).
     */
    @Override
    public boolean isOnThumb(float x, float y) {
        return super.isOnThumb(getHeight() - y, x);
    }
}
