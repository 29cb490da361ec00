/*
 * Request call taking an array of request ids: doExecute casts the client to zze and passes this
 * call and the array to zza.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbz;

public final class StringArrayCall extends RequestCall
{
    public final String[] requestIds;

    public StringArrayCall(zzbz owner, GoogleApiClient client, String[] requestIds)
    {
        super( client, null );

        // The array is kept by reference, so the caller's later edits reach zza.
        this.requestIds = requestIds;
    }

    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zza( this, requestIds );
    }
}
