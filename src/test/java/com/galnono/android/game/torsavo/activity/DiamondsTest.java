/*
 * Checks the DiamondDialog's video button, opened from the diamond button with 998 saved diamonds
 * so the 999 cap can be seen. logged() scans recorded analytics for the video click event with a
 * given ad_shown value. That value is "1" when an ad played and "0" when none was available at the
 * tap.
 */
package com.galnono.android.game.torsavo.activity;

import android.view.View;
import android.widget.TextView;

import com.galnono.android.game.torsavo.GameHost;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import adnetwork.AdNetwork;
import app.dialog.DiamondDialog;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.StringIds;
import app.torsavo.theme.ViewIds;
import app.util.ResUtils;
import torsavo.support.GamePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiamondsTest {
    private GameActivity activity;

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        // Adding the 2-diamond video reward would give 1000, so this start shows the count
        // stopping at 999.
        GamePrefs.getInstance().setDiamondNum(998);
        activity = GameHost.launch();
    }

    private DiamondDialog openDiamondDialog() {
        GameHost.click(activity.findViewById(IdRes.v_diamond));
        return GameHost.showing(DiamondDialog.class).get(0);
    }

    private static boolean logged(String adShown) {
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getLoggedEvents()) {
            if (e.name.equals("click_diamond_page_video") && adShown.equals(e.params.getString("ad_shown"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void videoGivesTwoDiamondsAfterTheAdClosedUpTo999() {
        DiamondDialog dialog = openDiamondDialog();
        assertEquals("998", ((TextView) dialog.findViewById(ViewIds.tv_diamond_num)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(ViewIds.v_mission_3).getVisibility());

        GameHost.click(dialog.videoButton);
        // The dialog closes at once, but the count stays 998 until half a second of idling lets
        // the ad close and pay.
        assertFalse(dialog.isShowing());
        assertTrue(logged("1"));
        assertEquals(998, GamePrefs.getInstance().getDiamondNum());
        GameHost.idle(500);
        assertEquals(999, GamePrefs.getInstance().getDiamondNum());
        assertEquals("999", activity.diamondText.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("+2"));
    }

    @Test
    public void noAdAtTheTapSaysTryLaterAndKeepsTheDialog() {
        DiamondDialog dialog = openDiamondDialog();
        // Fill is turned off only after the dialog opened with the button enabled, so the tap
        // itself finds no ad.
        AdNetwork.fill = false;

        GameHost.click(dialog.videoButton);
        assertTrue(dialog.isShowing());
        assertTrue(logged("0"));
        assertEquals(ResUtils.getString(StringIds.lib_try_later), ShadowToast.getTextOfLatestToast());
        // A further second of idling shows that no late reward arrives.
        GameHost.idle(1000);
        assertEquals(998, GamePrefs.getInstance().getDiamondNum());
    }

    @Test
    public void noAdWhenOpenedDisablesTheVideo() {
        // When no ad is available as the dialog is built, the video button starts disabled.
        AdNetwork.fill = false;
        assertFalse(openDiamondDialog().videoButton.isEnabled());
    }
}
