package game.torsavo.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import torsavo.ui.GameFragment;

/**
 * Play-time clock of one board, in milliseconds. It runs from creation, restore and reset until
 * pause, and again after resume. While it runs it calls GameFragment.onTimerTick() once a second
 * on the main thread, which drives the activity's heart countdown.
 */
public class GameTimer {
    public final GameFragment game;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Time counted before startTime; the running part is added in getElapsed.
     */
    public long elapsed = 0;
    public long startTime;
    public boolean running = false;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Posted before the call, so a pause() made during it also removes the next tick.
            handler.postDelayed(this, 1000);
            game.onTimerTick();
        }
    };

    public GameTimer(GameFragment game) {
        this.game = game;
        resume();
    }

    /**
     * Continues from a saved elapsed time.
     */
    public void restore(long elapsed) {
        this.elapsed = elapsed;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public long getElapsed() {
        if (running) {
            return elapsed + SystemClock.elapsedRealtime() - startTime;
        }
        return elapsed;
    }

    public void pause() {
        if (running) {
            elapsed += SystemClock.elapsedRealtime() - startTime;
            running = false;
            handler.removeCallbacks(tick);
        }
    }

    /**
     * Does nothing while already running, so the tick never doubles.
     */
    public void resume() {
        if (!running) {
            startTime = SystemClock.elapsedRealtime();
            running = true;
            handler.postDelayed(tick, 1000);
        }
    }

    /**
     * Starts counting again from zero.
     */
    public void reset() {
        elapsed = 0;
        startTime = SystemClock.elapsedRealtime();
        resume();
    }
}
