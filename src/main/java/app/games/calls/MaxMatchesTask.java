/*
 * Completes a Task<Integer> with the value returned by the games client's zzbp call; the class
 * keeps no state.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class MaxMatchesTask extends zzag<Integer> {

    public MaxMatchesTask(GamesClient client) {
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Integer> source) throws RemoteException {
        // A RemoteException from zzbp leaves zza before setResult, so the source is not completed
        // here.
        source.setResult(gamesClient.zzbp());
    }
}
