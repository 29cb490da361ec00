/*
 * Runs gamesClient.zzb with only the stored match id, then completes its Void task with null.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.TurnBasedMultiplayerClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveMatchTask extends zzag<Void> {
    public final String matchId;

    public RemoveMatchTask(TurnBasedMultiplayerClient turnBasedMultiplayerClient, String matchId) {
        super();
        this.matchId = matchId;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Void> taskCompletionSource) throws RemoteException {
        // This is the one-argument zzb, unlike the two-argument call that passes a constant 1. A
        // RemoteException skips setResult.
        gamesClient.zzb(this.matchId);
        taskCompletionSource.setResult(null);
    }
}
