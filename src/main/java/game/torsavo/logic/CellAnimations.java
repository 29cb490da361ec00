/*
 * Builds Android property animations for the board: a staggered fade-in of new balls, a
 * fade-and-grow removal of matched balls, a ball sliding cell by cell along a path, score digits
 * floating up from a cell, and a grow-then-shrink pulse. Most methods return an AnimatorSet for
 * the caller to start, while showFloatingPoints starts its own animations and removes its views
 * when they end. The disappear animation sets a flag on each cell, and createAppearAnimation reads
 * it to skip cells that are still fading out. pointImageIds maps each digit to the drawable used
 * for score numbers.
 */
package game.torsavo.logic;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.DensityUtils;
import app.util.DeviceUtils;
import app.util.ResUtils;
import app.util.ThumbnailAnimator;

import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.LayoutRes;

import app.ui.LayoutInflaterUtils;

import torsavo.support.GameUtils;

import com.galnono.android.game.torsavo.App;
import com.galnono.android.game.torsavo.view.CellView;

import model.GridPosition;

import java.util.ArrayList;
import java.util.HashMap;

public class CellAnimations {
    /**
     * Holds keys 0 to 9 only, so createPointView finds both digits only for points from 0 to 99.
     */
    public static HashMap<Integer, Integer> pointImageIds;
    static {
        pointImageIds = new HashMap<Integer, Integer>();
        pointImageIds.put(0, DrawableIds.torsavo_point_0);
        pointImageIds.put(1, DrawableIds.torsavo_point_1);
        pointImageIds.put(2, DrawableIds.torsavo_point_2);
        pointImageIds.put(3, DrawableIds.torsavo_point_3);
        pointImageIds.put(4, DrawableIds.torsavo_point_4);
        pointImageIds.put(5, DrawableIds.torsavo_point_5);
        pointImageIds.put(6, DrawableIds.torsavo_point_6);
        pointImageIds.put(7, DrawableIds.torsavo_point_7);
        pointImageIds.put(8, DrawableIds.torsavo_point_8);
        pointImageIds.put(9, DrawableIds.torsavo_point_9);
    }

    /**
     * 使出现在动画有顺序的执行
     */
    static public AnimatorSet createAppearAnimation(final CellView[][] grid, ArrayList<? extends GridPosition> newBalls) {
        AnimatorSet set = new AnimatorSet();
        ArrayList<Animator> list = new ArrayList<Animator>();
        int count = 0;
        for (int i = 0; i < newBalls.size(); i++) {
            final GridPosition pos = newBalls.get(i);
            // Cells still fading out from a clear are left out and count does not advance, so the
            // stagger has no gaps: with three balls and the middle one skipped, the delays are 0
            // and 120 ms.
            if (grid[pos.row][pos.column].isDisappearAnimating())
                continue;
            // Hidden first, so the cell stays invisible during its start delay.
            grid[pos.row][pos.column].setAlpha(0);
            // Animates the cell's int alpha property from 0 to 255.
            ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(
                    grid[pos.row][pos.column], PropertyValuesHolder.ofInt("alpha", 0, 255));

            oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                // Fetched once when the listener is built and reused on every frame of this cell's
                // fade.
                public Drawable background = ResUtils.getDrawable(DrawableIds.torsavo_board_bg02);
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // A cell that went blank during the fade, for example because its line was
                    // cleared, is only deselected. Otherwise the board background fades in with
                    // the animated fraction.
                    if (grid[pos.row][pos.column].getState() == 254) {
                        grid[pos.row][pos.column].setSelected(false);
                    } else {
                        background.setAlpha((int) (255 * valueAnimator.getAnimatedFraction()));
                        grid[pos.row][pos.column].setBackground(background);
                        grid[pos.row][pos.column].setPadding(CellView.cellPadding, CellView.cellPadding, CellView.cellPadding, CellView.cellPadding);
                    }
                }
            });
            oa.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Full alpha is set at the end. A ball still present is then flagged yellow
                    // and selected; a blank cell is deselected.
                    grid[pos.row][pos.column].setAlpha(255);

                    if (grid[pos.row][pos.column].getState() == 254) {
                        grid[pos.row][pos.column].setSelected(false);
                    } else {
                        grid[pos.row][pos.column].setYellowFlag(true);
                        grid[pos.row][pos.column].setSelected(true);
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            // The animators start together and are spread out only by their delays, so n balls
            // finish after 800 + (n - 1) * 120 ms, for example 1040 ms for three.
            oa.setDuration(800);
            oa.setStartDelay(count * 120);
            list.add(oa);
            count++;
        }
        set.playTogether(list);
        return set;
    }

    static public View createPointView(int point) {
        View view = LayoutInflaterUtils.from(App.context).inflate(LayoutRes.torsavo_point_layout, null, false);
        // Two-digit numbers show tens in iv_1 and units in iv_2, while single digits hide iv_1.
        // Example: 37 shows 3 and 7; 8 shows only 8.
        if (point < 10) {
            view.findViewById(IdRes.iv_1).setVisibility(View.GONE);
        } else {
            ((ImageView) view.findViewById(IdRes.iv_1)).setImageResource(pointImageIds.get(point / 10));
        }
        ((ImageView) view.findViewById(IdRes.iv_2)).setImageResource(pointImageIds.get(point % 10));
        return view;
    }

    static public AnimatorSet createDisappearAnimation(final CellView[][] grid, ArrayList<GridPosition> positions) {
        AnimatorSet set = new AnimatorSet();
        ArrayList<Animator> disappearAnimList = new ArrayList<Animator>();

        for (int i = 0; i < positions.size(); i++) {
            final GridPosition pos = positions.get(i);
            final CellView cell = grid[pos.row][pos.column];
            // Set before any animator runs, so createAppearAnimation skips this cell; the scale X
            // end listener clears the flag.
            cell.setDisappearAnimating(true);
            // All three animators for a cell last 460 ms and run together, fading the cell out
            // while it grows to 1.4 times its size.
            ObjectAnimator disappearAnimAlpha = ObjectAnimator.ofPropertyValuesHolder(cell, PropertyValuesHolder.ofInt("alpha", 255, 0));
            disappearAnimAlpha.setDuration(460);

            ObjectAnimator disappearAnimX = ObjectAnimator.ofFloat(cell, View.SCALE_X, 1F, 1.4F);
            disappearAnimX.setDuration(460);
            disappearAnimX.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Scale goes back to 1 only when the animation ends; alpha is not restored
                    // here.
                    cell.setScaleX(1F);
                    cell.setDisappearAnimating(false);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            ObjectAnimator disappearAnimY = ObjectAnimator.ofFloat(cell, View.SCALE_Y, 1F, 1.4F);
            disappearAnimY.setDuration(460);
            disappearAnimY.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    cell.setScaleY(1F);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });

            disappearAnimList.add(disappearAnimAlpha);
            disappearAnimList.add(disappearAnimX);
            disappearAnimList.add(disappearAnimY);
        }
        set.playTogether(disappearAnimList);
        return set;
    }

    static public AnimatorSet createMoveAlongPath(CellView[][] grid, ArrayList<GridPosition> path, CellView ball, int dx, int dy) {
        AnimatorSet as = new AnimatorSet();
        ArrayList<Animator> animList = new ArrayList<Animator>();
        // Puts the ball on the first cell's top-left corner.
        float[] pos = GameUtils.getCellTopLeft(grid, path.get(0));
        // dx and dy shift every target by the same amount, including this starting point.
        ball.setX(pos[0] + dx);
        ball.setY(pos[1] + dy);

        int totalDistance = 0;
        for (int i = 1; i < path.size(); i++) {
            // Adds up the Manhattan length of each leg. The path needs at least two cells some
            // distance apart, because a total of 0 makes the division below throw
            // ArithmeticException.
            totalDistance += Math.abs(path.get(i - 1).column - path.get(i).column) + Math.abs(path.get(i - 1).row - path.get(i).row);
        }

        // Per-cell duration so the whole move takes about totalDistance * 60 + 240 ms
        int durationPerCell = (totalDistance * 60 + 240) / totalDistance;

        // Integer division drops the remainder, so the real total can fall a little short: seven
        // cells give 660 / 7 = 94 ms per cell, 658 ms in all.
        for (int i = 1; i < path.size(); i++) {
            pos = GameUtils.getCellTopLeft(grid, path.get(i));

            ObjectAnimator xa = ObjectAnimator.ofFloat(ball, View.X, pos[0] + dx);
            ObjectAnimator ya = ObjectAnimator.ofFloat(ball, View.Y, pos[1] + dy);

            // Each leg lasts its own cell distance times durationPerCell. Example: four cells of
            // travel give 480 / 4 = 120 ms per cell, 480 ms in all.
            int duration = (Math.abs(path.get(i - 1).column - path.get(i).column) + Math.abs(path.get(i - 1).row - path.get(i).row)) * durationPerCell;
            xa.setDuration(duration);
            ya.setDuration(duration);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(xa, ya);
            animList.add(set);
        }
        // The legs run one after another.
        as.playSequentially(animList);
        // A null interpolator makes the children linear, so the ball keeps a constant speed from
        // leg to leg.
        as.setInterpolator(null);
        return as;
    }

    static public void animateIconFly(FrameLayout layout, Rect from, Rect to, long count, boolean isHeart) {
        // Heart drawable when isHeart is true, diamond otherwise.
        ThumbnailAnimator.animateFromResource(layout, from, to, count, isHeart ? DrawableIds.lib_toolbar_heart : DrawableIds.lib_toolbar_diamond);
    }

    static public void showFloatingPoints(FrameLayout layout, CellView anchorView, final int bonus, int combo) {
        // Two-digit bonuses need the wider 90 dp view; 60 dp fits one digit.
        final int dpWidth = bonus >= 10 ? 90 : 60;
        final int dpHeight = 120;


        Rect anchorRect = new Rect();
        // The anchor's on-screen rectangle is used directly as the position inside layout.
        anchorView.getGlobalVisibleRect(anchorRect);

        // One view is made for each combo step, and each starts 300 ms after the one before: a
        // combo of 3 starts views at 0, 300 and 600 ms.
        for (int i = 0; i < combo; i++) {
            final View view = CellAnimations.createPointView(bonus);
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0);
            alphaAnim.setStartDelay(500);
            alphaAnim.setDuration(500);

            // Never narrower than the anchor cell.
            int width = Math.max(DensityUtils.dpToPx(dpWidth), anchorView.getWidth());

            layout.addView(view, new FrameLayout.LayoutParams(
                    width,
                    DensityUtils.dpToPx(dpHeight),
                    Gravity.LEFT | Gravity.TOP));
            // Centers the view on the anchor, then keeps it inside the layout's right edge and 0.
            // Example: anchor left 400 px and width 120 px with a 180 px view give x = 370; if
            // layout.getRight() is 500, the right side at 550 is too far and x becomes 320.
            int x = anchorRect.left - (width - anchorView.getWidth()) / 2;
            if (x + width > layout.getRight()) {
                x = layout.getRight() - width;
            } else if (x < 0) {
                x = 0;
            }
            view.setX(x);
            view.setY(anchorRect.top);
            // Stays invisible until the delayed runnable sets alpha to 1, at the moment its
            // AnimatorSet begins.
            view.setAlpha(0.f);

            Runnable run = new Runnable() {
                @Override
                public void run() {
                    view.setAlpha(1f);
                }
            };
            view.postDelayed(run, i * 300);

            AnimatorSet as = new AnimatorSet();
            // Rises over 1800 ms, slowing down, to one cell height plus 100 px above the anchor's
            // top. The fade starts 500 ms in and ends at 1000 ms, so the view is already invisible
            // for the rest of the rise.
            ObjectAnimator moveAnim = ObjectAnimator.ofFloat(view, View.Y, anchorRect.top - anchorView.getHeight() - 100);
            moveAnim.setInterpolator(new DecelerateInterpolator(1.5f));
            moveAnim.setDuration(1800);
            as.playTogether(moveAnim, alphaAnim);
            as.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each view takes itself out of layout when its set ends.
                    layout.removeView(view);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            as.setStartDelay(i * 300);
            as.start();
        }
    }

    static public AnimatorSet createPulseAnimation(View moveView) {
        AnimatorSet as = new AnimatorSet();
        // Tablets pulse to 2.0 times the normal size, other devices to 2.4.
        float scaleX = DeviceUtils.isTablet(App.context) ? 2.0F : 2.4F;
        float scaleY = scaleX;
        ObjectAnimator aX = ObjectAnimator.ofFloat(moveView, View.SCALE_X, 1F, scaleX);
        aX.setDuration(700);

        ObjectAnimator aY = ObjectAnimator.ofFloat(moveView, View.SCALE_Y, 1F, scaleY);
        aY.setDuration(700);

        ObjectAnimator aX2 = ObjectAnimator.ofFloat(moveView, View.SCALE_X, scaleX, 1F);
        aX2.setDuration(700);

        ObjectAnimator aY2 = ObjectAnimator.ofFloat(moveView, View.SCALE_Y, scaleY, 1F);
        aY2.setDuration(700);

        as.playTogether(aX, aY);
        // Each playTogether ties a Y animator to its X partner, and playSequentially then puts the
        // shrink after the grow, so both axes grow for 700 ms and then shrink for 700 ms, 1400 ms
        // in all.
        as.playTogether(aX2, aY2);

        as.playSequentially(aX, aX2);

        return as;
    }
}
