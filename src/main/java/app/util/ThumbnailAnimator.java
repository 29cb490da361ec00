/*
 * Flies copies of a drawable from one rectangle to another inside a FrameLayout. Each copy is an
 * ImageView added at the start rectangle, then moved and resized over one second by its own
 * ValueAnimator. Copies start 100 ms apart, and each removes itself from the layout when its
 * animation ends.
 */
package app.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ThumbnailAnimator {
	/**
	 * Loads the drawable through ResUtils, so AppConfig.context must be set.
	 */
	public static void animateFromResource(final FrameLayout layout, Rect startBounds, Rect endBounds, long createCount, int resId) {
		Drawable drawable = ResUtils.getDrawable(resId);
		animateDrawable(layout, startBounds, endBounds, createCount, drawable);
	}

	public static void animateDrawable(final FrameLayout layout, final Rect startBounds, final Rect endBounds, long createCount, Drawable drawable) {
		for (int i = 0; i < createCount; i++) {
			final ImageView thumb = new ImageView(layout.getContext());
			thumb.setImageDrawable(drawable);
			layout.addView(thumb, new FrameLayout.LayoutParams(startBounds.width(), startBounds.height(), Gravity.TOP | Gravity.LEFT));
			final float startX = startBounds.left;
			final float startY = startBounds.top;
			thumb.setX(startX);
			thumb.setY(startY);
			
			// Both axes scale by the width ratio, so each copy keeps its starting aspect ratio.
			final float scale = (float) endBounds.width() / startBounds.width();
			ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
			anim.setDuration(1000);
			anim.setStartDelay(i * 100);
			anim.setInterpolator(new DecelerateInterpolator());
			anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					final float value = animation.getAnimatedFraction();
					// A zero-width startBounds makes scale non-finite, which can turn the factor
					// into NaN. Such frames are skipped, and the view keeps its last values.
					if (Float.isNaN(1.0f - (1 - scale) * value)) {
						return;
					}
					
					thumb.setScaleX(1.0f - (1 - scale) * value);
					thumb.setScaleY(1.0f - (1 - scale) * value);
					// Scaling pivots on the view's center, so the final x is the end left plus
					// half the width difference. For example, a copy 100 wide starting at 0 and
					// ending at left 200 with width 50 ends at x 175, and its 50-wide image spans
					// 200 to 250.
					thumb.setX(startX - (startX - endBounds.left - (endBounds.width() - startBounds.width()) / 2.0f) * value);
					thumb.setY(startY - (startY - endBounds.top - (endBounds.height() - startBounds.height()) / 2.0f) * value);
				}
			});

			anim.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// Because each copy removes itself, the layout holds no extra views after the
					// last animation ends.
					layout.removeView(thumb);
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});

			anim.start();
		}
	}
}
