/*
 * Match-loading call taking one string: doExecute casts the client to zze and passes this call and
 * name to zzg.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzcz;

public final class NameCall extends LoadMatchOp
{
    public final String name;

    public NameCall(zzcz owner, GoogleApiClient client, String name)
    {
        super( client, null );

        this.name = name;
    }

    /**
     * Any client other than a zze makes the cast throw ClassCastException.
     */
    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zzg( this, name );
    }
}
