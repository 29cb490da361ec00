/*
 * Passes a leaderboard id and score to the four-argument gamesClient.zza when the task runs.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SubmitScoreTask extends zzag<Void> {
    public final String leaderboardId;
    /**
     * A long, so scores above the int range are forwarded without narrowing.
     */
    public final long score;

    public SubmitScoreTask(LeaderboardsClient leaderboardsClient, String leaderboardId, long score) {
        super();
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Void> taskCompletionSource) throws RemoteException {
        // The first and last arguments are always null here. A RemoteException from zza propagates
        // out of this method.
        gamesClient.zza(null, this.leaderboardId, this.score, null);
    }
}
