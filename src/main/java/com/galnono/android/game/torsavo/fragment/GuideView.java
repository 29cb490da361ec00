package com.galnono.android.game.torsavo.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galnono.android.game.torsavo.view.CellView;

/**
 * Tutorial overlay over the whole window. It dims everything but the target cell, which it
 * outlines. A tap on the target calls the listener with this view, whose tag is the target cell;
 * every other touch is swallowed, so only the guided move can be made.
 */
public class GuideView extends FrameLayout {
    public CellView target;
    public View.OnClickListener targetListener;
    public final Paint dimPaint = new Paint();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect targetRect = new Rect();
    public boolean downOnTarget = false;

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.YELLOW);
    }

    /**
     * Null leaves no cell highlighted and no tap reaches the listener.
     */
    public void setTarget(CellView cell) {
        this.target = cell;
        setTag(cell);
        invalidate();
    }

    public void setTargetOnClickListener(View.OnClickListener listener) {
        this.targetListener = listener;
    }

    public void hide() {
        setVisibility(View.GONE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Puts the target's bounds, in this view's coordinates, into targetRect. False without a
     * target.
     */
    public boolean updateTargetRect() {
        if (target == null) {
            return false;
        }
        int[] self = new int[2];
        int[] cell = new int[2];
        getLocationInWindow(self);
        target.getLocationInWindow(cell);
        int left = cell[0] - self[0];
        int top = cell[1] - self[1];
        targetRect.set(left, top, left + target.getWidth(), top + target.getHeight());
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!updateTargetRect()) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            return;
        }
        // Four bands around the target leave it undimmed.
        canvas.drawRect(0, 0, getWidth(), targetRect.top, dimPaint);
        canvas.drawRect(0, targetRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, targetRect.top, targetRect.left, targetRect.bottom, dimPaint);
        canvas.drawRect(targetRect.right, targetRect.top, getWidth(), targetRect.bottom, dimPaint);
        canvas.drawRect(targetRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onTarget = updateTargetRect() && targetRect.contains((int) event.getX(), (int) event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOnTarget = onTarget;
                break;
            case MotionEvent.ACTION_UP:
                // A tap counts only when it starts and ends on the target.
                if (downOnTarget && onTarget && targetListener != null) {
                    targetListener.onClick(this);
                }
                downOnTarget = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                downOnTarget = false;
                break;
        }
        return true;
    }
}
