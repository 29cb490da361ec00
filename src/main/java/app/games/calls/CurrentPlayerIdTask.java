/*
 * Completes a Task<String> with the player ID string returned by the games client's zzbr call.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CurrentPlayerIdTask extends zzag<String> {

    public CurrentPlayerIdTask(GamesClient client) {
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<String> source) throws RemoteException {
        // A RemoteException from zzbr leaves zza before setResult, so the source is not completed
        // here.
        source.setResult(gamesClient.zzbr());
    }
}
