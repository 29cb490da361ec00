/*
 * Builds a settings dialog that stacks DialogItem rows vertically, optionally preceded by a
 * language row. Each constructor leads to the four-argument one, which stores its arguments and
 * calls buildItems() at once, so the items, flag and alpha must be final by then. buildItems()
 * inflates the layout, adds each row with its own margins, and joins the row titles into the
 * root's content description. Choosing a language in the dialog opened by the language row
 * dismisses this dialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConfig;
import app.torsavo.theme.LayoutIds;
import app.common.StringIds2;
import app.torsavo.theme.ViewIds;
import app.util.LocaleUtils;
import app.util.ResUtils;

import java.util.List;

public class SettingsDialog extends ThemedDialog {

    public boolean showLanguageOption;
    public LinearLayout container;
    public float itemAlpha;
    public List<DialogItem> items;
    /**
     * The context the dialog was created with. The language row needs it to be an
     * AppCompatActivity.
     */
    public Context hostActivity;

    public SettingsDialog(Context context, List<DialogItem> items) {
        // Defaults to no language row and full item opacity.
        this(context, items, false);
    }

    public SettingsDialog(Context context, List<DialogItem> items, boolean showLanguageOption) {
        this(context, items, showLanguageOption, 1f);
    }

    public SettingsDialog(Context context, List<DialogItem> items, boolean showLanguageOption, float itemAlpha) {
        super(context);
        hostActivity = context;
        this.items = items;
        this.itemAlpha = itemAlpha;
        this.showLanguageOption = showLanguageOption;
        buildItems();
    }

    /**
     * The selected key is not used; any language choice just closes this dialog.
     */
    private void onItemSelected(String key) {
        dismiss();
    }

    public FrameLayout getAdLayout() {
        return findViewById(ViewIds.ad_layout);
    }

    public final void buildItems() {
        setContentView(LayoutIds.lib_dialog_settings);

        findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.dialogBackground);
        container = findViewById(ViewIds.v_container);
        StringBuilder description = new StringBuilder();

        // The row is added only when requested and the context is an AppCompatActivity. That check
        // is also what keeps the Activity cast in onLanguageClick from failing.
        if (showLanguageOption && hostActivity instanceof AppCompatActivity) {
            SettingButtonItem langItem = new SettingButtonItem(ResUtils.getString(StringIds2.lib_language));
            langItem.setTitleColor(ResUtils.getColor(AppConfig.theme.textColor));
            langItem.setIconRes(LocaleUtils.getLanguageFlagResId()).setBackgroundRes(AppConfig.theme.buttonBackground);
            langItem.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));

            langItem.setClickListener((v) -> {
                onLanguageClick(v);
            });
            // itemAlpha is the language item's alpha and is also passed on to the language dialog.
            langItem.setItemAlpha(itemAlpha);
            // Inserts into the caller's own list at index 0, so the language row comes first and
            // the caller's items shift down by one.
            items.add(0, langItem);
        }

        for (int i = 0; i < items.size(); ++i) {
            LinearLayout.LayoutParams lp = items.get(i).createLayoutParams();
            // Items without their own layout params get full width and wrap-content height.
            if (lp == null)
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first row gets no top margin. Each later row uses its own top spacing as the gap
            // above it.
            lp.topMargin = i == 0 ? 0 : items.get(i).topSpacing;
            lp.bottomMargin = items.get(i).bottomMargin;
            container.addView(items.get(i).createView(getContext(), container), lp);

            // Each title is followed by a space; titles "Sound" and "Music" give "Sound Music ".
            description.append(items.get(i).title + " ");
        }

        findViewById(ViewIds.v_root).setContentDescription(description.toString());
    }


    private void onLanguageClick(View view) {
        // The same itemAlpha is passed to the language dialog. Its callback, with the chosen
        // language, closes this dialog.
        LocaleUtils.showLanguageDialog((Activity) hostActivity, (lang) -> {
            this.onItemSelected(lang);
        }, itemAlpha);
    }
}
