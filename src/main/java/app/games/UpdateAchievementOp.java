/*
 * Parent for achievement updates that records an achievement id at construction. That id, not any
 * value a subclass sends, is what the failure result reports, read through the static
 * getAchievementId.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;

public abstract class UpdateAchievementOp extends Games.zza<Achievements.UpdateAchievementResult> {
    public final String achievementId;

    public UpdateAchievementOp(String achievementId, GoogleApiClient api) {
        super(api);
        // Stored as given; null is accepted and is reported back unchanged by the failure result.
        this.achievementId = achievementId;
    }

    /**
     * Used by UpdateAchievementResultImpl; a null op makes this throw NullPointerException.
     */
    public static String getAchievementId(UpdateAchievementOp op) {
        return op.achievementId;
    }

    @Override
    public Achievements.UpdateAchievementResult createFailedResult(Status status) {
        return new UpdateAchievementResultImpl(this, status);
    }
}
