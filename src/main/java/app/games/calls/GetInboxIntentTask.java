/*
 * Completes its Intent task with the Intent returned by gamesClient.zzbd().
 */
package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.TurnBasedMultiplayerClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetInboxIntentTask extends zzag<Intent> {
    public GetInboxIntentTask(TurnBasedMultiplayerClient turnBasedMultiplayerClient) {
        super();
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> taskCompletionSource) throws RemoteException {
        // The Intent, null included, is set as the task result directly. A RemoteException skips
        // completion and propagates.
        taskCompletionSource.setResult(gamesClient.zzbd());
    }
}
