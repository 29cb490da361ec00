/*
 * Passes a leaderboard id, score and score tag to the four-argument gamesClient.zza when the task
 * runs.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SubmitScoreWithTagTask extends zzag<Void> {
    public final String leaderboardId;
    public final long score;
    /**
     * Forwarded as given; it may be null, and then the call matches the untagged score submission.
     */
    public final String scoreTag;

    public SubmitScoreWithTagTask(LeaderboardsClient leaderboardsClient, String leaderboardId, long score, String scoreTag) {
        super();
        this.leaderboardId = leaderboardId;
        this.score = score;
        this.scoreTag = scoreTag;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Void> taskCompletionSource) throws RemoteException {
        // Only the fourth argument differs from the untagged call; the first is always null. A
        // RemoteException propagates.
        gamesClient.zza(null, this.leaderboardId, this.score, this.scoreTag);
    }
}
