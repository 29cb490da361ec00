/*
 * Converts a snapshot commit result into frozen SnapshotMetadata. It returns null when either the
 * result or its metadata is missing.
 */
package app.games.calls;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.Snapshots;

public final class CommitSnapshotMetadataConverter implements PendingResultUtil.ResultConverter {
    public CommitSnapshotMetadataConverter() {
    }

    @Override
    public final Object convert(@Nullable Result result) {
        Snapshots.CommitSnapshotResult commitSnapshotResult = (Snapshots.CommitSnapshotResult) result;
        if (commitSnapshotResult != null) {
            // Held as a raw Freezable, so freeze() returns Object and needs the cast to
            // SnapshotMetadata. The caller receives the frozen form, not the object held inside
            // the result.
            Freezable snapshotMetadata = commitSnapshotResult.getSnapshotMetadata();
            if (snapshotMetadata != null) {
                return (SnapshotMetadata) snapshotMetadata.freeze();
            }
        }
        return null;
    }
}
