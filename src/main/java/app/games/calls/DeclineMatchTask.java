/*
 * Runs gamesClient.zzb with the stored match id and the constant 1, then completes its Void task
 * with null.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.TurnBasedMultiplayerClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeclineMatchTask extends zzag<Void> {
    /**
     * Captured at construction and forwarded unchanged when the task runs; it is not checked here.
     */
    public final String matchId;

    public DeclineMatchTask(TurnBasedMultiplayerClient turnBasedMultiplayerClient, String matchId) {
        super();
        this.matchId = matchId;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Void> taskCompletionSource) throws RemoteException {
        // If zzb throws RemoteException, setResult is never reached and the exception leaves this
        // method.
        gamesClient.zzb(this.matchId, 1);
        taskCompletionSource.setResult(null);
    }
}
