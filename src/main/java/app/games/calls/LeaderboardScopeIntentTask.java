package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LeaderboardScopeIntentTask extends zzag<Intent> {
    public final String leaderboardId;
    public final int scope;

    public LeaderboardScopeIntentTask(LeaderboardsClient client, String leaderboardId, int scope) {
        super();
        this.leaderboardId = leaderboardId;
        this.scope = scope;
    }

    /**
     * Scope fills the second argument and -1 the third, in the same call used by
     * LeaderboardIntentTask and LeaderboardWindowIntentTask.
     */
    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> source) throws RemoteException {
        source.setResult(gamesClient.zza(leaderboardId, scope, -1));
    }
}
