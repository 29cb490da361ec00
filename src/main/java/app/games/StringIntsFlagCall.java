/*
 * Leaderboard call carrying a leaderboard id, time span, collection, result limit and reload flag,
 * all passed after this call to zze.zza.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzal;

public final class StringIntsFlagCall extends LeaderboardCall
{
    /**
     * Kept as given; a null id is passed through unchanged.
     */
    public final String leaderboardId;
    public final int timeSpan;
    public final int collection;
    public final int maxResults;
    /**
     * StringIntsFlagOtherCall holds the same five fields but calls zzb instead of zza.
     */
    public final boolean forceReload;

    public StringIntsFlagCall(zzal owner, GoogleApiClient client, String leaderboardId, int timeSpan, int collection, int maxResults, boolean forceReload)
    {
        // Fields are assigned after super returns; doExecute reads them later.
        super( client, null );

        this.leaderboardId = leaderboardId;
        this.timeSpan = timeSpan;
        this.collection = collection;
        this.maxResults = maxResults;
        this.forceReload = forceReload;
    }

    /**
     * Arguments go in field order. Since timeSpan, collection and maxResults are all int, a swap
     * would still compile.
     */
    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zza( this, leaderboardId, timeSpan, collection, maxResults, forceReload );
    }
}
