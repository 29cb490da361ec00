/*
 * Match call that sends a token string to the client's zzf method, while the match ID stays in
 * MatchIdCall and is what a failed result reports.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzcz;

public final class TokenCall extends MatchIdCall {
    public final String token;

    public TokenCall(zzcz owner, String matchId, GoogleApiClient googleApiClient, String token) {
        super(matchId, googleApiClient);
        this.token = token;
    }

    /**
     * Only the token goes out as a separate argument; the match ID travels only inside this call
     * object.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zzf(this, this.token);
    }
}
