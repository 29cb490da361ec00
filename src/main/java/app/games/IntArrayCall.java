package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzcz;

public final class IntArrayCall extends PieceSet {
    public final int type;
    public final int[] values;

    public IntArrayCall(zzcz owner, GoogleApiClient googleApiClient, int count, int[] values) {
        super(googleApiClient, null);
        this.type = count;
        // The array is kept by reference, not copied, so changes made to it before execution reach
        // the client.
        this.values = values;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zza(this, this.type, this.values);
    }
}
