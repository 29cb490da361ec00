/*
 * Turn-based match call taking one string: doExecute casts the client to zze and passes this call
 * and name to zzc.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzcz;

public final class NameOtherCall extends TurnBasedMatchCall
{
    public final String name;

    public NameOtherCall(zzcz owner, GoogleApiClient client, String name)
    {
        super( client, null );

        this.name = name;
    }

    /**
     * IdNameCall shares this shape but calls zzd, so the method name is the only difference.
     */
    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zzc( this, name );
    }
}
