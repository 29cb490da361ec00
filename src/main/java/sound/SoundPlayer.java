package sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import app.torsavo.theme.RawRes;

import torsavo.support.GamePrefs;

/**
 * Short game sounds, loaded once into a SoundPool. Nothing plays while sound is switched off in
 * the settings.
 */
public class SoundPlayer {
    public enum Effect {
        MOVE, CAPTURE, NEW_RANKING
    }

    public final SoundPool soundPool;
    public final int moveId;
    public final int captureId;
    public final int newRankingId;

    public SoundPlayer(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(3).setAudioAttributes(attributes).build();
        moveId = soundPool.load(context, RawRes.torsavo_move, 1);
        captureId = soundPool.load(context, RawRes.torsavo_clear, 1);
        newRankingId = soundPool.load(context, RawRes.torsavo_king4, 1);
    }

    public void play(Effect effect) {
        // The setting is read on every call, so a change in the settings menu applies at once.
        if (!GamePrefs.getInstance().isSoundEnabled()) {
            return;
        }
        int soundId = effect == Effect.MOVE ? moveId : effect == Effect.CAPTURE ? captureId : newRankingId;
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }
}
