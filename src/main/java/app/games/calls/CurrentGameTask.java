/*
 * Completes a Task<Game> with the Game returned by the games client's zzay call; the class keeps
 * no state between runs.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.Game;
import com.google.android.gms.games.GamesMetadataClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CurrentGameTask extends zzag<Game> {

    public CurrentGameTask(GamesMetadataClient client) {
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Game> source) throws RemoteException {
        // A RemoteException from zzay leaves zza before setResult, so the source is not completed
        // here.
        source.setResult(gamesClient.zzay());
    }
}
