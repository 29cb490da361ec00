/*
 * Carries two string ids and, on execution, passes itself followed by firstId and then secondId to
 * the client's zzb. Neither id is checked here, so null or empty strings reach the client
 * unchanged.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbn;

public final class ClaimMilestoneCall extends ClaimMilestoneBase {
    public final String firstId;
    public final String secondId;

    public ClaimMilestoneCall(zzbn owner, GoogleApiClient api, String firstId, String secondId) {
        // The null fills the second parameter of the ClaimMilestoneBase constructor; owner is
        // accepted but not stored.
        super(api, null);
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zzb(this, this.firstId, this.secondId);
    }
}
