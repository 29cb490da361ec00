/*
 * Makes the same five-argument zza call as PlayedWithPlayersLoad, but with the fourth argument
 * true and the last fixed at false, so only maxResults varies between instances.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbd;

public final class PlayedWithPlayersPage extends PlayersLoadOp {
    public final int maxResults;

    public PlayedWithPlayersPage(zzbd owner, GoogleApiClient api, int maxResults) {
        super(api);
        this.maxResults = maxResults;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zza(this, "played_with", this.maxResults, true, false);
    }
}
