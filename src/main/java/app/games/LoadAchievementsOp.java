/*
 * Parent for requests whose result is Achievements.LoadAchievementsResult. Subclasses add
 * doExecute; createFailedResult turns a failed status into a LoadAchievementsResultImpl whose
 * achievement buffer is empty.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;

public abstract class LoadAchievementsOp extends Games.zza<Achievements.LoadAchievementsResult> {
    public LoadAchievementsOp(GoogleApiClient api) {
        super(api);
    }

    @Override
    public Achievements.LoadAchievementsResult createFailedResult(Status status) {
        return new LoadAchievementsResultImpl(this, status);
    }

    // The second parameter only selects this constructor; it is never read.
    public LoadAchievementsOp(GoogleApiClient api, AchievementsCall marker) {
        // The AchievementsCall argument is dropped; only api reaches super.
        this(api);
    }
}
