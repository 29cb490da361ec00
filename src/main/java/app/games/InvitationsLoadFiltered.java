package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzah;

/**
 * Loads invitations for filterType, which is passed on without a range check.
 */
public final class InvitationsLoadFiltered extends InvitationsLoadOp {
    public final int filterType;

    public InvitationsLoadFiltered(zzah owner, GoogleApiClient api, int filterType) {
        // The null selects InvitationsLoadOp's marker constructor, typed to this class.
        super(api, null);
        this.filterType = filterType;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zza(this, this.filterType);
    }
}
