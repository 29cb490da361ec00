/*
 * Request call taking an array of request ids: doExecute casts the client to zze and passes this
 * call and the array to zzb.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbz;

public final class StringArrayOtherCall extends RequestCall
{
    public final String[] requestIds;

    public StringArrayOtherCall(zzbz owner, GoogleApiClient client, String[] requestIds)
    {
        super( client, null );

        this.requestIds = requestIds;
    }

    /**
     * StringArrayCall has the same shape but calls zza; only the method name differs.
     */
    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zzb( this, requestIds );
    }
}
