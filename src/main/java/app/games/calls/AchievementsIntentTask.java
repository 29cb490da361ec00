/*
 * Completes a Task<Intent> with the Intent returned by the games client's zzbc call; the class
 * keeps no state between runs.
 */
package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AchievementsIntentTask extends zzag<Intent> {
    public AchievementsIntentTask(AchievementsClient client) {
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> source) throws RemoteException {
        // If zzbc throws a RemoteException, the exception leaves zza before setResult runs, so the
        // source is not completed here.
        source.setResult(gamesClient.zzbc());
    }
}
