/*
 * Completes its String task with the value returned by gamesClient.zza(true).
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetCurrentPlayerIdTask extends zzag<String> {
    public GetCurrentPlayerIdTask(PlayersClient playersClient) {
        super();
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<String> taskCompletionSource) throws RemoteException {
        // The constant true is always passed. A RemoteException prevents setResult and propagates
        // out of this method.
        taskCompletionSource.setResult(gamesClient.zza(true));
    }
}
