package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzu;

/**
 * Sends forceReload and playerIds to zza. The array is stored without copying, so caller edits
 * before execution are seen.
 */
public final class RequestsLoadOp extends LoadEventsBase {
    public final boolean forceReload;
    public final String[] playerIds;

    public RequestsLoadOp(zzu resources, GoogleApiClient api, boolean forceReload, String[] playerIds) {
        super(api, null);
        this.forceReload = forceReload;
        this.playerIds = playerIds;
    }

    /**
     * A null playerIds is passed as is.
     */
    @Override
    public final void doExecute(Api.AnyClient result) throws RemoteException {
        ((zze)result).zza(this, this.forceReload, this.playerIds);
    }
}
