/*
 * Completes its Intent task with whatever gamesClient.zzcc() returns.
 */
package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.VideosClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetCaptureOverlayIntentTask extends zzag<Intent> {
    public GetCaptureOverlayIntentTask(VideosClient videosClient) {
        super();
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> taskCompletionSource) throws RemoteException {
        // The returned value, null included, becomes the task result as is. A RemoteException
        // skips completion and propagates.
        taskCompletionSource.setResult(gamesClient.zzcc());
    }
}
