package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LeaderboardIntentTask extends zzag<Intent> {
    public final String leaderboardId;

    public LeaderboardIntentTask(LeaderboardsClient client, String leaderboardId) {
        super();
        this.leaderboardId = leaderboardId;
    }

    /**
     * Passes -1 for both trailing arguments; the time span and collection variants fill in these slots
     * with their own values.
     */
    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> source) throws RemoteException {
        source.setResult(gamesClient.zza(leaderboardId, -1, -1));
    }
}
