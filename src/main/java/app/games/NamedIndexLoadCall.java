package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.games.zze;

public final class NamedIndexLoadCall extends UpdateAchievementOp {
    public final String name;
    public final int index;

    /**
     * The version argument is stored as index. The name and index are sent in that order, while
     * achievementId stays with the base class.
     */
    public NamedIndexLoadCall(zze owner, String achievementId, GoogleApiClient googleApiClient, String key, int version) {
        super(achievementId, googleApiClient);
        this.name = key;
        this.index = version;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((com.google.android.gms.games.internal.zze) anyClient).zza(null, this.name, this.index);
    }
}
