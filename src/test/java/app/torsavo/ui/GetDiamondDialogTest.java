/*
 * Tests the dialog that offers diamonds for a rewarded video, opened by clicking v_undo_add on a
 * freshly launched game. With an ad available, the reward lands only after the looper runs,
 * closing the dialog and updating the counter on the game screen; with no ad, the player is told
 * to try later and the dialog stays.
 */
package app.torsavo.ui;

import android.widget.TextView;

import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.activity.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import adnetwork.AdNetwork;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.StringIds;
import app.util.ResUtils;
import torsavo.support.GamePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GetDiamondDialogTest {
    private GameActivity activity;
    private GetDiamondDialog dialog;

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        activity = GameHost.launch();
        GameHost.click(activity.findViewById(IdRes.v_undo_add));
        dialog = GameHost.showing(GetDiamondDialog.class).get(0);
    }

    @Test
    public void videoGivesFiveDiamondsAndClosesTheDialog() {
        GameHost.click(dialog.getPositiveButton());
        assertTrue(dialog.isShowing());
        // No diamonds are granted at the click itself; they arrive after the clock has run for 500
        // ms.
        assertEquals(0, GamePrefs.getInstance().getDiamondNum());

        GameHost.idle(500);
        assertEquals(5, GamePrefs.getInstance().getDiamondNum());
        assertFalse(dialog.isShowing());
        // The undo counter on the game screen shows the new diamond count.
        assertEquals("5", ((TextView) activity.findViewById(IdRes.tv_undo_last)).getText().toString());
    }

    @Test
    public void noAdSaysTryLaterAndKeepsTheDialog() {
        // Set before the click, so the ad request finds no fill.
        AdNetwork.fill = false;
        GameHost.click(dialog.getPositiveButton());
        GameHost.idle(1000);
        assertTrue(dialog.isShowing());
        assertEquals(ResUtils.getString(StringIds.lib_try_later), ShadowToast.getTextOfLatestToast());
        assertEquals(0, GamePrefs.getInstance().getDiamondNum());
    }
}
