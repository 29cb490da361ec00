/*
 * Reduces a snapshot deletion result to the snapshot id it carries, so the pending call yields
 * just that string.
 */
package app.games.calls;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.snapshot.Snapshots;

public final class DeleteSnapshotIdConverter implements PendingResultUtil.ResultConverter {
    public DeleteSnapshotIdConverter() {
    }

    @Override
    public final Object convert(@Nullable Result result) {
        Snapshots.DeleteSnapshotResult deleteSnapshotResult = (Snapshots.DeleteSnapshotResult) result;
        // A null result gives null rather than an exception, so callers must allow for a null id.
        return deleteSnapshotResult == null ? null : deleteSnapshotResult.getSnapshotId();
    }
}
