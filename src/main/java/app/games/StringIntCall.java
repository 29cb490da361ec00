package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzu;

public final class StringIntCall extends VoidResultOp
{
    public final String eventId;
    public final int increment;

    public StringIntCall(zzu owner, GoogleApiClient client, String eventId, int increment)
    {
        super( client, null );

        this.eventId = eventId;
        this.increment = increment;
    }

    /**
     * Casts to zze, so any other client type throws ClassCastException. Unlike the sibling calls,
     * only eventId and increment are passed, not this.
     */
    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zza( eventId, increment );
    }
}
