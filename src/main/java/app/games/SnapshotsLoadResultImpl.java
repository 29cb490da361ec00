/*
 * Result built from a failed status for a snapshot list load: it keeps the status and exposes a
 * metadata list with no entries.
 */
package app.games;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.Snapshots;

public final class SnapshotsLoadResultImpl implements Snapshots.LoadSnapshotsResult {
    public final Status status;

    public SnapshotsLoadResultImpl(SnapshotsLoadOp op, Status status) {
        this.status = status;
    }

    @Override
    public final SnapshotMetadataBuffer getSnapshots() {
        // A new empty DataHolder with status code INTERRUPTED is made per call, so every returned
        // buffer has zero snapshots and none is shared between calls.
        return new SnapshotMetadataBuffer(DataHolder.empty(CommonStatusCodes.INTERRUPTED));
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    /**
     * No buffer is kept in this object, so release has nothing to free.
     */
    @Override
    public final void release() {
    }
}
