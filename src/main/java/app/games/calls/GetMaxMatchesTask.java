/*
 * Completes its Integer task with the int from gamesClient.zzbt(), boxed with Integer.valueOf.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.TurnBasedMultiplayerClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetMaxMatchesTask extends zzag<Integer> {
    public GetMaxMatchesTask(TurnBasedMultiplayerClient turnBasedMultiplayerClient) {
        super();
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Integer> taskCompletionSource) throws RemoteException {
        // No range check is made; the int, zero or negative included, is boxed and set as is.
        // RemoteException propagates.
        taskCompletionSource.setResult(Integer.valueOf(gamesClient.zzbt()));
    }
}
