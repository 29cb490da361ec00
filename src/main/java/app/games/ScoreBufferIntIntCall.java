/*
 * Leaderboard call built from an existing LeaderboardScoreBuffer, a maxResults count and a
 * pageDirection, passed with this call to zze.zza.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.internal.games.zzal;

public final class ScoreBufferIntIntCall extends LeaderboardCall
{
    /**
     * Held by reference; this call neither copies nor releases it.
     */
    public final LeaderboardScoreBuffer buffer;
    public final int maxResults;
    /**
     * Stored as given; no range check happens here.
     */
    public final int pageDirection;

    public ScoreBufferIntIntCall(zzal owner, GoogleApiClient client, LeaderboardScoreBuffer buffer, int maxResults, int pageDirection)
    {
        // Fields are assigned after super returns; doExecute reads them later.
        super( client, null );

        this.buffer = buffer;
        this.maxResults = maxResults;
        this.pageDirection = pageDirection;
    }

    /**
     * maxResults and pageDirection follow the buffer in that order. Swapping the two ints would
     * still compile.
     */
    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zza( this, buffer, maxResults, pageDirection );
    }
}
