/*
 * Runs an achievement load that passes itself and the caller's forceReload value to the games
 * client's zzc method.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.games.zze;

public final class FlagCall extends LoadAchievementsOp {
    public final boolean forceReload;

    public FlagCall(zze owner, GoogleApiClient googleApiClient, boolean forceReload) {
        // The base gets null for its second argument, and forceReload is held only in this
        // subclass.
        super(googleApiClient, null);
        this.forceReload = forceReload;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((com.google.android.gms.games.internal.zze) anyClient).zzc(this, this.forceReload);
    }
}
