/*
 * Sends name and stepCount, with itself as the receiver, to the client's three-argument zza. The
 * achievementId given to the parent, not name, is what the failure result reports.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.games.zze;

public final class IncrementAchievementOp extends UpdateAchievementOp {
    public final String name;
    public final int stepCount;

    /**
     * owner is accepted but not stored; achievementId goes to UpdateAchievementOp.
     */
    public IncrementAchievementOp(zze owner, String achievementId, GoogleApiClient api, String name, int stepCount) {
        super(achievementId, api);
        this.name = name;
        // stepCount is not range-checked here, so zero or negative counts are passed on as given.
        this.stepCount = stepCount;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((com.google.android.gms.games.internal.zze)client).zza(this, this.name, this.stepCount);
    }
}
