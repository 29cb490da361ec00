/*
 * Result built from a failed status for an achievements load: it keeps the status and exposes an
 * achievement list with no entries.
 */
package app.games;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;

public final class LoadAchievementsResultImpl implements Achievements.LoadAchievementsResult {
    public final Status status;

    public LoadAchievementsResultImpl(LoadAchievementsOp op, Status status) {
        this.status = status;
    }

    @Override
    public final AchievementBuffer getAchievements() {
        // Each call wraps a new empty DataHolder with status code INTERRUPTED, so callers
        // iterating the buffer see zero achievements rather than null.
        return new AchievementBuffer(DataHolder.empty(CommonStatusCodes.INTERRUPTED));
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    /**
     * Nothing is retained between calls, so release does no work.
     */
    @Override
    public final void release() {
    }
}
