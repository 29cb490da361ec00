/*
 * Converts a load-snapshots result to the snapshot metadata buffer it holds.
 */
package app.games.calls;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.snapshot.Snapshots;

public final class LoadSnapshotsConverter implements PendingResultUtil.ResultConverter {
    public LoadSnapshotsConverter() {
    }

    @Override
    public final Object convert(@Nullable Result result) {
        Snapshots.LoadSnapshotsResult loadSnapshotsResult = (Snapshots.LoadSnapshotsResult) result;
        // A null result gives null. Otherwise the buffer is returned unreleased, so its receiver
        // holds it.
        return loadSnapshotsResult == null ? null : loadSnapshotsResult.getSnapshots();
    }
}
