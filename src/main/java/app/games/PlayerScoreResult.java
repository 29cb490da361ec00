/*
 * Holds the result of a failed player-score load; it keeps the given status and reports no score.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class PlayerScoreResult implements Leaderboards.LoadPlayerScoreResult {
    public final Status status;

    public PlayerScoreResult(StringIntIntCallBase call, Status status) {
        this.status = status;
    }

    @Override
    public final LeaderboardScore getScore() {
        // Always null, so a caller reading the score from a failed result must check for null
        // first.
        return null;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
