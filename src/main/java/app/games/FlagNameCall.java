/*
 * Runs a player load keyed by a name and a boolean flag, both fixed at construction and sent to
 * the client in name-then-flag order on execution.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbd;

public final class FlagNameCall extends PlayersLoadOp {
    public final String name;
    public final boolean flag;

    public FlagNameCall(zzbd owner, GoogleApiClient googleApiClient, String name, boolean flag) {
        super(googleApiClient);
        this.name = name;
        this.flag = flag;
    }

    /**
     * The static argument types (call, String, boolean) pick the zza overload, which LabelCall
     * also reaches with its flag fixed to false.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zza(this, this.name, this.flag);
    }
}
