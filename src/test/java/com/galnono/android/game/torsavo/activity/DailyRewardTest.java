/*
 * Checks the daily login streak, which is saved under KEY_SAVED_REWARD_DAYS as dash-joined date
 * ints and offered through DailyLoginDialog after an online launch. Each test seeds days relative
 * to today, launches, and then reads the selected day, the string written back and what confirming
 * pays. The last two tests cover the diamond button: first when no reward has been taken yet, then
 * when offline.
 */
package com.galnono.android.game.torsavo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnono.android.game.torsavo.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.dialog.DailyLoginDialog;
import app.dialog.DiamondDialog;
import app.dialog.HeartManager;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.ViewIds;
import app.util.DateUtils;
import torsavo.support.GamePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {
    private GamePrefs prefs;

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        GameHost.online(true);
        prefs = GamePrefs.getInstance();
    }

    /**
     * Returns today shifted by offset days as DateUtils.toDateInt's value in text; day(-1) is
     * yesterday.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return "" + DateUtils.toDateInt(c.getTimeInMillis());
    }

    /**
     * Seeds the streak, launches, lets a second of the main looper run, then requires exactly one
     * reward dialog and returns it.
     */
    private DailyLoginDialog launchWithDays(String saved) {
        prefs.putString("KEY_SAVED_REWARD_DAYS", saved);
        GameHost.launch();
        GameHost.idle(1000);
        assertEquals(1, GameHost.showing(DailyLoginDialog.class).size());
        return GameHost.showing(DailyLoginDialog.class).get(0);
    }

    @Test
    public void firstResumeOffersTheNextDayAndGrantsItsDiamondsOnDismiss() {
        // With only yesterday saved, the streak continues at day 2 worth +2. Today is appended as
        // "yesterday-today", and no diamonds are paid before confirm.
        DailyLoginDialog dialog = launchWithDays(day(-1));
        GameActivity activity = GameHost.controller.get();

        assertEquals(2, dialog.selectedDay);
        assertEquals("+2", ((TextView) dialog.findViewById(ViewIds.tv_point_value_big)).getText().toString());
        assertEquals(day(-1) + "-" + day(0), prefs.getString("KEY_SAVED_REWARD_DAYS", ""));
        assertEquals(0, prefs.getDiamondNum());

        final List<View> flown = new ArrayList<>();
        // Counts views added to the animation container by the confirm; two are expected.
        activity.animationContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                flown.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        GameHost.click(dialog.confirmButton);
        assertEquals(2, prefs.getDiamondNum());
        assertEquals("2", activity.diamondText.getText().toString());
        assertEquals(2, flown.size());
    }

    @Test
    public void heartDayGrantsItsPointsAsHearts() {
        // With two consecutive days saved, today is day 3. It pays 5 hearts, shown in heartText,
        // and no diamonds.
        DailyLoginDialog dialog = launchWithDays(day(-2) + "-" + day(-1));
        long hearts = HeartManager.getInstance().getHeartCount();

        assertEquals(3, dialog.selectedDay);
        GameHost.click(dialog.confirmButton);
        assertEquals(hearts + 5, HeartManager.getInstance().getHeartCount());
        assertEquals("" + (hearts + 5), GameHost.controller.get().heartText.getText().toString());
        assertEquals(0, prefs.getDiamondNum());
    }

    @Test
    public void missedDayRestartsTheStreak() {
        // The newest saved day is two days ago, so the gap restarts at day 1, and the saved string
        // holds only today.
        DailyLoginDialog dialog = launchWithDays(day(-3) + "-" + day(-2));

        assertEquals(1, dialog.selectedDay);
        assertEquals(day(0), prefs.getString("KEY_SAVED_REWARD_DAYS", ""));
    }

    @Test
    public void eighthDayRestartsTheCycle() {
        // Seven consecutive days ending yesterday would make today the eighth, so the cycle
        // restarts at day 1 and saves only today.
        StringBuilder week = new StringBuilder(day(-7));
        for (int i = -6; i <= -1; i++) {
            week.append('-').append(day(i));
        }
        DailyLoginDialog dialog = launchWithDays(week.toString());

        assertEquals(1, dialog.selectedDay);
        assertEquals(day(0), prefs.getString("KEY_SAVED_REWARD_DAYS", ""));
    }

    @Test
    public void diamondTapBeforeAnyRewardShowsTheRewardThenTheDiamondDialog() {
        // With no saved days, the diamond tap shows the reward first. The DiamondDialog opens only
        // after confirm, with day 1's single diamond already paid.
        prefs.removeKey("KEY_SAVED_REWARD_DAYS");
        GameActivity activity = GameHost.launch();

        GameHost.click(activity.findViewById(IdRes.v_diamond));
        assertEquals(0, GameHost.showing(DiamondDialog.class).size());
        GameHost.click(GameHost.showing(DailyLoginDialog.class).get(0).confirmButton);

        assertEquals(1, prefs.getDiamondNum());
        assertEquals(1, GameHost.showing(DiamondDialog.class).size());
    }

    @Test
    public void offlineNoRewardAndTheDiamondTapOpensTheDiamondDialog() {
        // Offline, no reward dialog appears, the diamond tap opens the DiamondDialog directly, and
        // the key is never written.
        GameHost.online(false);
        prefs.removeKey("KEY_SAVED_REWARD_DAYS");
        GameActivity activity = GameHost.launch();
        GameHost.idle(1000);

        GameHost.click(activity.findViewById(IdRes.v_diamond));
        assertEquals(0, GameHost.showing(DailyLoginDialog.class).size());
        assertEquals(1, GameHost.showing(DiamondDialog.class).size());
        assertTrue(!prefs.hasKey("KEY_SAVED_REWARD_DAYS"));
    }
}
