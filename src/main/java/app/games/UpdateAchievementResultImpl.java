/*
 * Result built from a failed status for an achievement update; it keeps the operation so the id
 * can be read from it.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievements;

public final class UpdateAchievementResultImpl implements Achievements.UpdateAchievementResult {
    public final UpdateAchievementOp operation;
    public final Status status;

    public UpdateAchievementResultImpl(UpdateAchievementOp op, Status status) {
        this.operation = op;
        this.status = status;
    }

    @Override
    public final String getAchievementId() {
        // The id is read when this is called, and because achievementId is final it equals the
        // value passed to the op's constructor.
        return UpdateAchievementOp.getAchievementId(this.operation);
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
