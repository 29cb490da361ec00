/*
 * Runs a request on the SnapshotNameBase path that sends a name, a flag and a count to the games
 * client, all three fixed at construction.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzch;

public final class MultiArgCall extends SnapshotNameBase {
    public final String name;
    public final boolean flag;
    public final int count;

    /**
     * name, flag and count are stored and sent in that order. Reordering changes what the client
     * receives.
     */
    public MultiArgCall(zzch owner, GoogleApiClient googleApiClient, String name, boolean flag, int count) {
        // The base gets null as its second argument, so the three values below are held only in
        // this subclass.
        super(googleApiClient, null);
        this.name = name;
        this.flag = flag;
        this.count = count;
    }

    /**
     * Each execution rereads the final fields, so repeated runs send the same arguments in the
     * same order.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zza(this, this.name, this.flag, this.count);
    }
}
