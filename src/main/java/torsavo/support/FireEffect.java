/*
 * Spawns eleven flame images (passes 0 through 10) at random spots inside the container and
 * animates each with its own AnimatorSet. Each set grows its image from scale 0 to 1.8 and fades
 * it out, and a listener removes the view from the container when the set ends. Sets start 200 ms
 * apart, so the last flame starts at 2000 ms and ends near 4280 ms. The container must already be
 * laid out, because the sizes and positions come from its current width and height.
 */
package torsavo.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.torsavo.theme.DrawableIds;

import java.util.HashMap;
import java.util.Random;

public class FireEffect {

    /**
     * Index-to-drawable table. The random pick draws an index from 0 to size()-1, so the keys must
     * stay contiguous from 0.
     */
    public static HashMap<Integer, Integer> fireImages = new HashMap();

    static {
        fireImages.put(0, DrawableIds.torsavo_fire_01);
        fireImages.put(1, DrawableIds.torsavo_fire_02);
        fireImages.put(2, DrawableIds.torsavo_fire_03);
        fireImages.put(3, DrawableIds.torsavo_fire_04);
        fireImages.put(4, DrawableIds.torsavo_fire_05);
        fireImages.put(5, DrawableIds.torsavo_fire_06);
    }

    static public void playFireBurst(final FrameLayout container, Rect box) {
        int width = container.getWidth();

        // Start emitting fire
        for (int i = 0; i <= 10; i++) {
            ImageView img = new ImageView(container.getContext());
            int imgRes = fireImages.get(new Random().nextInt(fireImages.size()));
            img.setImageResource(imgRes);
            // The flame side runs from width/8 up to width/4 - 1. For a width of 800 that is 100
            // to 199 pixels.
            int flameSize = width / 8 + new Random().nextInt(width / 8);

            container.addView(img, new FrameLayout.LayoutParams(flameSize, flameSize, Gravity.TOP | Gravity.LEFT));

            // Random.nextInt needs a positive bound. The width therefore has to be at least 8, so
            // that flameSize stays below width, and the height has to exceed flameSize.
            int randomX = new Random().nextInt(width - flameSize);
            int randomY = new Random().nextInt(container.getHeight() - flameSize);
            // Ensure image stays on screen
            randomX = Math.min(Math.max(randomX, 0), width - flameSize);
            randomY = Math.min(Math.max(randomY, 0), container.getHeight() - flameSize);
            img.setX(randomX);
            img.setY(randomY);
            // Starting at scale 0 keeps each flame invisible during its start delay.
            img.setScaleX(0.0f);
            img.setScaleY(0.0f);

            AnimatorSet flameAnim = new AnimatorSet();
            // Scale up animation
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(img, View.SCALE_X, 0.0f, 1.8f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(img, View.SCALE_Y, 0.0f, 1.8f);
            // Deceleration 1.5 makes each flame grow fast at first and then slow toward 1.8.
            scaleX.setInterpolator(new DecelerateInterpolator(1.5f));
            scaleY.setInterpolator(new DecelerateInterpolator(1.5f));
            scaleX.setDuration(1600);
            scaleY.setDuration(1600);

            // Remove after fading
            flameAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs once the longest child, the fade, finishes, so each image leaves the
                    // container only when it is fully transparent.
                    container.removeView(img);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            // Fade out animation
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(img, View.ALPHA, 1f, 0f);
            // The fade overlaps the end of the 1600 ms growth and runs from 1080 ms to 2280 ms,
            // which is when the set ends.
            fadeOut.setStartDelay(1080);
            fadeOut.setDuration(1200);

            // Delay by pass index: 0, 200, 400 ms and so on, up to 2000 ms for the eleventh flame.
            flameAnim.setStartDelay(i * 200);
            flameAnim.playTogether(scaleX, scaleY, fadeOut);
            flameAnim.start();
        }
    }
}
