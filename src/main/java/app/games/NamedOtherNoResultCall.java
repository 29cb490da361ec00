/*
 * Achievement update call that sends one name through the client's zzb method with null as the
 * first argument instead of the call itself.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.games.zze;

public final class NamedOtherNoResultCall extends UpdateAchievementOp {
    public final String name;

    public NamedOtherNoResultCall(zze owner, String achievementId, GoogleApiClient googleApiClient, String name) {
        super(achievementId, googleApiClient);
        this.name = name;
    }

    /**
     * The cast gives null the static type BaseImplementation.ResultHolder, and that type decides
     * which zzb overload Java selects at compile time.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((com.google.android.gms.games.internal.zze) anyClient).zzb((BaseImplementation.ResultHolder) null, this.name);
    }
}
