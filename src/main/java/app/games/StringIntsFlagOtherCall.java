package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzal;

/**
 * Mirrors StringIntsFlagCall field for field. Only the client method differs, zzb here against zza
 * there.
 */
public final class StringIntsFlagOtherCall extends LeaderboardCall
{
    public final String name;
    public final int start;
    public final int end;
    public final int count;
    public final boolean flag;

    public StringIntsFlagOtherCall(zzal op, GoogleApiClient client, String name, int start, int end, int count, boolean flag)
    {
        super( client, null );

        this.name = name;
        this.start = start;
        this.end = end;
        this.count = count;
        this.flag = flag;
    }

    /**
     * Argument order matches the fields. All three ints share a type, so a swap compiles without
     * error.
     */
    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zzb( this, name, start, end, count, flag );
    }
}
