/*
 * Registers piece image sets for 13 themes and prices unlocking piece themes and backgrounds. A
 * static block fills one map per theme from nine colour codes to drawable ids, and registers each
 * map in themesById under its theme id, which getThemePieces then reads. Separate id lists group
 * the themes, and the two cost methods combine those lists with the current selection and the
 * unlock flags read from GamePrefs. All state is static and is filled once, when the class
 * initializes.
 */
package app.torsavo.theme;

import torsavo.support.GamePrefs;
import java.util.ArrayList;
import java.util.HashMap;

public class PieceThemes {
    /**
     * Each theme map is public, static and mutable, so a put from any caller changes what every
     * later lookup for that theme returns.
     */
    public static HashMap<Integer, Integer> theme1Pieces = new HashMap<>();
    public static HashMap<Integer, Integer> theme2Pieces = new HashMap<>();
    public static HashMap<Integer, Integer> theme3Pieces = new HashMap<>();
    public static HashMap<Integer, Integer> theme4Pieces = new HashMap<>();
    public static HashMap<Integer, Integer> theme6Pieces = new HashMap<>();
    public static HashMap<Integer, Integer> theme7Pieces = new HashMap<>();
    public static HashMap<Integer, Integer> theme10Pieces = new HashMap<>();
    public static HashMap<Integer, Integer> theme13Pieces = new HashMap<>();
    public static HashMap<Integer, Integer> theme14Pieces = new HashMap<>();
    public static HashMap<Integer, Integer> theme12Pieces = new HashMap<>();
    public static HashMap<Integer, Integer> theme15Pieces = new HashMap<>();
    public static HashMap<Integer, Integer> theme16Pieces = new HashMap<>();
    public static HashMap<Integer, Integer> theme17Pieces = new HashMap<>();

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public static HashMap<Integer, Integer> currentThemePieces;

    /**
     * The value type is a raw HashMap, so getThemePieces hands back its value without a generic
     * check; every value put here is one of the Integer-to-Integer maps above. Ids 5, 8, 9 and 11
     * are absent.
     */
    public static HashMap<Integer, HashMap> themesById = new HashMap<>();

    // Keys 255-263 are the piece colour codes, values the drawable for that colour in the theme.
    static {
        // Java runs static initializers in textual order, so the map fields above are created
        // before this block fills them and must stay declared ahead of it.
        theme1Pieces.put(255, DrawableIds.torsavo_chess1_red);
        theme1Pieces.put(256, DrawableIds.torsavo_chess1_yellow1);
        theme1Pieces.put(257, DrawableIds.torsavo_chess1_blue2);
        theme1Pieces.put(258, DrawableIds.torsavo_chess1_green1);
        theme1Pieces.put(259, DrawableIds.torsavo_chess1_purple);
        theme1Pieces.put(260, DrawableIds.torsavo_chess1_black);
        theme1Pieces.put(261, DrawableIds.torsavo_chess1_white);
        theme1Pieces.put(262, DrawableIds.torsavo_chess1_blue1);
        theme1Pieces.put(263, DrawableIds.torsavo_chess1_chocolate);


        theme2Pieces.put(255, DrawableIds.torsavo_chess2_red);
        theme2Pieces.put(256, DrawableIds.torsavo_chess2_yellow1);
        theme2Pieces.put(257, DrawableIds.torsavo_chess2_blue2);
        theme2Pieces.put(258, DrawableIds.torsavo_chess2_green1);
        theme2Pieces.put(259, DrawableIds.torsavo_chess2_purple);
        theme2Pieces.put(260, DrawableIds.torsavo_chess2_black);
        theme2Pieces.put(261, DrawableIds.torsavo_chess2_white);
        theme2Pieces.put(262, DrawableIds.torsavo_chess2_blue1);
        theme2Pieces.put(263, DrawableIds.torsavo_chess2_chocolate);

        theme3Pieces.put(255, DrawableIds.torsavo_chess3_red);
        theme3Pieces.put(256, DrawableIds.torsavo_chess3_yellow1);
        theme3Pieces.put(257, DrawableIds.torsavo_chess3_blue2);
        theme3Pieces.put(258, DrawableIds.torsavo_chess3_green1);
        theme3Pieces.put(259, DrawableIds.torsavo_chess3_purple);
        theme3Pieces.put(260, DrawableIds.torsavo_chess3_black);
        theme3Pieces.put(261, DrawableIds.torsavo_chess3_white);
        theme3Pieces.put(262, DrawableIds.torsavo_chess3_blue1);
        theme3Pieces.put(263, DrawableIds.torsavo_chess3_chocolate);

        theme4Pieces.put(255, DrawableIds.torsavo_chess4_red);
        theme4Pieces.put(256, DrawableIds.torsavo_chess4_yellow1);
        theme4Pieces.put(257, DrawableIds.torsavo_chess4_blue2);
        // Some themes name the drawable green or yellow rather than green1 or yellow1, but every
        // theme uses the same keys 255 to 263, so a lookup by colour code works for any registered
        // theme.
        theme4Pieces.put(258, DrawableIds.torsavo_chess4_green);
        theme4Pieces.put(259, DrawableIds.torsavo_chess4_purple);
        theme4Pieces.put(260, DrawableIds.torsavo_chess4_black);
        theme4Pieces.put(261, DrawableIds.torsavo_chess4_white);
        theme4Pieces.put(262, DrawableIds.torsavo_chess4_blue1);
        theme4Pieces.put(263, DrawableIds.torsavo_chess4_chocolate);


        theme6Pieces.put(255, DrawableIds.torsavo_chess6_red);
        theme6Pieces.put(256, DrawableIds.torsavo_chess6_yellow1);
        theme6Pieces.put(257, DrawableIds.torsavo_chess6_blue2);
        theme6Pieces.put(258, DrawableIds.torsavo_chess6_green1);
        theme6Pieces.put(259, DrawableIds.torsavo_chess6_purple);
        theme6Pieces.put(260, DrawableIds.torsavo_chess6_black);
        theme6Pieces.put(261, DrawableIds.torsavo_chess6_white);
        theme6Pieces.put(262, DrawableIds.torsavo_chess6_blue1);
        theme6Pieces.put(263, DrawableIds.torsavo_chess6_chocolate);

        theme7Pieces.put(255, DrawableIds.torsavo_chess7_red);
        theme7Pieces.put(256, DrawableIds.torsavo_chess7_yellow1);
        theme7Pieces.put(257, DrawableIds.torsavo_chess7_blue2);
        theme7Pieces.put(258, DrawableIds.torsavo_chess7_green);
        theme7Pieces.put(259, DrawableIds.torsavo_chess7_purple);
        theme7Pieces.put(260, DrawableIds.torsavo_chess7_black);
        theme7Pieces.put(261, DrawableIds.torsavo_chess7_white);
        theme7Pieces.put(262, DrawableIds.torsavo_chess7_blue1);
        theme7Pieces.put(263, DrawableIds.torsavo_chess7_chocolate);

        theme10Pieces.put(255, DrawableIds.torsavo_chess10_red);
        theme10Pieces.put(256, DrawableIds.torsavo_chess10_yellow1);
        theme10Pieces.put(257, DrawableIds.torsavo_chess10_blue2);
        theme10Pieces.put(258, DrawableIds.torsavo_chess10_green);
        theme10Pieces.put(259, DrawableIds.torsavo_chess10_purple);
        theme10Pieces.put(260, DrawableIds.torsavo_chess10_black);
        theme10Pieces.put(261, DrawableIds.torsavo_chess10_white);
        theme10Pieces.put(262, DrawableIds.torsavo_chess10_blue1);
        theme10Pieces.put(263, DrawableIds.torsavo_chess10_chocolate);

        theme12Pieces.put(255, DrawableIds.torsavo_chess12_red);
        theme12Pieces.put(256, DrawableIds.torsavo_chess12_yellow1);
        theme12Pieces.put(257, DrawableIds.torsavo_chess12_blue2);
        theme12Pieces.put(258, DrawableIds.torsavo_chess12_green1);
        theme12Pieces.put(259, DrawableIds.torsavo_chess12_purple);
        theme12Pieces.put(260, DrawableIds.torsavo_chess12_black);
        theme12Pieces.put(261, DrawableIds.torsavo_chess12_white);
        theme12Pieces.put(262, DrawableIds.torsavo_chess12_blue1);
        theme12Pieces.put(263, DrawableIds.torsavo_chess12_chocolate);

        theme13Pieces.put(255, DrawableIds.torsavo_chess13_red);
        theme13Pieces.put(256, DrawableIds.torsavo_chess13_yellow1);
        theme13Pieces.put(257, DrawableIds.torsavo_chess13_blue2);
        theme13Pieces.put(258, DrawableIds.torsavo_chess13_green1);
        theme13Pieces.put(259, DrawableIds.torsavo_chess13_purple);
        theme13Pieces.put(260, DrawableIds.torsavo_chess13_black);
        theme13Pieces.put(261, DrawableIds.torsavo_chess13_white);
        theme13Pieces.put(262, DrawableIds.torsavo_chess13_blue1);
        theme13Pieces.put(263, DrawableIds.torsavo_chess13_chocolate);

        theme14Pieces.put(255, DrawableIds.torsavo_chess14_red);
        theme14Pieces.put(256, DrawableIds.torsavo_chess14_yellow1);
        theme14Pieces.put(257, DrawableIds.torsavo_chess14_blue2);
        theme14Pieces.put(258, DrawableIds.torsavo_chess14_green1);
        theme14Pieces.put(259, DrawableIds.torsavo_chess14_purple);
        theme14Pieces.put(260, DrawableIds.torsavo_chess14_black);
        theme14Pieces.put(261, DrawableIds.torsavo_chess14_white);
        theme14Pieces.put(262, DrawableIds.torsavo_chess14_blue1);
        theme14Pieces.put(263, DrawableIds.torsavo_chess14_chocolate);

        theme15Pieces.put(255, DrawableIds.torsavo_chess15_red);
        theme15Pieces.put(256, DrawableIds.torsavo_chess15_yellow1);
        theme15Pieces.put(257, DrawableIds.torsavo_chess15_blue2);
        theme15Pieces.put(258, DrawableIds.torsavo_chess15_green1);
        theme15Pieces.put(259, DrawableIds.torsavo_chess15_purple);
        theme15Pieces.put(260, DrawableIds.torsavo_chess15_black);
        theme15Pieces.put(261, DrawableIds.torsavo_chess15_white);
        theme15Pieces.put(262, DrawableIds.torsavo_chess15_blue1);
        theme15Pieces.put(263, DrawableIds.torsavo_chess15_chocolate);

        theme16Pieces.put(255, DrawableIds.torsavo_chess16_red);
        theme16Pieces.put(256, DrawableIds.torsavo_chess16_yellow);
        theme16Pieces.put(257, DrawableIds.torsavo_chess16_blue2);
        theme16Pieces.put(258, DrawableIds.torsavo_chess16_green);
        theme16Pieces.put(259, DrawableIds.torsavo_chess16_purple);
        theme16Pieces.put(260, DrawableIds.torsavo_chess16_black);
        theme16Pieces.put(261, DrawableIds.torsavo_chess16_white);
        theme16Pieces.put(262, DrawableIds.torsavo_chess16_blue1);
        theme16Pieces.put(263, DrawableIds.torsavo_chess16_chocolate);

        theme17Pieces.put(255, DrawableIds.torsavo_chess17_red);
        theme17Pieces.put(256, DrawableIds.torsavo_chess17_yellow1);
        theme17Pieces.put(257, DrawableIds.torsavo_chess17_blue2);
        theme17Pieces.put(258, DrawableIds.torsavo_chess17_green1);
        theme17Pieces.put(259, DrawableIds.torsavo_chess17_purple);
        theme17Pieces.put(260, DrawableIds.torsavo_chess17_black);
        theme17Pieces.put(261, DrawableIds.torsavo_chess17_white);
        theme17Pieces.put(262, DrawableIds.torsavo_chess17_blue1);
        theme17Pieces.put(263, DrawableIds.torsavo_chess17_chocolate);

        // These keys are the ids that getThemePieces looks up; a theme map that is filled but not
        // put here cannot be found.
        themesById.put(1, theme1Pieces);
        themesById.put(2, theme2Pieces);
        themesById.put(3, theme3Pieces);
        themesById.put(4, theme4Pieces);
        themesById.put(6, theme6Pieces);
        themesById.put(7, theme7Pieces);
        themesById.put(10, theme10Pieces);
        themesById.put(12, theme12Pieces);
        themesById.put(13, theme13Pieces);
        themesById.put(14, theme14Pieces);
        themesById.put(15, theme15Pieces);
        themesById.put(16, theme16Pieces);
        themesById.put(17, theme17Pieces);

    }

    /**
     * Holds the same 13 ids as themesById, in the insertion order below rather than numeric order
     * (6 before 4, 10 before 7, 13 and 14 before 12).
     */
    public static final ArrayList<Integer> allThemeIds = new ArrayList<>();
    static {
        allThemeIds.add(1);
        allThemeIds.add(2);
        allThemeIds.add(3);
        allThemeIds.add(6);
        allThemeIds.add(4);
        allThemeIds.add(10);
        allThemeIds.add(7);
        allThemeIds.add(13);
        allThemeIds.add(14);
        allThemeIds.add(12);
        allThemeIds.add(15);
        allThemeIds.add(16);
        allThemeIds.add(17);
    }
    /**
     * Themes that cost 10 in getPieceUnlockCost; no id here is also in premiumThemeIds.
     */
    public static final ArrayList<Integer> bonusThemeIds = new ArrayList<>();
    static {
        bonusThemeIds.add(4);
        bonusThemeIds.add(10);

        bonusThemeIds.add(13);
        bonusThemeIds.add(14);
    }
    /**
     * Themes that cost 20. Themes 1, 2, 3 and 6 are in neither list, so they never cost anything.
     */
    public static final ArrayList<Integer> premiumThemeIds = new ArrayList<>();
    static {
        premiumThemeIds.add(7);
        premiumThemeIds.add(12);
        premiumThemeIds.add(15);
        premiumThemeIds.add(16);
        premiumThemeIds.add(17);
    }

    // Background ids that have to be unlocked before use
    public static final ArrayList<Integer> backgroundUnlockIds = new ArrayList<>();
    static {
        // Only contains is called on this list, so its order has no effect.
        backgroundUnlockIds.add(32);
        backgroundUnlockIds.add(33);
        backgroundUnlockIds.add(34);
        backgroundUnlockIds.add(25);
    }

    /**
     * Returns the shared list itself, so a caller that adds or removes ids changes it for every
     * other caller; final only fixes the reference.
     */
    public static final ArrayList<Integer> getAllThemeIds() {
        return allThemeIds;
    }

    /**
     * Returns null for an id that is not a key of themesById, such as 5.
     */
    public static final HashMap<Integer, Integer> getThemePieces(int theme) {
        return themesById.get(theme);
    }

    /**
     * Returns 0 for the selected theme. Otherwise it returns 10 for a locked bonus theme and 20
     * for a locked premium theme. Every other case returns 0, including ids that match no theme.
     * Example: with piece style 1 selected and KEY_UNLOCKED_PIECE7 unset, theme 7 costs 20; once
     * that flag is true it costs 0.
     */
    public static int getPieceUnlockCost(int theme) {
        // The selection check comes first, so the active theme counts as free even if its unlock
        // flag was never written.
        if(GamePrefs.getInstance().getPieceStyle() == theme) {
            return 0;
        }
        if(bonusThemeIds.contains(theme)) {
            // The key is the prefix plus the decimal id, for example KEY_UNLOCKED_PIECE13, and a
            // missing flag defaults to false, which counts as locked.
            if(!GamePrefs.getInstance().getBoolean("KEY_UNLOCKED_PIECE"+theme, false))
                return 10;
        }
        else if(premiumThemeIds.contains(theme)) {
            if(!GamePrefs.getInstance().getBoolean("KEY_UNLOCKED_PIECE"+theme, false)) {
                return 20;
            }
        }
        return 0;
    }

    /**
     * Follows the same pattern for backgrounds, with flags under KEY_UNLOCKED_BG plus the id. The
     * selected background costs 0, id 99999 costs 50 while locked, ids in backgroundUnlockIds cost
     * 10 while locked, and everything else costs 0. Example: with background 1 selected and
     * KEY_UNLOCKED_BG25 unset, background 25 costs 10.
     */
    public static int getBackgroundUnlockCost(int theme) {
        if(GamePrefs.getInstance().getBackground() == theme) {
            return 0;
        }
        // Once 99999 is unlocked, this branch does not return and control falls through to the
        // list check. 99999 is not in backgroundUnlockIds, so the result is 0.
        if(theme == 99999) {
            if(!GamePrefs.getInstance().getBoolean("KEY_UNLOCKED_BG"+theme, false))
                return 50;
        }
        if(backgroundUnlockIds.contains(theme)) {
            if(!GamePrefs.getInstance().getBoolean("KEY_UNLOCKED_BG"+theme, false)) {
                return 10;
            }
        }
        // Reached for unlocked ids and for ids that need no unlock.
        return 0;
    }
}
