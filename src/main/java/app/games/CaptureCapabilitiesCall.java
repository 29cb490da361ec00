/*
 * Holds no arguments of its own: on execution it casts the client to zze and passes itself to zzc,
 * so the request object is the only value sent.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzdw;

public final class CaptureCapabilitiesCall extends CaptureCapabilitiesBase {
    public CaptureCapabilitiesCall(zzdw owner, GoogleApiClient api) {
        // The null fills the second parameter of the CaptureCapabilitiesBase constructor.
        super(api, null);
    }

    /**
     * If the client is not a zze, the cast throws ClassCastException before zzc runs.
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zzc(this);
    }
}
