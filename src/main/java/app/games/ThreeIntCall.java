package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbz;

public final class ThreeIntCall extends StringArrayCallBase
{
    public final int start;
    public final int end;
    public final int count;

    public ThreeIntCall(zzbz owner, GoogleApiClient client, int start, int end, int count)
    {
        // null resolves to the StringArrayCallBase overload with a StringArrayCall marker, so
        // failures surface as RequestsResult.
        super( client, null );

        this.start = start;
        this.end = end;
        this.count = count;
    }

    /**
     * start, end and count share a type, so their order must match the client method; a swap still
     * compiles.
     */
    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zza( this, start, end, count );
    }
}
