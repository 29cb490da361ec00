/*
 * Result built from a failed status for snapshot deletion; it keeps only the status and reports no
 * snapshot id.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshots;

public final class DeleteSnapshotResultImpl implements Snapshots.DeleteSnapshotResult {
    public final Status status;

    public DeleteSnapshotResultImpl(DeleteSnapshotOp op, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final String getSnapshotId() {
        // No id is stored in this object, so callers receive null and must check for it.
        return null;
    }
}
