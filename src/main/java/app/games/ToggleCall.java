package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzch;

public final class ToggleCall extends SnapshotFlagBase {
    public final boolean flag;

    /**
     * The state is captured at construction, so later changes by the caller cannot affect what
     * execution sends.
     */
    public ToggleCall(zzch owner, GoogleApiClient googleApiClient, boolean state) {
        super(googleApiClient, null);
        this.flag = state;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zzf(this, this.flag);
    }
}
