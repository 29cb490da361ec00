package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzch;

public final class SnapshotsLoadByFlag extends SnapshotsLoadOp {
    public final boolean forceReload;

    /**
     * forceReload is captured at construction, so later changes by the caller cannot affect what
     * execution sends.
     */
    public SnapshotsLoadByFlag(zzch owner, GoogleApiClient googleApiClient, boolean forceReload) {
        super(googleApiClient, null);
        this.forceReload = forceReload;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zzf(this, this.forceReload);
    }
}
