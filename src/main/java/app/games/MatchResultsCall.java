/*
 * Turn-based match update that carries a match id, a data payload, a pending participant id and
 * per-participant results, and passes all four with this call to zze.zza.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.internal.games.zzcz;

public final class MatchResultsCall extends MatchUpdateOp
{
    public final String matchId;
    /**
     * Stored by reference, not copied, so changes the caller makes before doExecute runs are what
     * gets sent.
     */
    public final byte[] data;
    public final String pendingParticipantId;
    /**
     * Also stored by reference rather than copied.
     */
    public final ParticipantResult[] results;

    public MatchResultsCall(zzcz owner, GoogleApiClient client, String matchId, byte[] data, String pendingParticipantId, ParticipantResult[] results)
    {
        // Fields are set after super returns and are read only later in doExecute.
        super( client, null );

        this.matchId = matchId;
        this.data = data;
        this.pendingParticipantId = pendingParticipantId;
        this.results = results;
    }

    /**
     * Order is matchId, data, pendingParticipantId, results. ResultsCall uses the same zza name
     * without pendingParticipantId, so the argument list picks the overload.
     */
    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zza( this, matchId, data, pendingParticipantId, results );
    }
}
