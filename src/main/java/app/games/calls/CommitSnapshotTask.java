/*
 * Runs with the games client by passing the held snapshot to gamesClient.zza, then completes its
 * Void task with null.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CommitSnapshotTask extends zzag<Void> {
    public final Snapshot snapshot;

    public CommitSnapshotTask(SnapshotsClient snapshotsClient, Snapshot snapshot) {
        super();
        this.snapshot = snapshot;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Void> taskCompletionSource) throws RemoteException {
        gamesClient.zza(this.snapshot);
        // Completion comes only after zza returns. A RemoteException from zza skips setResult and
        // propagates out of this method.
        taskCompletionSource.setResult(null);
    }
}
