package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzal;

public final class StringFlagCall extends LeaderboardMetadataBase
{
    public final String name;
    public final boolean flag;

    public StringFlagCall(zzal op, GoogleApiClient client, String name, boolean flag)
    {
        // null resolves to the LeaderboardMetadataBase overload with the BooleanCall marker, so
        // failures surface as LeaderboardMetadataFailure.
        super( client, null );

        this.name = name;
        this.flag = flag;
    }

    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zzb( this, name, flag );
    }
}
