/*
 * Turn-based match creation call: it stores the TurnBasedMatchConfig and, in doExecute, casts the
 * client to zze and passes this call and that config to zza.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.internal.games.zzcz;

public final class CreateMatchCall extends TurnBasedMatchCall
{
    public final TurnBasedMatchConfig config;

    public CreateMatchCall(zzcz owner, GoogleApiClient client, TurnBasedMatchConfig config)
    {
        super( client, null );

        this.config = config;
    }

    /**
     * A client that is not a zze makes the cast throw ClassCastException before zza is called.
     */
    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zza( this, config );
    }
}
