package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbn;

/**
 * Sends questSelectors, sortOrder and forceReload to zza in that order. The questSelectors array
 * is held by reference, not copied.
 */
public final class QuestsLoadBySelectors extends LoadQuestsBase {
    public final int[] questSelectors;
    public final int sortOrder;
    public final boolean forceReload;

    public QuestsLoadBySelectors(zzbn owner, GoogleApiClient api, int[] questSelectors, int sortOrder, boolean forceReload) {
        // The null selects LoadQuestsBase's marker constructor.
        super(api, null);
        this.questSelectors = questSelectors;
        this.sortOrder = sortOrder;
        this.forceReload = forceReload;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zza(this, this.questSelectors, this.sortOrder, this.forceReload);
    }
}
