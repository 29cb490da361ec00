/*
 * An image view that draws itself at 90% around its center while pressed, and otherwise at
 * customScale when customScaleEnabled is on. Touch dispatch updates the flag and invalidates, and
 * draw reads it.
 */
package com.galnono.android.game.library.ui.fooclasses;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchScaleImageView extends AppCompatImageView {
    public boolean pressed;
    public boolean customScaleEnabled;
    public float customScale;

    public TouchScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pressed = false;
        customScaleEnabled = false;
        customScale = 1.0f;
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

    @Override
    public void draw(Canvas canvas) {
        // Pressed wins over the custom scale, and because draw itself is overridden the background
        // is scaled too; a customScale of 1.2 would enlarge the drawing by 20% about the center.
        if (pressed) {
            canvas.save();
            canvas.scale(0.9f, 0.9f, canvas.getWidth() / 2, canvas.getHeight() / 2);
        } else if (customScaleEnabled) {
            canvas.save();
            canvas.scale(customScale, customScale, canvas.getWidth() / 2, canvas.getHeight() / 2);
        }

        super.draw(canvas);

        // Restores follow the same branches as the saves, so every save is paired with one
        // restore.
        if (pressed) {
            canvas.restore();
        } else if (customScaleEnabled) {
            canvas.restore();
        }
    }
}
