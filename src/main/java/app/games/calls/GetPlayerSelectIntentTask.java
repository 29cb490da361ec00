/*
 * Completes its Intent task with the Intent returned by gamesClient.zzbl().
 */
package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetPlayerSelectIntentTask extends zzag<Intent> {
    public GetPlayerSelectIntentTask(PlayersClient playersClient) {
        super();
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> taskCompletionSource) throws RemoteException {
        // The Intent, null included, becomes the task result directly. A RemoteException skips
        // completion and propagates.
        taskCompletionSource.setResult(gamesClient.zzbl());
    }
}
