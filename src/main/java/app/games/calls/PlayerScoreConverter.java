/*
 * Extracts the LeaderboardScore from a LoadPlayerScoreResult for PendingResultUtil, and gives null
 * when there is nothing to extract.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class PlayerScoreConverter implements PendingResultUtil.ResultConverter {
    public PlayerScoreConverter() {
    }

    @Override
    public final Object convert(Result result) {
        Leaderboards.LoadPlayerScoreResult scoreResult = (Leaderboards.LoadPlayerScoreResult) result;
        // A null result and a result whose getScore() is null both end in null.
        if (scoreResult != null) {
            Freezable score = scoreResult.getScore();
            if (score != null) {
                // Returns score.freeze(), cast to LeaderboardScore, not the Freezable held by the
                // result.
                return (LeaderboardScore) score.freeze();
            }
        }
        return null;
    }
}
