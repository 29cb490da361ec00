/*
 * Shows a progress dialog whose content is the given drawable spinning with the loading animation.
 * Whether to dim is decided at show time from dimMode and dimAmount. The window is prepared and
 * its system bars hidden around super.show(), and the inflated view becomes the content only after
 * the dialog is shown. show and dismiss both catch any exception and print it instead of letting
 * it propagate.
 */
package app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.util.WindowUtils;

import app.ui.LayoutInflaterUtils;

import app.common.AppConfig;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.AnimIds;
import app.torsavo.theme.StyleIds;
import app.torsavo.theme.ViewIds;

public class LoadingDialog extends ProgressDialog {
    public View contentView;
    public Context hostContext;
    /**
     * 0 follows the theme's dimByDefault, 1 forces dimming, and any other value turns dimming off.
     */
    public int dimMode = 0;
    /**
     * Applied only when positive; the default -1 keeps the window's current dim amount.
     */
    public float dimAmount = -1;
    public LoadingDialog(Context context, Drawable drawable) {
        super(context, StyleIds.foo_progress_dialog);
        hostContext = context;
        // Inflated with the application context and no parent; show attaches it through
        // setContentView.
        contentView = LayoutInflaterUtils.from(AppConfig.appContext).inflate(LayoutIds.lib_dialog_progress, null);
        Animation rotate = AnimationUtils.loadAnimation(context, AnimIds.loading);
        ImageView iv = (ImageView)contentView.findViewById(ViewIds.iv_loading);
        iv.setImageDrawable(drawable);
        iv.startAnimation(rotate);
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    @Override
    public void dismiss() {
        try {
            // When the host is an Activity that is already destroyed, dismissal is skipped
            // entirely and the animation is left running.
            if (hostContext != null && hostContext instanceof Activity && ((Activity)hostContext).isDestroyed()) {
                return;
            }
            super.dismiss();
            contentView.findViewById(ViewIds.iv_loading).findViewById(ViewIds.iv_loading).clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            Window window = getWindow();
            boolean dim = dimMode == 0 ? AppConfig.theme.dimByDefault : dimMode == 1;
            if (dim) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                if (this.dimAmount > 0) {
                    window.setDimAmount(this.dimAmount);
                }
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            WindowUtils.prepareForShow(window);
            WindowUtils.hideSystemBars(window);
            super.show();
            WindowUtils.restoreAfterShow(window);

            // Setting the content after super.show() replaces the layout that ProgressDialog
            // installs when it is first created during show.
            setContentView(contentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
