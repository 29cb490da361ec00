package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbz;

public final class ThreeIntCall extends LoadRequestsBase
{
    public final int requestDirection;
    public final int requestType;
    public final int sortOrder;

    public ThreeIntCall(zzbz owner, GoogleApiClient client, int requestDirection, int requestType, int sortOrder)
    {
        // null resolves to the LoadRequestsBase overload with a StringArrayCall marker, so
        // failures surface as RequestsResult.
        super( client, null );

        this.requestDirection = requestDirection;
        this.requestType = requestType;
        this.sortOrder = sortOrder;
    }

    /**
     * requestDirection, requestType and sortOrder share a type, so their order must match the client
     * method; a swap still compiles.
     */
    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zza( this, requestDirection, requestType, sortOrder );
    }
}
