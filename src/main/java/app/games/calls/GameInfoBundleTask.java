/*
 * Completes a Task<Bundle> with the Bundle returned by the games client's zzat call; the class
 * keeps no state.
 */
package app.games.calls;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GameInfoBundleTask extends zzag<Bundle> {

    public GameInfoBundleTask(GamesClient client) {
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Bundle> source) throws RemoteException {
        // A RemoteException from zzat leaves zza before setResult, so the source is not completed
        // here.
        source.setResult(gamesClient.zzat());
    }
}
