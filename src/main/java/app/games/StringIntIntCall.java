/*
 * Leaderboard call for one leaderboard id, a time span and a collection, passed to zze.zza along
 * with this call; failures become PlayerScoreResult through StringIntIntCallBase.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzal;

public final class StringIntIntCall extends StringIntIntCallBase
{
    public final String leaderboardId;
    public final int timeSpan;
    /**
     * Stored as given; neither int is range-checked here.
     */
    public final int collection;

    public StringIntIntCall(zzal owner, GoogleApiClient client, String leaderboardId, int timeSpan, int collection)
    {
        // null picks the StringIntIntCallBase overload with the BooleanCall marker.
        super( client, null );

        this.leaderboardId = leaderboardId;
        this.timeSpan = timeSpan;
        this.collection = collection;
    }

    /**
     * The second client argument is always null here, and timeSpan precedes collection.
     */
    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zza( this, null, leaderboardId, timeSpan, collection );
    }
}
