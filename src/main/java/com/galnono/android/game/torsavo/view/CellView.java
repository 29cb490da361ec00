/*
 * A square board cell at a fixed column and row. It shows a ball image for its state value and a
 * highlighted background while selected. Touches become toggle, release and move callbacks on a
 * single OnToggledListener; without a listener, a release falls back to a click. applyState stores
 * the value and, when asked, redraws: 255 and above draws the ball through GameUtils at full
 * alpha, and anything lower clears the image.
 */
package com.galnono.android.game.torsavo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.galnono.android.game.torsavo.App;

import app.torsavo.theme.DimenRes;
import app.torsavo.theme.DrawableIds;

import model.GridPosition;

import torsavo.support.GameUtils;

import androidx.core.content.ContextCompat;

public class CellView extends ImageView {

    /**
     * Only one listener is held; setOnToggledListener replaces it.
     */
    public OnToggledListener listener = null;
    public boolean pressed = false;


    public interface OnToggledListener {
        void onToggled(CellView cell, boolean toggled);
        void onRelease(CellView cell, MotionEvent event);
        void onMove(CellView cell, MotionEvent event);
    }

    /**
     * Starts below 255, so a new cell shows no ball.
     */
    public int state = 254;
    public boolean toggled;
    public boolean selected;
    public boolean yellowFlag;

    /**
     * getDimension gives pixels, and dividing by density gives the dp number, which setPadding
     * then uses as pixels: 16 px at density 2.0 yields 8. It is computed once when the class
     * loads, so App.context must be set before any CellView is created.
     */
    public static final int cellPadding =
            (int)(App.context.getResources().getDimension(DimenRes.torsavo_cell_padding)/App.context.getResources().getDisplayMetrics().density);


    public CellView(Context context, int column, int row) {
        this(context);

        // Clears the highlight and yellowFlag and makes the cell transparent before its position
        // is stored.
        setSelected(false);
        this.column = column;
        this.row = row;

        setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
        resetToggled();
    }

    public CellView(Context context) {
        this(context, null);
    }

    public int column=0;
    public int row=0;

    public CellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        resetToggled();

    }

    public boolean disappearAnimating=false;

    public boolean isDisappearAnimating() {
        return disappearAnimating;
    }

    public void setDisappearAnimating(boolean animating) {
        disappearAnimating=animating;
    }

    /**
     * Restores the padding and a transparent background without changing selected, yellowFlag or
     * state.
     */
    public void reset() {
        setPadding(cellPadding, cellPadding, cellPadding, cellPadding);

        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    /**
     * With updateImage false only the value is stored and the image is left as it was.
     */
    public void applyState(int state, boolean updateImage) {
        this.state = state;
        if (!updateImage) {
            return;
        }
        if (state >= 255) {
            this.setImageAlpha(255);
            GameUtils.setBallImage(this.state,this);

        }else
            setImageDrawable(null);
    }

    /**
     * Returns a new GridPosition on each call.
     */
    public GridPosition getPosition() {
        return new GridPosition(column, row);
    }

    public int getState() {
        return state;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Both sides take the width spec, so the cell is always as tall as it is wide.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs the default handling first, which drives pressed-state drawing and clicks for
        // clickable cells.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                toggled = !toggled; // toggle state
                invalidate(); // redraw

                if (listener != null) {
                    listener.onToggled(this, toggled);
                }
                pressed = true;
                // Returning true on DOWN keeps the following MOVE and UP events coming to this
                // cell.
                return true;
            case MotionEvent.ACTION_UP:
                // UP is reported only after a DOWN on this cell. performClick runs only when no
                // listener is set and the view is not clickable; super.onTouchEvent has already
                // clicked a clickable one.
                if (pressed) {
                    pressed = false;
                    if (listener != null) {
                        listener.onRelease(this, event);
                        return true;
                    } else {
                        if (!isClickable()) performClick();
                        return true;
                    }
                }
                break;

            // Every move is consumed, whether or not a listener is set.
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onMove(this, event);
                }
                return true;
        }

        // Any other action returns false.
        return false;
    }

    public void setOnToggledListener(OnToggledListener listener) {
        this.listener = listener;
    }

    /**
     * Selected cells get one of two board backgrounds, chosen by yellowFlag, so setYellowFlag must
     * come first to take effect. Deselecting also clears yellowFlag.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (this.selected) {


            setBackgroundResource(yellowFlag?DrawableIds.torsavo_board_bg02:DrawableIds.torsavo_board_bg_click);
            setPadding(cellPadding, cellPadding, cellPadding, cellPadding);

            return;
        }
        yellowFlag = false;
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
    }

    public void setState(int state) {
        applyState(state, true);
    }

    /**
     * Changes nothing on screen until the next setSelected(true).
     */
    public void setYellowFlag(boolean flag) {
        yellowFlag = flag;
    }

    public final void resetToggled() {
        toggled = false;
    }

    @Override
    public void startAnimation(Animation a) {
        super.startAnimation(a);
    }




}
