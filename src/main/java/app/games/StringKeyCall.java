package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzcz;

/**
 * Sends one string to the games client. The matchId argument is stored and read again on every
 * execution.
 */
public final class StringKeyCall extends LeaveMatchOp {
    public final String matchId;

    public StringKeyCall(zzcz owner, GoogleApiClient googleApiClient, String matchId) {
        super(googleApiClient, null);
        this.matchId = matchId;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zze(this, this.matchId);
    }
}
