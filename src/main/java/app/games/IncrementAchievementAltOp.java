package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.games.zze;

/**
 * Same inputs as IncrementAchievementOp, but this calls zzb with null in place of this.
 */
public final class IncrementAchievementAltOp extends UpdateAchievementOp {
    public final String name;
    public final int stepCount;

    public IncrementAchievementAltOp(zze owner, String achievementId, GoogleApiClient api, String name, int stepCount) {
        super(achievementId, api);
        this.name = name;
        this.stepCount = stepCount;
    }

    /**
     * Only name and stepCount are sent; this op is not handed to the client.
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        // No result holder is passed, so the outcome is not reported back.
        ((com.google.android.gms.games.internal.zze)client).zzb(null, this.name, this.stepCount);
    }
}
