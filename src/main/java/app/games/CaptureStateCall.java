/*
 * Capture-state query with no arguments of its own: doExecute casts the client to zze and calls
 * zzd with just this call.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzdw;

public final class CaptureStateCall extends CaptureStateBase
{
    public CaptureStateCall( zzdw op, GoogleApiClient client )
    {
        // null picks the VideoOp-marker overload of CaptureStateBase.
        super( client, null );
    }

    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zzd( this );
    }
}
