/*
 * Completes its Player task with the object returned by gamesClient.zzaw().
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetCurrentPlayerTask extends zzag<Player> {
    public GetCurrentPlayerTask(PlayersClient playersClient) {
        super();
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Player> taskCompletionSource) throws RemoteException {
        // That object, null included, becomes the task result unchanged. A RemoteException skips
        // completion and propagates.
        taskCompletionSource.setResult(gamesClient.zzaw());
    }
}
