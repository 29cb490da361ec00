/*
 * Capture-availability call for one capture mode: doExecute casts the client to zze and passes
 * this call and captureMode to zzb, with failures reported through CaptureAvailableBase.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzdw;

public final class CaptureAvailableCall extends CaptureAvailableBase
{
    public final int captureMode;

    public CaptureAvailableCall(zzdw owner, GoogleApiClient client, int captureMode)
    {
        // null picks the CaptureAvailableBase constructor with the VideoOp marker.
        super( client, null );

        this.captureMode = captureMode;
    }

    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zzb( this, captureMode );
    }
}
