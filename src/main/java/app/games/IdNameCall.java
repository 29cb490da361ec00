/*
 * Turn-based match call taking one string: doExecute casts the client to zze and passes this call
 * and name to zzd.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzcz;

public final class IdNameCall extends TurnBasedMatchCall
{
    public final String name;

    public IdNameCall(zzcz owner, GoogleApiClient client, String name)
    {
        super( client, null );

        this.name = name;
    }

    /**
     * NameOtherCall has the same shape but calls zzc; only the method name differs.
     */
    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zzd( this, name );
    }
}
