/*
 * Checks which flag drawable LocaleDialog.findLanguageResource picks for a locale: the language
 * decides, except that Chinese also needs a country, and locales with no match get the English
 * flag.
 */
package app.dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.torsavo.theme.DrawableIds;

import static org.junit.Assert.assertEquals;

/** The flag the settings menu's language row shows for a locale. */
@RunWith(RobolectricTestRunner.class)
public class LocaleDialogTest {

    @Test
    public void flagMatchesLanguageButChineseOnlyWithCountry() {
        assertEquals(DrawableIds.language_en, LocaleDialog.findLanguageResource(Locale.UK));
        assertEquals(DrawableIds.language_pt, LocaleDialog.findLanguageResource(Locale.forLanguageTag("pt-BR")));
        assertEquals(DrawableIds.language_jp, LocaleDialog.findLanguageResource(Locale.JAPAN));
        // Taiwan and mainland China map to two different drawables, while Hong Kong Chinese, like
        // Korean, falls back to the English flag.
        assertEquals(DrawableIds.language_zh, LocaleDialog.findLanguageResource(Locale.TAIWAN));
        assertEquals(DrawableIds.language_ch, LocaleDialog.findLanguageResource(Locale.SIMPLIFIED_CHINESE));
        assertEquals(DrawableIds.language_en, LocaleDialog.findLanguageResource(Locale.forLanguageTag("zh-HK")));
        assertEquals(DrawableIds.language_en, LocaleDialog.findLanguageResource(Locale.KOREA));
    }
}
