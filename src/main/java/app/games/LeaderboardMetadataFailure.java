/*
 * Failure result for a leaderboard-metadata load: it keeps the given Status and serves an empty
 * LeaderboardBuffer.
 */
package app.games;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class LeaderboardMetadataFailure implements Leaderboards.LeaderboardMetadataResult
{
    public final Status status;

    public LeaderboardMetadataFailure( LeaderboardMetadataBase op, Status status )
    {
        this.status = status;
    }

    @Override
    public final LeaderboardBuffer getLeaderboards()
    {
        // Each call builds a new empty buffer whose holder reports INTERRUPTED, whatever code the
        // stored status has; LoadQuestsFailure uses the status code instead.
        return new LeaderboardBuffer( DataHolder.empty( CommonStatusCodes.INTERRUPTED ) );
    }

    @Override
    public final Status getStatus()
    {
        return status;
    }

    /**
     * Nothing to free, since no buffer is held between calls.
     */
    @Override
    public final void release()
    {
    }
}
