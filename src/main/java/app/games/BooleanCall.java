/*
 * Leaderboard-metadata call carrying one boolean: doExecute casts the client to zze and passes
 * this call plus forceReload to zzb, and failures become LeaderboardMetadataFailure through
 * LeaderboardMetadataBase.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzal;

public final class BooleanCall extends LeaderboardMetadataBase
{
    public final boolean forceReload;

    public BooleanCall(zzal owner, GoogleApiClient client, boolean forceReload)
    {
        // null selects the LeaderboardMetadataBase overload taking a BooleanCall marker, which
        // delegates to the plain constructor.
        super( client, null );

        this.forceReload = forceReload;
    }

    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zzb( this, forceReload );
    }
}
