/*
 * Runs a match load that sends an int sort order and an int array of turn statuses to the games
 * client, both captured at construction and passed through unchanged.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzcz;

public final class IntArrayCall extends LoadMatchesOp {
    public final int invitationSortOrder;
    public final int[] matchTurnStatuses;

    public IntArrayCall(zzcz owner, GoogleApiClient googleApiClient, int invitationSortOrder, int[] matchTurnStatuses) {
        super(googleApiClient, null);
        this.invitationSortOrder = invitationSortOrder;
        // Only the array reference is stored, not a copy, so changes the caller makes to the array
        // before execution reach the client.
        this.matchTurnStatuses = matchTurnStatuses;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zza(this, this.invitationSortOrder, this.matchTurnStatuses);
    }
}
