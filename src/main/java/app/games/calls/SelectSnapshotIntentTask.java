/*
 * Completes its Intent task with what gamesClient.zza returns for a title, create and delete flags
 * and a snapshot limit, all captured at construction.
 */
package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SelectSnapshotIntentTask extends zzag<Intent> {
    public final boolean allowCreate;
    public final boolean allowDelete;
    /**
     * Forwarded as given; no check for zero or negative limits is made here.
     */
    public final int maxSnapshots;
    public final String title;

    public SelectSnapshotIntentTask(SnapshotsClient snapshotsClient, String title, boolean allowCreate, boolean allowDelete, int maxSnapshots) {
        super();
        this.title = title;
        this.allowCreate = allowCreate;
        this.allowDelete = allowDelete;
        this.maxSnapshots = maxSnapshots;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> taskCompletionSource) throws RemoteException {
        // Arguments go in the order title, allowCreate, allowDelete, maxSnapshots, the same as the
        // constructor, so swapping the two booleans in either place would silently swap their
        // effect. A RemoteException prevents completion.
        taskCompletionSource.setResult(gamesClient.zza(this.title, this.allowCreate, this.allowDelete, this.maxSnapshots));
    }
}
