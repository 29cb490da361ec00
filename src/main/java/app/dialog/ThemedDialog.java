/*
 * A Dialog that wraps whatever content is set in a full-window FrameLayout, centers it, and sizes
 * it at show time. The constructor installs that root, clears the decor padding and makes the
 * window match its parent. setContentView swaps in a single child and makes it clickable, so taps
 * on it never reach the root, whose click listener dismisses when outside-touch cancelling is on.
 * show takes the width from the display and the height or vertical padding from the window height,
 * picks background dimming, and swallows exceptions from the platform show and the WindowUtils
 * hooks.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.ui.LayoutInflaterUtils;

import app.util.DeviceUtils;
import app.util.WindowUtils;

import app.common.AppConfig;
import app.torsavo.theme.StyleIds;

public class ThemedDialog extends Dialog {
	
	public View dlgContentView = null;
	public boolean nightModeViewAdded = false;
	public FrameLayout nightModeView = null;
	public int dlgBkDim = 0;
	public boolean isFullScreenDialog = false;
	private boolean skipBackPress = false;
	private FrameLayout rootView;
	private FrameLayout.LayoutParams rootLP;
	private Context mContext;

	public ThemedDialog(Context context) {
		super(context, StyleIds.dialog);
		this.mContext=context;
		rootView = new FrameLayout(context);
		rootLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rootLP.gravity = Gravity.CENTER;

		super.setContentView(rootView);
		Window window = getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		window.setWindowAnimations(StyleIds.noAnimationDialog);
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void dismiss() {
		// Any Throwable from the platform dismiss is printed and swallowed, so subclasses that
		// call super.dismiss() never see it.
		try {
			super.dismiss();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void enableNightMode(boolean enable, int color) {
		if(!nightModeViewAdded && enable)  {
			// The overlay is added only when the content is a FrameLayout; otherwise nightModeView
			// stays null and the call does nothing.
			if(dlgContentView!=null && dlgContentView instanceof FrameLayout) {
				nightModeView = new FrameLayout(getContext());
				((FrameLayout)dlgContentView).addView(nightModeView);
				nightModeViewAdded = true;
			}
		}
		if(nightModeView != null){
			// Disabling keeps the overlay but makes it transparent, so it is added at most once.
			nightModeView.setBackgroundColor(enable ?  color : 0 /*Color.TRANSPARENT*/);
		}
	}

	/**
	 * Phones use 90% of the shorter display side, and tablets 85% of the longer one; a 1080x1920
	 * phone gives 972 px.
	 */
	public int generateDialogWidth() {
		boolean isTablet = !DeviceUtils.isPhone(getContext());
		float ratio;
		Display display = this.getWindow().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		float min = Math.min(size.y, size.x);
		if (isTablet) {
			min = Math.max(size.y, size.x);
			ratio = 0.85f;
		} else {
			ratio = 0.9f;
		}
		return (int) (min * ratio);
	}

	public View getContentView() {
		return dlgContentView;
	}

	@Override
	public void onBackPressed() {
		if(skipBackPress)
			return;
		super.onBackPressed();
	}

	@Override
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
		if(!cancelable) {
			setCanceledOnTouchOutside(false);
		}
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		if(cancel){
			rootView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}else{
			rootView.setClickable(false);
		}
	}

	@Override
	public void setContentView(View view) {
		rootView.removeAllViews();
		rootView.addView(view,rootLP);
		dlgContentView = view;
		dlgContentView.setClickable(true);
	}

	public void setDlgBkDim(boolean show) {
		// 0 means follow the theme's dimDialogBackground, 1 forces dimming and 2 turns it off, as
		// read in show.
		this.dlgBkDim= show?1:2;
	}

	public void setFullScreenDialog(boolean full) {
		this.isFullScreenDialog=full;
	}

	@Override
	public void show() {
		show(-1);
	}

	public void skipBackPress(boolean skip) {
		this.skipBackPress = skip;
	}

	public void show(int height){
		show(height,false);
	}

	public void show(int height,boolean showNavBar){
		rootLP.width=generateDialogWidth();
		int viewHeight;
		// An Activity context uses its window height; other contexts fall back to the screen
		// height.
		if(getContext() instanceof Activity) {
			viewHeight = DeviceUtils.getWindowHeight(((Activity) getContext()));
		}
		else {
			viewHeight = DeviceUtils.getScreenHeight(getContext());
		}

		if(height>0) {
			// An explicit height is capped at 90% of the window height: 2000 in a 1600 px window
			// gives 1440.
			rootLP.height = (int) Math.min(height, viewHeight*0.9F);
		} else if(!isFullScreenDialog){
			View decorView = getWindow().getDecorView();
			// Without an explicit height, 5% of the window height pads the top and bottom; a 1600
			// px window gets 80 px on each side.
			int margin = (int) (viewHeight * 0.05f);
			decorView.setPadding(0, margin, 0, margin);
		}
		if(isFullScreenDialog){
			// MATCH_PARENT overrides both computed sizes.
			rootLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
			rootLP.height = ViewGroup.LayoutParams.MATCH_PARENT;
		}

		Window window = getWindow();
		boolean dlgDim = (dlgBkDim == 0) ? (AppConfig.theme.dimDialogBackground == true) : (dlgBkDim == 1);
		if(dlgDim)
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		else
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		try {
			WindowUtils.beforeShow(window);
		} catch (Exception ignored) {
		}

		WindowUtils.applyWindowStyle(window);
		try {
			super.show();
		} catch (Exception ignored) {
		}

		try {
			WindowUtils.afterShow(window);
		} catch (Exception ignored) {
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflates with the constructor's context, or with AppConfig.context if that is null.
		setContentView(LayoutInflaterUtils.from(mContext == null ? AppConfig.context : mContext).inflate(layoutResID, null));
	}
}
