/*
 * Achievement update call that passes itself and one extra name to the client's zzb method, while
 * the achievement ID stays in the base.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.games.zze;

public final class NamedOtherCall extends UpdateAchievementOp {
    public final String name;

    public NamedOtherCall(zze owner, String achievementId, GoogleApiClient googleApiClient, String name) {
        super(achievementId, googleApiClient);
        this.name = name;
    }

    /**
     * NamedOtherNoResultCall calls this same method but passes null in place of this call.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((com.google.android.gms.games.internal.zze) anyClient).zzb(this, this.name);
    }
}
