/*
 * Keeps a heart count and a countdown to the next recovered heart, both cached in fields and
 * written through to HeartPrefs. A value of -1 in either field means it has not yet been read from
 * storage. saveRecoveryState stores the remaining countdown plus the current time. The next
 * updateNextHeartMillis call turns the elapsed wall-clock time into recovered hearts, capped at
 * maxHearts, then clears the stored time so the same gap is credited once. addHearts can lift the
 * count above that cap, up to maxHearts + 10.
 */
package app.dialog;

import android.app.Activity;
import app.heart.HeartGrant;

public class HeartManager {

    public static long recoverIntervalMillis = 10 * 60 * 1000; // recover 1 heart in 10 minutes
    public static long maxHearts = 10;
    /**
     * -1 means not yet loaded; getHeartCount reads it from storage on first use.
     */
    public long heartCount = -1;
    public long nextHeartMillis = -1;

    public static final class HeartManagerHolder {
        public static HeartManager instance = new HeartManager();

        public static HeartManager getInstance() {
            return instance;
        }
    }

    public static HeartManager getInstance() {
        return HeartManagerHolder.getInstance();
    }

    public long updateNextHeartMillis(boolean reset) {
        // With a cached value and no reset, storage is not consulted, so time spent away is
        // credited only on the first call or when reset is true.
        if (nextHeartMillis != -1 && !reset) {
            return nextHeartMillis;
        }

        if (nextHeartMillis == -1) {
            nextHeartMillis = HeartPrefs.getInstance().getLong("KEY_HEART_LAST_MILLI_SECOND", recoverIntervalMillis);
        }

        if (nextHeartMillis > recoverIntervalMillis) {
            nextHeartMillis = recoverIntervalMillis;
        }

        // Credit the hearts recovered since the state was last saved
        long time = HeartPrefs.getInstance().getLong("KEY_HEART_SAVED_TIME", -1);
        if (time > 0) {
            // Re-reads the stored remainder, so this branch works from the saved value rather than
            // the clamped one above.
            nextHeartMillis = HeartPrefs.getInstance().getLong("KEY_HEART_LAST_MILLI_SECOND", recoverIntervalMillis);

            // Example with the 10-minute interval: 2 minutes left when saved 25 minutes ago gives
            // elapsed 1,500,000 + 480,000 = 1,980,000 ms. That recovers 3 hearts and sets the
            // countdown to 600,000 - 180,000 = 420,000 ms.
            long elapsed = System.currentTimeMillis() - time;
            elapsed += (recoverIntervalMillis - nextHeartMillis);
            long recoveredHearts = elapsed / recoverIntervalMillis;
            nextHeartMillis = recoverIntervalMillis - elapsed % recoverIntervalMillis;

            // Recovery only tops up toward maxHearts; a count already at or above it is left
            // unchanged.
            if (getHeartCount() < maxHearts)
                setHeartCount(Math.min(maxHearts, getHeartCount() + recoveredHearts));
            // Clearing the saved time stops a later call from crediting the same interval again.
            HeartPrefs.getInstance().putLong("KEY_HEART_SAVED_TIME", -1);
        }
        return nextHeartMillis;
    }

    public long getHeartCount() {
        if (this.heartCount == -1) {
            this.heartCount = HeartPrefs.getInstance().getLong("KEY_HEART_NUMBER", maxHearts);
        }
        if (this.heartCount < 0) {
            this.heartCount = 0;
            HeartPrefs.getInstance().putInt("KEY_HEART_NUMBER", 0);
        }
        return this.heartCount;
    }

    public void addHearts(Activity context, String from, long count) {
        // Starts from the stored count rather than the cached field. The cap of maxHearts + 10
        // lets granted hearts exceed the normal maximum, e.g. 10 + 15 becomes 20.
        setHeartCount(Math.min(maxHearts + 10, HeartPrefs.getInstance().getLong("KEY_HEART_NUMBER", maxHearts) + count)); // allow add more hearts to heart
        HeartGrant task = new HeartGrant(context, from, count);
        task.run();
        // Only an activity implementing HeartListener is told about the change.
        if (context instanceof HeartListener) {
            ((HeartListener) context).onHeartsChanged();
        }
    }

    public void saveRecoveryState() {
        // Pairs with updateNextHeartMillis: the remaining countdown and the save time let the next
        // load credit the time spent away.
        HeartPrefs.getInstance().putLong("KEY_HEART_LAST_MILLI_SECOND", updateNextHeartMillis(false));
        HeartPrefs.getInstance().putLong("KEY_HEART_SAVED_TIME", System.currentTimeMillis());
    }

    public void setNextHeartMillis(long nextHeartMillis, boolean savePref) {
        this.nextHeartMillis = nextHeartMillis;
        if (savePref) {
            HeartPrefs.getInstance().putLong("KEY_HEART_LAST_MILLI_SECOND", this.nextHeartMillis);
            // Stamping the current time makes the next reload count elapsed time from this moment.
            HeartPrefs.getInstance().putLong("KEY_HEART_SAVED_TIME", System.currentTimeMillis());
        }
    }

    public void setHeartCount(long heartCount) {
        // Negative counts are stored as 0.
        if (heartCount < 0)
            heartCount = 0;
        this.heartCount = heartCount;
        HeartPrefs.getInstance().putLong("KEY_HEART_NUMBER", this.heartCount);
    }

    public interface HeartListener {
        void onHeartsChanged();
    }
}
