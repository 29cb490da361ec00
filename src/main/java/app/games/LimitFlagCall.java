/*
 * Runs a player load with a result limit and a flag, sending false in the third argument position
 * and the flag in the fourth.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbd;

public final class LimitFlagCall extends PlayersLoadOp {
    public final int limit;
    public final boolean flag;

    public LimitFlagCall(zzbd owner, GoogleApiClient googleApiClient, int limit, boolean flag) {
        super(googleApiClient);
        this.limit = limit;
        this.flag = flag;
    }

    /**
     * Uses the same four-argument client method as CountCall, but with the booleans arranged
     * differently: CountCall sends true then false, while this sends false then the flag.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zza(this, this.limit, false, this.flag);
    }
}
