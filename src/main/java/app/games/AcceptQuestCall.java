package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbn;

/**
 * Accepts the quest questId through zzh. The null selects the marker constructor of
 * AcceptQuestBase.
 */
public final class AcceptQuestCall extends AcceptQuestBase {
    public final String questId;

    public AcceptQuestCall(zzbn owner, GoogleApiClient api, String questId) {
        super(api, null);
        this.questId = questId;
    }

    /**
     * questId is passed unchecked, including null.
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zzh(this, this.questId);
    }
}
