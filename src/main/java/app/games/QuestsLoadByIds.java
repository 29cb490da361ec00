package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbn;

/**
 * Sends forceReload and questIds to zzb. The questIds array is stored by reference, so caller
 * edits before execution are seen.
 */
public final class QuestsLoadByIds extends LoadQuestsBase {
    public final boolean forceReload;
    public final String[] questIds;

    public QuestsLoadByIds(zzbn owner, GoogleApiClient api, boolean forceReload, String[] questIds) {
        super(api, null);
        this.forceReload = forceReload;
        this.questIds = questIds;
    }

    /**
     * A null questIds array is passed on unchanged.
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zzb(this, this.forceReload, this.questIds);
    }
}
