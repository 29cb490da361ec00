package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzu;

public final class StringIntCall extends VoidResultOp
{
    public final String name;
    public final int count;

    public StringIntCall(zzu op, GoogleApiClient client, String name, int count)
    {
        super( client, null );

        this.name = name;
        this.count = count;
    }

    /**
     * Casts to zze, so any other client type throws ClassCastException. Unlike the sibling calls,
     * only name and count are passed, not this.
     */
    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zza( name, count );
    }
}
