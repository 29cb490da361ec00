/*
 * A task that completes its TaskCompletionSource with the Intent the games client builds for one
 * leaderboard id and time span.
 */
package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LeaderboardTimeSpanIntentTask extends zzag<Intent> {
    public final String leaderboardId;
    public final int timeSpan;

    /**
     * The client argument is not kept; leaderboardId and timeSpan are stored as given, null or
     * negative included.
     */
    public LeaderboardTimeSpanIntentTask(LeaderboardsClient client, String leaderboardId, int timeSpan) {
        super();
        this.leaderboardId = leaderboardId;
        this.timeSpan = timeSpan;
    }

    /**
     * timeSpan fills the second argument and -1 the third, in the same call used by
     * LeaderboardIntentTask and LeaderboardCollectionIntentTask.
     */
    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> source) throws RemoteException {
        // A RemoteException from zza propagates before setResult is reached, so this method then
        // sets no result.
        source.setResult(gamesClient.zza(leaderboardId, timeSpan, -1));
    }
}
