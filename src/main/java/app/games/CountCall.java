/*
 * Runs a player load that sends one stored count to the games client, with the two trailing
 * booleans hard-wired as true, then false.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbd;

public final class CountCall extends PlayersLoadOp {
    /**
     * Set once in the constructor, so every execution of this call sends the same count.
     */
    public final int count;

    public CountCall(zzbd owner, GoogleApiClient googleApiClient, int maxResults) {
        super(googleApiClient);
        this.count = maxResults;
    }

    /**
     * The cast throws ClassCastException if the client passed in is not a zze.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zza(this, this.count, true, false);
    }
}
