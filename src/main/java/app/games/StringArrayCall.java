package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbz;

public final class StringArrayCall extends RequestCall
{
    /**
     * The array is kept by reference, not copied, so changes made to it before doExecute runs
     * reach the call.
     */
    public final String[] names;

    public StringArrayCall(zzbz owner, GoogleApiClient client, String[] names)
    {
        super( client, null );

        this.names = names;
    }

    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zza( this, names );
    }
}
