/*
 * Passes itself and forceReload to the client's two-argument zza; unlike the "played_with"
 * requests, no collection string or count is sent.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbd;

public final class PlayersLoadByFlag extends PlayersLoadOp {
    public final boolean forceReload;

    public PlayersLoadByFlag(zzbd owner, GoogleApiClient api, boolean forceReload) {
        // PlayersLoadOp has a single constructor, so only api is passed up.
        super(api);
        this.forceReload = forceReload;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zza(this, this.forceReload);
    }
}
