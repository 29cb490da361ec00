/*
 * Forwards itself and an integer sort order to the client's two-argument zza on execution;
 * InvitationsLoadOp provides the failure result with an empty buffer.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzah;

/**
 * Loads invitations for invitationSortOrder, which is passed on without a range check.
 */
public final class InvitationsLoadBySortOrder extends InvitationsLoadOp {
    public final int invitationSortOrder;

    public InvitationsLoadBySortOrder(zzah owner, GoogleApiClient api, int invitationSortOrder) {
        // The null picks InvitationsLoadOp's marker constructor, which ignores it and calls the
        // one-argument constructor.
        super(api, null);
        this.invitationSortOrder = invitationSortOrder;
    }

    /**
     * For example, an order of 0 or -1 reaches zza exactly as stored.
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zza(this, this.invitationSortOrder);
    }
}
