package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbn;

/**
 * Loads data for one playerId through zzh. The null selects the marker constructor of
 * AcceptQuestBase.
 */
public final class PlayerLoadById extends AcceptQuestBase {
    public final String playerId;

    public PlayerLoadById(zzbn resources, GoogleApiClient api, String playerId) {
        super(api, null);
        this.playerId = playerId;
    }

    /**
     * playerId is passed unchecked, including null.
     */
    @Override
    public final void doExecute(Api.AnyClient result) throws RemoteException {
        ((zze)result).zzh(this, this.playerId);
    }
}
