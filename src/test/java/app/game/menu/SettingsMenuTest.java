package app.game.menu;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnono.android.game.library.ui.fooclasses.BadgeImageView;
import com.galnono.android.game.torsavo.GameHost;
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
import app.torsavo.theme.ViewIds;
import app.torsavo.ui.TorsaVoConfig;
import app.util.LocaleUtils;
import config.AdConfigApplier;
import game.torsavo.logic.BoardLogic;
import remoteconfig.RemoteConfigManager;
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
    private GameActivity activity;
    private GamePrefs prefs;
    private final List<String> adsOpened = new ArrayList<>();

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        prefs = GamePrefs.getInstance();
    }

    private SettingsDialog openSettings() {
        activity = GameHost.launch();
        TorsaVoConfig.getInstance().addAdListener(new AdListener() {
            @Override
            public void onAdOpened(int type, int id) {
                adsOpened.add(type + "/" + id);
            }
        });
        GameHost.click(activity.findViewById(IdRes.iv_setting));
        return GameHost.showing(SettingsDialog.class).get(0);
    }

    private static <T extends DialogItem> T row(SettingsDialog dialog, String title) {
        for (DialogItem item : dialog.items) {
            if (title.equals(item.title)) {
                return (T) item;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static View button(SettingsDialog dialog, String title) {
        return ((SettingButtonItem) row(dialog, title)).badgeButton;
    }

    private static void flip(SwitchSettingItem item) {
        item.switchView.switchView.performClick();
        GameHost.idle(0);
    }

    private static SettingsDialog newest() {
        List<SettingsDialog> open = GameHost.showing(SettingsDialog.class);
        return open.get(open.size() - 1);
    }

    private static ChoiceDialog choose(SettingButtonItem item) {
        GameHost.click(item.badgeButton);
        return GameHost.showing(ChoiceDialog.class).get(0);
    }

    private static void pick(ChoiceDialog choices, int position) {
        GameHost.itemAt(choices.recyclerView, position).itemView.performClick();
        GameHost.idle(0);
    }

    @Test
    public void switchesAreStoredAndSilenceSoundHideRivalBarAndUndo() {
        SettingsDialog menu = openSettings();
        flip(row(menu, "Sound"));
        flip(row(menu, "Rival bar"));
        flip(row(menu, "Undo"));

        assertFalse(prefs.isSoundEnabled());
        assertFalse(prefs.getBoolean("KEY_ENABLE_CHALLENGE", true));
        assertFalse(prefs.getBoolean("KEY_ENABLE_UNDO", true));
        SoundPlayer sound = BoardLogic.soundPlayer;
        shadowOf(sound.soundPool).clearPlayed();
        sound.play(SoundPlayer.Effect.MOVE);
        assertFalse(shadowOf(sound.soundPool).wasResourcePlayed(RawRes.torsavo_move));
        assertEquals(View.INVISIBLE, activity.findViewById(IdRes.v_challenge_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(IdRes.v_undo).getVisibility());
    }

    @Test
    public void dismissAfterChangeShowsInterstitialAndLogsSettings() {
        SettingsDialog menu = openSettings();
        flip(row(menu, "Rival bar"));
        menu.dismiss();
        GameHost.idle(100);

        assertEquals(Collections.singletonList("1/2004"), adsOpened);
        boolean logged = false;
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getLoggedEvents()) {
            logged |= e.name.equals("setting") && e.params.getInt("rival_changed") == 1
                    && e.params.getInt("rival_value") == 0 && e.params.getInt("sound_value") == 1;
        }
        assertTrue(logged);
    }

    @Test
    public void dismissWithoutChangeShowsNoAd() {
        openSettings().dismiss();
        GameHost.idle(100);
        assertTrue(adsOpened.isEmpty());
    }

    @Test
    public void undoSwitchOnlyWhenRemoteValueIsOne() {
        activity = GameHost.launch();
        RemoteConfigManager.getInstance().setDefaults(
                Collections.<String, Object>singletonMap("Setting_Allow_Undo", 2L));
        GameHost.click(activity.findViewById(IdRes.iv_setting));
        for (DialogItem item : GameHost.showing(SettingsDialog.class).get(0).items) {
            assertFalse(item.title, item instanceof SwitchSettingItem && "Undo".equals(item.title));
        }
    }

    @Test
    public void adSlot2001ShowsOnlyWhenAnAdIsThere() {
        assertEquals(View.VISIBLE, openSettings().getAdLayout().getVisibility());
        AdNetwork.fill = false;
        GameHost.click(activity.findViewById(IdRes.iv_setting));
        assertEquals(View.GONE, newest().getAdLayout().getVisibility());
    }

    @Test
    public void moreGamesOpensStoreLogsAndClearsSettingsBadge() {
        AdConfigApplier.onBadgeViewed();
        SettingsDialog menu = openSettings();
        BadgeImageView settingsIcon = activity.findViewById(IdRes.iv_setting);
        assertTrue(settingsIcon.showDot);

        GameHost.click(button(menu, "More games"));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(TorsaVoUtils.MORE_GAMES_URL, store.getDataString());
        boolean logged = false;
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getLoggedEvents()) {
            logged |= e.name.equals("Click_Recomm");
        }
        assertTrue(logged);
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
        GameHost.click(button(openSettings(), "How to play"));
        GuideDialog guide = GameHost.showing(GuideDialog.class).get(0);
        ImageView image = (ImageView) ((android.view.ViewGroup) guide.findViewById(ViewIds.v_container)).getChildAt(0);
        assertEquals(DrawableIds.torsavo_guide, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void languageRowStoresLanguageAndRecreatesActivity() {
        GameHost.click(button(openSettings(), "Language"));
        LocaleDialog languages = GameHost.showing(LocaleDialog.class).get(0);
        GameHost.click(languages.findViewById(ViewIds.layout_2));

        assertEquals("de", LocaleUtils.getLocale().getLanguage());
        assertTrue(GameHost.showing(SettingsDialog.class).isEmpty());
        assertNotSame(activity, GameHost.controller.get());
    }

    @Test
    public void presetStoresColoursBoardAndBurnFive() {
        prefs.setColorCount(3);
        prefs.setBoardSize(6);
        prefs.setQuantityToBurn(4);
        SettingButtonItem difficulty = row(openSettings(), "Difficulty");
        GameHost.click(difficulty.badgeButton);
        GameHost.click(((SettingButtonItem) newest().items.get(1)).badgeButton);

        assertEquals(7, prefs.getColorCount());
        assertEquals(9, prefs.getBoardSize());
        assertEquals(5, prefs.getQuantityToBurn());
        assertEquals("7", difficulty.buttonTextView.getText().toString());
        assertEquals("The new setting takes effect in the next game.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customDifficultyStartsGameOfThatSetup() {
        SettingsDialog menu = openSettings();
        GameHost.click(button(menu, "Difficulty"));
        GameHost.click(((SettingButtonItem) newest().items.get(3)).badgeButton);
        SettingsDialog custom = newest();
        pick(choose((SettingButtonItem) row(custom, "Board size")), 1);
        pick(choose((SettingButtonItem) row(custom, "Colours")), 1);
        pick(choose((SettingButtonItem) row(custom, "Balls in a line to clear")), 1);
        GameHost.click(button(custom, "Start game"));

        assertEquals(6, prefs.getBoardSize());
        assertEquals(3, prefs.getColorCount());
        assertEquals(3, prefs.getQuantityToBurn());
        assertFalse(menu.isShowing());
        assertEquals(6, activity.gameBoard.cells.length);
        assertTrue(activity.gameBoard.isChallengeMode());
    }

    @Test
    public void burnChoicesFollowBoardSize() {
        prefs.setBoardSize(9);
        prefs.setQuantityToBurn(7);
        GameHost.click(button(openSettings(), "Difficulty"));
        GameHost.click(((SettingButtonItem) newest().items.get(3)).badgeButton);
        SettingsDialog custom = newest();
        SettingButtonItem board = row(custom, "Board size");
        SettingButtonItem burn = row(custom, "Balls in a line to clear");
        assertEquals(8, choose((SettingButtonItem) row(custom, "Colours")).items.size());
        GameHost.showing(ChoiceDialog.class).get(0).dismiss();

        ChoiceDialog boards = choose(board);
        assertEquals("5x5", boards.items.get(0).text);
        assertEquals("10x10", boards.items.get(5).text);
        pick(boards, 0);
        assertEquals("3", burn.buttonTextView.getText().toString());
        assertEquals(2, choose(burn).items.size());
        GameHost.showing(ChoiceDialog.class).get(0).dismiss();

        pick(choose(board), 5);
        assertEquals("3", burn.buttonTextView.getText().toString());
        ChoiceDialog burns = choose(burn);
        assertEquals("9", burns.items.get(burns.items.size() - 1).text);
        assertEquals(8, burns.items.size());
    }

    @Test
    public void statisticsOpensColourCountsTabWithLocalTopTen() {
        prefs.setColorCount(7);
        List<String[]> scores = prefs.defaultHighScores(7);
        scores.add(0, new String[]{"Me", "5000", "0"});
        scores.remove(10);
        prefs.saveHighScores(scores, 7);
        GameHost.click(button(openSettings(), "Statistics"));

        StatisticsDialog statistics = GameHost.showing(StatisticsDialog.class).get(0);
        assertEquals("5", statistics.groups.get(0).title);
        assertEquals("9", statistics.groups.get(2).title);
        assertEquals(1, statistics.pager.getCurrentItem());
        List<StatisticsDialog.StatisticsLine> lines = statistics.groups.get(1).lines;
        assertEquals(10, lines.size());
        assertEquals("1. Me", lines.get(0).name);
        assertEquals("5000", lines.get(0).value);
        assertEquals("10. Bob", lines.get(9).name);
    }
}
