/*
 * Turn-based match update carrying a match id, a data payload and per-participant results, passed
 * with this call to zze.zza.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.internal.games.zzcz;

public final class ResultsCall extends MatchUpdateOp
{
    public final String matchId;
    /**
     * Stored by reference, not copied, so later changes by the caller are what doExecute sends.
     */
    public final byte[] data;
    /**
     * Also held by reference; the array passes straight through to zza.
     */
    public final ParticipantResult[] results;

    public ResultsCall(zzcz owner, GoogleApiClient client, String matchId, byte[] data, ParticipantResult[] results)
    {
        super( client, null );

        this.matchId = matchId;
        this.data = data;
        this.results = results;
    }

    /**
     * Uses the same zza method name as MatchResultsCall but without the pendingParticipantId; the
     * argument count picks the overload.
     */
    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zza( this, matchId, data, results );
    }
}
