package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzal;

/**
 * Same fields and constructor as StringIntsFlagOtherCall. The two differ only in calling zza
 * rather than zzb on the client.
 */
public final class StringIntsFlagCall extends LeaderboardCall
{
    public final String name;
    public final int start;
    public final int end;
    public final int count;
    public final boolean flag;

    public StringIntsFlagCall(zzal op, GoogleApiClient client, String name, int start, int end, int count, boolean flag)
    {
        super( client, null );

        this.name = name;
        this.start = start;
        this.end = end;
        this.count = count;
        this.flag = flag;
    }

    /**
     * Arguments go in field order. Since start, end and count are all int, a swap would still
     * compile.
     */
    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zza( this, name, start, end, count, flag );
    }
}
