/*
 * Parent for requests whose result is a Snapshots.DeleteSnapshotResult. Subclasses supply
 * doExecute, and createFailedResult turns a failed status into a DeleteSnapshotResultImpl that
 * carries that status and no snapshot id.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshots;

public abstract class DeleteSnapshotOp extends Games.zza<Snapshots.DeleteSnapshotResult> {
    public DeleteSnapshotOp(GoogleApiClient api) {
        super(api);
    }

    @Override
    public Snapshots.DeleteSnapshotResult createFailedResult(Status status) {
        return new DeleteSnapshotResultImpl(this, status);
    }

    // The second parameter only selects this constructor; it is never read.
    public DeleteSnapshotOp(GoogleApiClient api, SnapshotCall marker) {
        // Delegating keeps both constructors on the single super(api) path.
        this(api);
    }
}
