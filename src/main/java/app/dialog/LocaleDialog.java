/*
 * Shows a themed dialog with one button per supported language, and maps a system locale to a flag
 * drawable. Both use the static locales list: each entry ties the button container, label and icon
 * view ids inside lib_dialog_locale to a language tag and a flag resource. Tapping a button sets
 * the app language through LocaleUtils with that entry's tag and then closes the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.LayoutInflaterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.LocaleUtils;
import app.util.ResUtils;

import app.common.AppConfig;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class LocaleDialog extends ThemedDialog {

    public static class LocaleEntry {
        public int layoutId;
        public int textId;
        public String languageTag;
        public int flagResId;
        public int iconViewId;

        public LocaleEntry(int layoutId, int textId, String languageTag, int iconViewId, int flagResId) {
            this.layoutId = layoutId;
            this.textId = textId;
            this.languageTag = languageTag;
            this.flagResId = flagResId;
            this.iconViewId = iconViewId;
        }
    }

    /**
     * List order matters for findLanguageResource, which returns on the first entry that matches.
     */
    public static List<LocaleEntry> locales = new ArrayList<>();

    static {
        locales.add(new LocaleEntry(ViewIds.layout_1, ViewIds.tv_1, "en-US", ViewIds.iv_1, DrawableIds.language_en));
        locales.add(new LocaleEntry(ViewIds.layout_2, ViewIds.tv_2, "de", ViewIds.iv_2, DrawableIds.language_de));
        locales.add(new LocaleEntry(ViewIds.layout_3, ViewIds.tv_3, "fr", ViewIds.iv_3, DrawableIds.language_fr));
        locales.add(new LocaleEntry(ViewIds.layout_4, ViewIds.tv_4, "it", ViewIds.iv_4, DrawableIds.language_it));
        locales.add(new LocaleEntry(ViewIds.layout_5, ViewIds.tv_5, "ja", ViewIds.iv_5, DrawableIds.language_jp));
        locales.add(new LocaleEntry(ViewIds.layout_6, ViewIds.tv_6, "nl", ViewIds.iv_6, DrawableIds.language_nl));
        locales.add(new LocaleEntry(ViewIds.layout_7, ViewIds.tv_7, "pl", ViewIds.iv_7, DrawableIds.language_pl));
        locales.add(new LocaleEntry(ViewIds.layout_8, ViewIds.tv_8, "pt", ViewIds.iv_8, DrawableIds.language_pt));
        locales.add(new LocaleEntry(ViewIds.layout_9, ViewIds.tv_9, "ru", ViewIds.iv_9, DrawableIds.language_ru));
        locales.add(new LocaleEntry(ViewIds.layout_10, ViewIds.tv_10, "uz", ViewIds.iv_10, DrawableIds.language_uzb));
        locales.add(new LocaleEntry(ViewIds.layout_11, ViewIds.tv_11, "es", ViewIds.iv_11, DrawableIds.language_es));
        locales.add(new LocaleEntry(ViewIds.layout_12, ViewIds.tv_12, "zh-CN", ViewIds.iv_12, DrawableIds.language_ch));
        locales.add(new LocaleEntry(ViewIds.layout_13, ViewIds.tv_13, "zh-TW", ViewIds.iv_13, DrawableIds.language_zh));
    }

    /**
     * Each entry is tried in order with three tests: full locale equality, then the same language
     * and country ignoring case, then the same language alone except for Chinese. For example,
     * de-AT fails the first two tests against "de" and passes the third. zh-HK passes none for
     * either Chinese entry, and any locale that matches nothing gets the English flag.
     */
    public static int findLanguageResource(Locale systemLocale) {
        for (LocaleEntry entry : locales) {
            Locale locale = Locale.forLanguageTag(entry.languageTag);
            if (locale.equals(systemLocale)) {
                return entry.flagResId;
            }
            if (locale.getLanguage().equalsIgnoreCase(systemLocale.getLanguage())
                    && locale.getCountry().equalsIgnoreCase(systemLocale.getCountry())) {

                return entry.flagResId;
            }

            // Chinese entries only match together with the country.
            if (!locale.getLanguage().equalsIgnoreCase("zh") && locale.getLanguage().equalsIgnoreCase(systemLocale.getLanguage())) {
                return entry.flagResId;
            }

        }
        return DrawableIds.language_en;
    }

    public LocaleDialog(Activity activity, float backgroundAlpha) {
        super(activity);

        View view = LayoutInflaterUtils.from(getContext()).inflate(LayoutIds.lib_dialog_locale, null);
        view.findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.dialogBackgroundRes);
        setContentView(view);

        // Every entry's ids must exist in the inflated layout; a missing container makes
        // findViewById return null and the loop fails.
        for (LocaleEntry e : locales) {
            View b = view.findViewById(e.layoutId);
            b.setBackgroundResource(AppConfig.theme.buttonBackgroundRes);
            // backgroundAlpha fades the whole button, including its label and flag, not only the
            // background.
            b.setAlpha(backgroundAlpha);
            // The lambda captures this iteration's entry, so each button sets its own language.
            b.setOnClickListener(v -> selectLocale(activity, e, v));
            TextView tv = b.findViewById(e.textId);
            tv.setTextColor(ResUtils.getColor(AppConfig.theme.secondaryTextColor));

            ImageView iv = b.findViewById(e.iconViewId);
            iv.setImageResource(e.flagResId);
        }
    }

    private void selectLocale(Activity activity, LocaleEntry e, View v) {
        LocaleUtils.setLanguage(activity, e.languageTag);
        dismiss();
    }
}
