/*
 * A task that asks the games client for a leaderboard Intent for one id, time span and collection,
 * and completes its TaskCompletionSource with that Intent.
 */
package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LeaderboardCollectionIntentTask extends zzag<Intent> {
    public final String leaderboardId;
    public final int timeSpan;
    public final int collection;

    /**
     * The LeaderboardsClient argument is not stored; only the three values are kept for zza.
     */
    public LeaderboardCollectionIntentTask(LeaderboardsClient client, String leaderboardId, int timeSpan, int collection) {
        super();
        this.leaderboardId = leaderboardId;
        this.timeSpan = timeSpan;
        this.collection = collection;
    }

    /**
     * timeSpan and collection are forwarded unchecked; negative or zero values are left for the games
     * client to accept or reject.
     */
    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> source) throws RemoteException {
        // LeaderboardTimeSpanIntentTask fixes the third argument at -1, while this passes the
        // caller's collection. If zza throws RemoteException, setResult is skipped and the
        // exception leaves the method.
        source.setResult(gamesClient.zza(leaderboardId, timeSpan, collection));
    }
}
