/*
 * Result built from a failed status for a snapshot commit: it reports the status and no snapshot
 * metadata.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.Snapshots;

public final class SnapshotCommitResultImpl implements Snapshots.CommitSnapshotResult {
    public final Status status;

    public SnapshotCommitResultImpl(SnapshotCommitBase op, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final SnapshotMetadata getSnapshotMetadata() {
        // No metadata is stored, so null is returned; callers must check the status before using
        // it.
        return null;
    }
}
