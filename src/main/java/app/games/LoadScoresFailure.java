/*
 * Holds the result of a failed leaderboard call: it reports the stored status, no leaderboard, an
 * empty score buffer, and holds nothing that needs releasing.
 */
package app.games;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class LoadScoresFailure implements Leaderboards.LoadScoresResult {
    public final Status status;

    public LoadScoresFailure(LeaderboardCall call, Status status) {
        this.status = status;
    }

    @Override
    public final Leaderboard getLeaderboard() {
        // Always null, so callers must check before reading leaderboard details from a failed
        // result.
        return null;
    }

    @Override
    public final LeaderboardScoreBuffer getScores() {
        // The buffer's status code is fixed at INTERRUPTED and is not taken from this result's
        // status.
        return new LeaderboardScoreBuffer(DataHolder.empty(CommonStatusCodes.INTERRUPTED));
    }

    /**
     * This is the only place the real failure status shows, since the score buffer always carries
     * INTERRUPTED whatever the status is.
     */
    @Override
    public final Status getStatus() {
        return this.status;
    }

    /**
     * Nothing to free here, because getScores builds a new buffer on every call and this object
     * keeps no reference to it.
     */
    @Override
    public final void release() {
    }
}
