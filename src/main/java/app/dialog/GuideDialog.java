/*
 * Shows a themed guide dialog that stacks, in list order, an image and an optional centered
 * caption for each GuideItem in a vertical container. The title view is hidden when no title is
 * given. The single confirm button takes its background and text color from the theme, and its
 * height too when the theme height is positive. setPositiveButton attaches the caller's listener
 * directly to that button.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ResUtils;

import com.galnono.android.game.library.ui.fooclasses.BaseTextView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import app.common.AppConfig;
import app.torsavo.theme.ColorIds;
import app.torsavo.theme.DimenIds;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class GuideDialog extends ThemedDialog {
    public static class GuideItem {
        public String text;
        /**
         * Defaults to the setting_item_text color, resolved when each item is created; callers can
         * overwrite it for each item before passing in the list.
         */
        public int textColor = ResUtils.getColor(ColorIds.setting_item_text);
        public int imageRes;

        public GuideItem(String text, int imageRes) {
            this.text = text;
            this.imageRes = imageRes;
        }
    }

    public TextView confirmText;

    public GuideDialog(Context context, String title, List<GuideItem> items) {
        super(context);
        setContentView(LayoutIds.lib_dialog_guide3);
        if (!TextUtils.isEmpty(title)) {
            TextView textView = findViewById(ViewIds.tv_title);
            textView.setText(title);
        } else {
            findViewById(ViewIds.tv_title).setVisibility(View.GONE);
        }

        confirmText = findViewById(ViewIds.tv_ok);
        confirmText.setBackgroundResource(AppConfig.theme.confirmBackground);
        confirmText.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));
        // A zero or negative theme height keeps the layout's own height. The params object is
        // changed in place without a setLayoutParams call.
        if (AppConfig.theme.buttonHeight > 0) {
            ViewGroup.LayoutParams lp = confirmText.getLayoutParams();
            lp.height = AppConfig.theme.buttonHeight;
        }
        findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.rootBackground);
        LinearLayout container = findViewById(ViewIds.v_container);
        // An empty list adds nothing to the container; the list itself must not be null, since
        // size() is called on it.
        for (int i = 0; i < items.size(); i++) {
            GuideItem item = items.get(i);
            LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ivLp.topMargin = ResUtils.getDimensionPixels(DimenIds.dp30);
            // Each image sits 30dp below the previous view. It is a GifImageView from the
            // android-gif-drawable library, which also plays animated GIF resources.
            ImageView imageView = new GifImageView(context);
            imageView.setImageResource(item.imageRes);
            container.addView(imageView, ivLp);
            // An item with null or empty text gets only its image. Otherwise a 16dp caption in the
            // item's textColor follows 20dp below the image.
            if (!TextUtils.isEmpty(item.text)) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = ResUtils.getDimensionPixels(DimenIds.dp20);
                TextView textView = new BaseTextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimensionPixels(DimenIds.dp16));
                textView.setTextColor(item.textColor);
                textView.setIncludeFontPadding(false);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setText(item.text);
                container.addView(textView, lp);
            }
        }
    }

    public void setPositiveButton(String title, View.OnClickListener listener) {
        confirmText.setVisibility(View.VISIBLE);
        confirmText.setText(title);
        confirmText.setOnClickListener(listener);
    }
}
