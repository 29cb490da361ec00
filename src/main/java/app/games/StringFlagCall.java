/*
 * Leaderboard-metadata call for one leaderboard id plus a boolean: doExecute casts the client to
 * zze and passes this call, leaderboardId and forceReload to zzb, with failures becoming
 * LeaderboardMetadataFailure.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzal;

public final class StringFlagCall extends LeaderboardMetadataBase
{
    public final String leaderboardId;
    public final boolean forceReload;

    public StringFlagCall(zzal owner, GoogleApiClient client, String leaderboardId, boolean forceReload)
    {
        // null picks the LeaderboardMetadataBase overload with the BooleanCall marker.
        super( client, null );

        this.leaderboardId = leaderboardId;
        this.forceReload = forceReload;
    }

    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zzb( this, leaderboardId, forceReload );
    }
}
