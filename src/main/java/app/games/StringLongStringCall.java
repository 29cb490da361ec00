package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzal;
import com.google.android.gms.internal.games.zzaz;

/**
 * Unlike the other calls, this extends zzaz and uses its one-argument constructor, so no null
 * marker is passed.
 */
public final class StringLongStringCall extends zzaz
{
    public final String name;
    public final long timestamp;
    public final String tag;

    public StringLongStringCall(zzal op, GoogleApiClient client, String name, long timestamp, String tag)
    {
        super( client );

        this.name = name;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    /**
     * Arguments go name, timestamp, tag. The two strings share a type, so swapping them still
     * compiles.
     */
    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zza( this, name, timestamp, tag );
    }
}
