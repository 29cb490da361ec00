/*
 * A frame layout that shrinks its children to 90% around its center while a touch is held; the
 * touch dispatcher sets the flag and requests a redraw, and the draw pass reads it.
 */
package com.galnono.android.game.library.ui.fooclasses;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchScaleFrameLayout extends FrameLayout {
    public boolean pressed;

    public TouchScaleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pressed = false;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (pressed) {
            canvas.save();
            // Only child drawing is scaled; the layout's own background, drawn before
            // dispatchDraw, stays full size.
            canvas.scale(0.9f, 0.9f, canvas.getWidth() / 2, canvas.getHeight() / 2);
        }

        super.dispatchDraw(canvas);

        if (pressed) {
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isEnabled()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                pressed = true;
                invalidate();
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                pressed = false;
                invalidate();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
