package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzcz;

/**
 * Sends one string to the games client. The metadata argument is stored as key and read again on
 * every execution.
 */
public final class StringKeyCall extends TurnBasedOp {
    public final String key;

    public StringKeyCall(zzcz owner, GoogleApiClient googleApiClient, String metadata) {
        super(googleApiClient, null);
        this.key = metadata;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zze(this, this.key);
    }
}
