package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbn;

/**
 * Sends ids, maxResults and forceReload to zza in that order. The ids array is held by reference,
 * not copied.
 */
public final class ScoresLoadOp extends LoadQuestsBase {
    public final int[] ids;
    public final int maxResults;
    public final boolean forceReload;

    public ScoresLoadOp(zzbn resources, GoogleApiClient api, int[] ids, int maxResults, boolean forceReload) {
        // The null selects LoadQuestsBase's marker constructor.
        super(api, null);
        this.ids = ids;
        this.maxResults = maxResults;
        this.forceReload = forceReload;
    }

    @Override
    public final void doExecute(Api.AnyClient result) throws RemoteException {
        ((zze)result).zza(this, this.ids, this.maxResults, this.forceReload);
    }
}
