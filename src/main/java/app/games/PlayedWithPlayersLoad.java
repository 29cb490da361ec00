/*
 * Loads players under the fixed string "played_with", passing itself, maxResults, false and
 * forceReload to the client's five-argument zza. PlayersLoadOp supplies the failure result.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbd;

public final class PlayedWithPlayersLoad extends PlayersLoadOp {
    public final int maxResults;
    public final boolean forceReload;

    public PlayedWithPlayersLoad(zzbd owner, GoogleApiClient api, int maxResults, boolean forceReload) {
        // PlayersLoadOp has only a one-argument constructor, so no null marker is passed; owner is
        // not kept.
        super(api);
        this.maxResults = maxResults;
        this.forceReload = forceReload;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zza(this, "played_with", this.maxResults, false, this.forceReload);
    }
}
