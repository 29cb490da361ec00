package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzcz;

public final class TwoStringCall extends TurnBasedOp {
    public final String firstId;
    public final String secondId;

    /**
     * The values are stored in parameter order and sent in that order, so swapping the two strings
     * changes which one reaches each client slot.
     */
    public TwoStringCall(zzcz owner, GoogleApiClient googleApiClient, String status, String maxResults) {
        super(googleApiClient, null);
        this.firstId = status;
        this.secondId = maxResults;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zza(this, this.firstId, this.secondId);
    }
}
