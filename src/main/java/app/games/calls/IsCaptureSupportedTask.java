/*
 * Completes its Boolean task with the boolean from gamesClient.zzce(), boxed with Boolean.valueOf.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.VideosClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class IsCaptureSupportedTask extends zzag<Boolean> {
    public IsCaptureSupportedTask(VideosClient videosClient) {
        super();
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Boolean> taskCompletionSource) throws RemoteException {
        // The boolean is boxed and set directly. A RemoteException prevents completion and
        // propagates.
        taskCompletionSource.setResult(Boolean.valueOf(gamesClient.zzce()));
    }
}
