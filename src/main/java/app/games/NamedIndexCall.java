/*
 * Achievement update call that carries a name and an index beside the base's achievement ID;
 * execution passes this call, the name and the index to the client's zzb method.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.games.zze;

public final class NamedIndexCall extends UpdateAchievementOp {
    public final String name;
    public final int index;

    public NamedIndexCall(zze owner, String achievementId, GoogleApiClient googleApiClient, String name, int index) {
        super(achievementId, googleApiClient);
        this.name = name;
        this.index = index;
    }

    /**
     * NamedIndexNoResultCall sends the same name and index through zza with null in place of the
     * call, whereas this one uses zzb and passes itself.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((com.google.android.gms.games.internal.zze) anyClient).zzb(this, this.name, this.index);
    }
}
