package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbz;

/**
 * Same fields as StringArrayCall, differing only in zzb against zza. The array is kept by
 * reference, not copied.
 */
public final class StringArrayOtherCall extends RequestCall
{
    public final String[] names;

    public StringArrayOtherCall(zzbz owner, GoogleApiClient client, String[] names)
    {
        super( client, null );

        this.names = names;
    }

    @Override
    public final void doExecute( Api.AnyClient client )
            throws RemoteException
    {
        ( (zze) client ).zzb( this, names );
    }
}
