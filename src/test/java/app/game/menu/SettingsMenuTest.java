/*
 * Opens the settings menu from the game's settings icon and works its rows through the dialog's
 * items. These are switches and buttons that open a ChoiceDialog or a nested SettingsDialog. Each
 * test checks prefs, the game screen, analytics or ad opens. The game launches lazily on the first
 * openSettings, so a test can change prefs first. Menus stack, and the helpers act on the newest
 * SettingsDialog.
 */
package app.game.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnono.android.game.library.ui.fooclasses.BadgeImageView;
import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.R;
import com.galnono.android.game.torsavo.activity.GameActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adnetwork.AdNetwork;
import app.ads.AdListener;
import app.dialog.ChoiceDialog;
import app.dialog.ClickCountDialog;
import app.dialog.DialogItem;
import app.dialog.GuideDialog;
import app.dialog.LocaleDialog;
import app.dialog.SettingButtonItem;
import app.dialog.SettingsDialog;
import app.dialog.StatisticsDialog;
import app.dialog.SwitchSettingItem;
import app.dialog.TextSettingItem;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.RawRes;
import app.torsavo.theme.StringIds;
import app.torsavo.theme.ViewIds;
import app.torsavo.ui.TorsaVoConfig;
import app.util.LocaleUtils;
import config.AdConfigApplier;
import game.torsavo.logic.BoardLogic;
import sound.SoundPlayer;
import torsavo.support.GamePrefs;
import torsavo.support.TorsaVoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10, 29, 30, 31 (statistics), 37, 38: the settings menu and what its rows open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
    /**
     * Stays null until openSettings or a test launches the game; later openSettings calls reuse
     * it.
     */
    private GameActivity activity;
    private GamePrefs prefs;
    /**
     * Holds "type/id" for each ad opened after the listener is added; it is never cleared between
     * menu openings within a test.
     */
    private final List<String> adsOpened = new ArrayList<>();

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        prefs = GamePrefs.getInstance();
    }

    private SettingsDialog openSettings() {
        if (activity == null) {
            activity = GameHost.launch();
            // Added only when openSettings does the launch, so a test that launches the game
            // itself gets no listener.
            TorsaVoConfig.getInstance().addAdListener(new AdListener() {
                @Override
                public void onAdOpened(int type, int id) {
                    adsOpened.add(type + "/" + id);
                }
            });
        }
        GameHost.click(activity.findViewById(IdRes.iv_setting));
        return newest();
    }

    private static SettingsDialog newest() {
        // Sub-menus such as Difficulty open another SettingsDialog on top, so the last one showing
        // is the one in front.
        List<SettingsDialog> open = GameHost.showing(SettingsDialog.class);
        return open.get(open.size() - 1);
    }

    private static DialogItem row(SettingsDialog dialog, String title) {
        for (DialogItem item : dialog.items) {
            if (title.equals(item.title)) {
                return item;
            }
        }
        // The error names the missing title; this is also how a localized title is checked after a
        // language change.
        throw new AssertionError("no row " + title);
    }

    private static SettingButtonItem tap(SettingsDialog dialog, String title) {
        SettingButtonItem item = (SettingButtonItem) row(dialog, title);
        GameHost.click(item.badgeButton);
        return item;
    }

    /**
     * Clicks the inner switch of the row's switch widget, then lets GameHost idle before anything
     * is checked.
     */
    private static void flip(SettingsDialog dialog, String title) {
        ((SwitchSettingItem) row(dialog, title)).switchView.switchView.performClick();
        GameHost.idle(0);
    }

    private static ChoiceDialog choices(SettingsDialog dialog, String title) {
        tap(dialog, title);
        return GameHost.showing(ChoiceDialog.class).get(0);
    }

    private static void pick(ChoiceDialog choices, int position) {
        // Picks by adapter position through the list's view holder.
        GameHost.itemAt(choices.recyclerView, position).itemView.performClick();
        GameHost.idle(0);
    }

    private SettingsDialog openCustomDifficulty() {
        tap(openSettings(), "Difficulty");
        // Item 3 of the Difficulty sub-menu opens the custom setup form.
        GameHost.click(((SettingButtonItem) newest().items.get(3)).badgeButton);
        return newest();
    }

    @Test
    public void switchesAreStoredAndSilenceSoundHideRivalBarAndUndo() {
        SettingsDialog menu = openSettings();
        // Each switch starts on for this player, so one flip turns it off.
        flip(menu, "Sound");
        flip(menu, "Rival bar");
        flip(menu, "Undo");

        assertFalse(prefs.isSoundEnabled());
        assertFalse(prefs.getBoolean("KEY_ENABLE_CHALLENGE", true));
        assertFalse(prefs.getBoolean("KEY_ENABLE_UNDO", true));
        SoundPlayer sound = BoardLogic.soundPlayer;
        // Clearing the pool's played record first means only the MOVE effect played below is
        // checked.
        shadowOf(sound.soundPool).clearPlayed();
        sound.play(SoundPlayer.Effect.MOVE);
        assertFalse(shadowOf(sound.soundPool).wasResourcePlayed(RawRes.torsavo_move));
        // Rival bar off hides the challenge container but keeps its space (INVISIBLE), while undo
        // off removes the button (GONE).
        assertEquals(View.INVISIBLE, activity.findViewById(IdRes.v_challenge_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(IdRes.v_undo).getVisibility());
    }

    @Test
    public void dismissShowsInterstitialOnlyAfterAChangeAndLogsSettings() {
        // Closing without a change must open no ad.
        openSettings().dismiss();
        GameHost.idle(100);
        assertTrue(adsOpened.isEmpty());

        SettingsDialog menu = openSettings();
        flip(menu, "Rival bar");
        menu.dismiss();
        GameHost.idle(100);
        // Across both closes exactly one interstitial, type 1 id 2004, is expected. The analytics
        // event must report the rival switch as changed and now 0, with sound still 1.
        assertEquals(Collections.singletonList("1/2004"), adsOpened);
        boolean logged = false;
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getLoggedEvents()) {
            logged |= e.name.equals("setting") && e.params.getInt("rival_changed") == 1
                    && e.params.getInt("rival_value") == 0 && e.params.getInt("sound_value") == 1;
        }
        assertTrue(logged);
    }

    @Test
    public void undoSwitchOnlyWhenRemoteValueIsOne() throws Exception {
        // Launching here lets the remote value be set before the menu is built; with a remote
        // value of 2 the Undo switch row must be absent.
        activity = GameHost.launch();
        GameHost.remote("Setting_Allow_Undo", 2);
        for (DialogItem item : openSettings().items) {
            assertFalse(item instanceof SwitchSettingItem && "Undo".equals(item.title));
        }
    }

    @Test
    public void adSlot2001ShowsOnlyWhenAnAdIsThere() {
        assertEquals(View.VISIBLE, openSettings().getAdLayout().getVisibility());
        // With no fill, a newly opened menu hides the ad layout; the earlier menu stays open below
        // it.
        AdNetwork.fill = false;
        assertEquals(View.GONE, openSettings().getAdLayout().getVisibility());
    }

    @Test
    public void moreGamesOpensStoreLogsAndClearsSettingsBadge() {
        // After onBadgeViewed the settings icon shows its dot; tapping More games and then closing
        // the menu must clear it.
        AdConfigApplier.onBadgeViewed();
        SettingsDialog menu = openSettings();
        BadgeImageView settingsIcon = activity.findViewById(IdRes.iv_setting);
        assertTrue(settingsIcon.showDot);

        tap(menu, "More games");
        assertEquals(TorsaVoUtils.MORE_GAMES_URL, shadowOf(activity).getNextStartedActivity().getDataString());
        // Click_Recomm must be the last event logged.
        assertEquals("Click_Recomm", FirebaseAnalytics.getLoggedEvents()
                .get(FirebaseAnalytics.getLoggedEvents().size() - 1).name);
        menu.dismiss();
        GameHost.idle(0);
        assertFalse(settingsIcon.showDot);
    }

    @Test
    public void fiveQuickVersionTapsShowReleaseTime() {
        TextView version = ((TextSettingItem) row(openSettings(), "Version 1.9")).getTextView();
        for (int i = 0; i < 4; i++) {
            GameHost.click(version);
        }
        // The 600 ms pause breaks the run, so the tap after it shows nothing on its own. That tap
        // starts a new run, and four more taps bring it to five.
        GameHost.idle(600);
        GameHost.click(version);
        assertTrue(GameHost.showing(ClickCountDialog.class).isEmpty());
        for (int i = 0; i < 4; i++) {
            GameHost.click(version);
        }
        ClickCountDialog about = GameHost.showing(ClickCountDialog.class).get(0);
        assertEquals("2024-07-18 20:29:17", ((TextView) about.findViewById(ViewIds.tv_message)).getText().toString());
    }

    @Test
    public void guideRowShowsGuideImage() {
        tap(openSettings(), "How to play");
        GuideDialog guide = GameHost.showing(GuideDialog.class).get(0);
        // The guide image is the container's first child, identified by the resource it was
        // created from.
        ImageView image = (ImageView) ((ViewGroup) guide.findViewById(ViewIds.v_container)).getChildAt(0);
        assertEquals(DrawableIds.torsavo_guide, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void languageRowRecreatesTheGameAndItsDialogsInTheChosenLanguage() {
        tap(openSettings(), "Language");
        // layout_2 is the German entry, as the locale check below shows.
        GameHost.click(GameHost.showing(LocaleDialog.class).get(0).findViewById(ViewIds.layout_2));

        assertEquals("de", LocaleUtils.getLocale().getLanguage());
        assertTrue(GameHost.showing(SettingsDialog.class).isEmpty());
        // The controller now holds a new activity. The field is swapped so later openSettings
        // calls use it, and the row lookup must then find the German title.
        GameActivity recreated = GameHost.controller.get();
        assertNotSame(activity, recreated);
        assertEquals("Punkte", ((TextView) recreated.findViewById(R.id.tv_score_label)).getText().toString());
        activity = recreated;
        row(openSettings(), "Sprache");
    }

    @Test
    public void presetStoresColoursBoardAndBurnFive() {
        prefs.setColorCount(3);
        prefs.setBoardSize(6);
        prefs.setQuantityToBurn(4);
        // Item 1 of the Difficulty sub-menu is a preset. From 3 colours, 6x6 and 4 in a line, it
        // sets 7, 9 and 5, shows "7" on the row's button and toasts that the change takes effect.
        SettingButtonItem difficulty = tap(openSettings(), "Difficulty");
        GameHost.click(((SettingButtonItem) newest().items.get(1)).badgeButton);

        assertEquals(7, prefs.getColorCount());
        assertEquals(9, prefs.getBoardSize());
        assertEquals(5, prefs.getQuantityToBurn());
        assertEquals("7", difficulty.buttonTextView.getText().toString());
        assertEquals(activity.getString(StringIds.torsavo_setting_take_effect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customDifficultyStartsGameOfThatSetup() {
        SettingsDialog custom = openCustomDifficulty();
        // Position 1 in each list gives board 6, 3 colours and 3 in a line; Start game then closes
        // the menus and begins a 6x6 game flagged as custom.
        pick(choices(custom, "Board size"), 1);
        pick(choices(custom, "Colours"), 1);
        pick(choices(custom, "Balls in a line to clear"), 1);
        tap(custom, "Start game");

        assertEquals(6, prefs.getBoardSize());
        assertEquals(3, prefs.getColorCount());
        assertEquals(3, prefs.getQuantityToBurn());
        assertTrue(GameHost.showing(SettingsDialog.class).isEmpty());
        assertEquals(6, activity.gameBoard.cells.length);
        assertTrue(activity.gameBoard.isCustomDifficulty());
    }

    @Test
    public void burnChoicesFollowBoardSize() {
        prefs.setBoardSize(9);
        prefs.setQuantityToBurn(7);
        SettingsDialog custom = openCustomDifficulty();
        TextView burn = ((SettingButtonItem) row(custom, "Balls in a line to clear")).buttonTextView;
        // Eight colour choices are offered.
        assertEquals(8, choices(custom, "Colours").items.size());
        GameHost.showing(ChoiceDialog.class).get(0).dismiss();

        ChoiceDialog boards = choices(custom, "Board size");
        // Board sizes run from 5x5 at position 0 to 10x10 at position 5.
        assertEquals("5x5", boards.items.get(0).text);
        assertEquals("10x10", boards.items.get(5).text);
        pick(boards, 0);
        // Going to 5x5 with 7 in a line resets the count to 3 and leaves only 2 choices. Going
        // back to 10x10 keeps 3 and offers 8 choices ending at 9.
        assertEquals("3", burn.getText().toString());
        assertEquals(2, choices(custom, "Balls in a line to clear").items.size());
        GameHost.showing(ChoiceDialog.class).get(0).dismiss();

        pick(choices(custom, "Board size"), 5);
        assertEquals("3", burn.getText().toString());
        ChoiceDialog burns = choices(custom, "Balls in a line to clear");
        assertEquals(8, burns.items.size());
        assertEquals("9", burns.items.get(7).text);
    }

    @Test
    public void statisticsOpensColourCountsTabWithLocalTopTen() {
        prefs.setColorCount(7);
        // The new 5000 row goes on top, and removing index 10 drops the row that insertion pushed
        // to eleventh place.
        List<String[]> scores = prefs.defaultHighScores(7);
        scores.add(0, new String[]{"Me", "5000", "0"});
        scores.remove(10);
        prefs.saveHighScores(scores, 7);
        tap(openSettings(), "Statistics");

        StatisticsDialog statistics = GameHost.showing(StatisticsDialog.class).get(0);
        assertEquals("5", statistics.groups.get(0).title);
        assertEquals("9", statistics.groups.get(2).title);
        // Tabs are titled by colour count, 5 at index 0 and 9 at index 2; with 7 colours stored,
        // the pager opens at index 1.
        assertEquals(1, statistics.pager.getCurrentItem());
        List<StatisticsDialog.StatisticsLine> lines = statistics.groups.get(1).lines;
        assertEquals(10, lines.size());
        assertEquals("1. Me", lines.get(0).name);
        assertEquals("5000", lines.get(0).value);
        assertEquals("10. Bob", lines.get(9).name);
    }
}
