/*
 * Request with no parameters that, on execution, passes only itself to the client's one-argument
 * zza; GamesLoadOp supplies its failure result.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzac;

public final class GamesLoadAll extends GamesLoadOp {
    public GamesLoadAll(zzac owner, GoogleApiClient api) {
        // The null matches GamesLoadOp's GamesLoadAll-typed marker parameter, whose value is
        // ignored.
        super(api, null);
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zza(this);
    }
}
