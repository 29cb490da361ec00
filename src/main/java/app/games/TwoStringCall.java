/*
 * Sends a match ID and a pending participant ID to the client's three-argument zza method, with
 * both values fixed when the call is built.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzcz;

public final class TwoStringCall extends LeaveMatchOp {
    public final String matchId;
    public final String pendingParticipantId;

    public TwoStringCall(zzcz owner, GoogleApiClient googleApiClient, String matchId, String pendingParticipantId) {
        super(googleApiClient, null);
        this.matchId = matchId;
        this.pendingParticipantId = pendingParticipantId;
    }

    /**
     * Order matters: both values are strings, so swapping them still compiles but sends each value
     * in the other's slot.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zza(this, this.matchId, this.pendingParticipantId);
    }
}
