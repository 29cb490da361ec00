/*
 * Checks that BoardLogic.soundPlayer reads the GamePrefs sound setting on every play call, using
 * the plays recorded by Robolectric's ShadowSoundPool. The effects map to raw resources: MOVE to
 * torsavo_move, CAPTURE to torsavo_clear and NEW_RANKING to torsavo_king4.
 */
package sound;

import com.galnono.android.game.torsavo.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import app.torsavo.theme.RawRes;
import game.torsavo.logic.BoardLogic;
import torsavo.support.GamePrefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The board's sounds follow the sound setting. */
@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

    @Test
    public void boardSoundsSilentWhileSoundIsOff() {
        GameHost.returningPlayer();
        GameHost.launch();
        ShadowSoundPool pool = shadowOf(BoardLogic.soundPlayer.soundPool);
        // Clears the plays recorded before this point, including any made during launch, so only
        // the calls below are checked.
        pool.clearPlayed();

        GamePrefs.getInstance().setSoundEnabled(false);
        BoardLogic.soundPlayer.play(SoundPlayer.Effect.MOVE);
        BoardLogic.soundPlayer.play(SoundPlayer.Effect.CAPTURE);
        assertFalse(pool.wasResourcePlayed(RawRes.torsavo_move));
        assertFalse(pool.wasResourcePlayed(RawRes.torsavo_clear));

        // Turning sound back on takes effect at the next call without relaunching, and CAPTURE,
        // which only played while muted, stays unrecorded.
        GamePrefs.getInstance().setSoundEnabled(true);
        BoardLogic.soundPlayer.play(SoundPlayer.Effect.MOVE);
        BoardLogic.soundPlayer.play(SoundPlayer.Effect.NEW_RANKING);
        assertTrue(pool.wasResourcePlayed(RawRes.torsavo_move));
        assertTrue(pool.wasResourcePlayed(RawRes.torsavo_king4));
        assertFalse(pool.wasResourcePlayed(RawRes.torsavo_clear));
    }
}
