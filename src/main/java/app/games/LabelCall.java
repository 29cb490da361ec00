/*
 * Runs a player load identified by a single name and always sends false as the flag.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbd;

public final class LabelCall extends PlayersLoadOp {
    public final String name;

    public LabelCall(zzbd owner, GoogleApiClient googleApiClient, String name) {
        super(googleApiClient);
        this.name = name;
    }

    /**
     * Uses the same (call, String, boolean) client method as FlagNameCall, so it behaves like a
     * FlagNameCall whose flag is false.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zza(this, this.name, false);
    }
}
