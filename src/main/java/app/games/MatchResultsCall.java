package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.internal.games.zzcz;

public final class MatchResultsCall extends MatchUpdateOp
{
    public final String name;
    /**
     * data and results are kept by reference, not copied, so changes made before doExecute runs
     * reach the call.
     */
    public final byte[] data;
    public final String tag;
    public final ParticipantResult[] results;

    public MatchResultsCall(zzcz op, GoogleApiClient client, String name, byte[] data, String tag, ParticipantResult[] results)
    {
        super( client, null );

        this.name = name;
        this.data = data;
        this.tag = tag;
        this.results = results;
    }

    /**
     * Order is name, data, tag, results. ResultsCall uses the same zza name without tag, so the
     * argument list picks the overload.
     */
    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zza( this, name, data, tag, results );
    }
}
