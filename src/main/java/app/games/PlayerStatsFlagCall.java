/*
 * Player-stats load with one boolean: doExecute casts the client to zze and passes this call and
 * forceReload to its zze method, with failures reported through LoadPlayerStatsBase.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzcv;

public final class PlayerStatsFlagCall extends LoadPlayerStatsBase
{
    public final boolean forceReload;

    public PlayerStatsFlagCall(zzcv owner, GoogleApiClient client, boolean forceReload)
    {
        // null picks the LoadPlayerStatsBase overload with the PlayerStatsFlagCall marker.
        super( client, null );

        this.forceReload = forceReload;
    }

    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zze( this, forceReload );
    }
}
