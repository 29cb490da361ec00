package com.galnono.android.game.torsavo.fragment.seekbar;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A seek bar that may be disabled to only display progress, while a tap on its thumb still
 * reaches the OnClickThumbListener.
 */
public class FooSeekBar extends SeekBar {

    public interface OnClickThumbListener {
        void onThumbClick();
    }

    public OnClickThumbListener thumbListener;
    public boolean downOnThumb = false;

    public FooSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickThumbListener(OnClickThumbListener listener) {
        this.thumbListener = listener;
    }

    /**
     * Whether (x, y), in this view's coordinates, falls on the thumb as it is drawn.
     */
    public boolean isOnThumb(float x, float y) {
        Drawable thumb = getThumb();
        if (thumb == null) {
            return false;
        }
        // The thumb is drawn shifted by the left padding less the thumb offset, and by the top
        // padding.
        Rect bounds = new Rect(thumb.getBounds());
        bounds.offset(getPaddingLeft() - getThumbOffset(), getPaddingTop());
        return bounds.contains((int) x, (int) y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (thumbListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downOnThumb = isOnThumb(event.getX(), event.getY());
                    if (downOnThumb) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (downOnThumb) {
                        downOnThumb = false;
                        if (isOnThumb(event.getX(), event.getY())) {
                            thumbListener.onThumbClick();
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downOnThumb) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    downOnThumb = false;
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
