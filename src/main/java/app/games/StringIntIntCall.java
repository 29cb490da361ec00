package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzal;

public final class StringIntIntCall extends StringIntIntCallBase
{
    public final String name;
    public final int start;
    public final int end;

    public StringIntIntCall(zzal op, GoogleApiClient client, String name, int start, int end)
    {
        // null picks the StringIntIntCallBase overload with the BooleanCall marker, so failures
        // become PlayerScoreResult.
        super( client, null );

        this.name = name;
        this.start = start;
        this.end = end;
    }

    /**
     * The second client argument is always null here, and start precedes end.
     */
    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zza( this, null, name, start, end );
    }
}
