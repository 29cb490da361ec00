/*
 * Makes a VideoView cover its FrameLayout or RelativeLayout parent by pushing its edges past the
 * parent's with negative margins. fitToParent resets it to fill the parent with no margins. Each
 * size change then posts a check that enlarges the view along whichever side falls short of the
 * parent, in proportion to the view's current size.
 */
package com.galnono.android.game.library.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.util.DeviceUtils;

public class BGVideoView extends VideoView {
	public BGVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void fitToParent() {
		View parent = ((View) getParent());
		if (parent instanceof FrameLayout) {
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			lp.setMargins(0, 0, 0, 0);
			setLayoutParams(lp);
		} else if (parent instanceof RelativeLayout) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			lp.setMargins(0, 0, 0, 0);
			setLayoutParams(lp);
		}
	}

	@Override
	public void onSizeChanged(final int w, final int h, int oldw, int oldh) {
		super.onSizeChanged(w,h,oldw,oldh);

		// Posted so that the parent's size is read, and new params are set, after the current
		// layout pass.
		post(new Runnable() {
			@Override
			public void run() {
				View parent = (View) getParent();
				int pw = parent.getWidth();
				int ph = parent.getHeight();
				if (pw != w || ph != h) {
					int margin;
					// Example, with a status bar of 0: a 1080x608 view in a 1080x1920 parent needs
					// to be 1080*1920/608 = 3410 wide, so each side gets -(3410-1080)/2 = -1165.
					// The top and bottom each extend by half the status bar height.
					if (h < ph) {
						// match height
						margin = -(w * (ph + DeviceUtils.getStatusBarHeight(getContext())) / h - pw);
						margin /= 2;
						int vMargin = -DeviceUtils.getStatusBarHeight(getContext())/2;
						if (parent instanceof FrameLayout) {
							FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT);
							lp.setMargins(margin, vMargin, margin, vMargin);
							setLayoutParams(lp);
						} else if (parent instanceof RelativeLayout) {
							RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT);
							lp.setMargins(margin, vMargin, margin, vMargin);
							setLayoutParams(lp);
						}
					} else if (w < pw) {
						margin = -(h * pw / w - ph);
						margin /= 2;
						if (parent instanceof RelativeLayout) {
							RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT);
							lp.setMargins(0, margin, 0, margin);
							setLayoutParams(lp);
						} else if (parent instanceof FrameLayout) {
							FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT);
							lp.setMargins(0, margin, 0, margin);
							setLayoutParams(lp);
						}
					}
				}

			}
		});
	}

}
