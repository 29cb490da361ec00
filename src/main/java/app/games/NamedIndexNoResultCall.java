package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.games.zze;

public final class NamedIndexNoResultCall extends UpdateAchievementOp {
    public final String name;
    public final int index;

    /**
     * The name and index are sent in that order, with no result holder, while achievementId stays
     * with the base class.
     */
    public NamedIndexNoResultCall(zze owner, String achievementId, GoogleApiClient googleApiClient, String name, int index) {
        super(achievementId, googleApiClient);
        this.name = name;
        this.index = index;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((com.google.android.gms.games.internal.zze) anyClient).zza(null, this.name, this.index);
    }
}
