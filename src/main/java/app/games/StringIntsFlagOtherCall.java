/*
 * Leaderboard call with the same five values as StringIntsFlagCall, sent in field order after this
 * call to zze.zzb instead of zza.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzal;

public final class StringIntsFlagOtherCall extends LeaderboardCall
{
    public final String leaderboardId;
    public final int timeSpan;
    public final int collection;
    public final int maxResults;
    public final boolean forceReload;

    public StringIntsFlagOtherCall(zzal owner, GoogleApiClient client, String leaderboardId, int timeSpan, int collection, int maxResults, boolean forceReload)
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
     * Since timeSpan, collection and maxResults are all int, the compiler cannot catch them passed
     * out of order.
     */
    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zzb( this, leaderboardId, timeSpan, collection, maxResults, forceReload );
    }
}
