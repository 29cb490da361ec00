/*
 * Passes an open-snapshot result through as the converted value, unchanged.
 */
package app.games.calls;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.snapshot.Snapshots;

public final class OpenSnapshotConverter implements PendingResultUtil.ResultConverter {
    public OpenSnapshotConverter() {
    }

    @Override
    public final Object convert(@Nullable Result result) {
        // The cast only checks the type. Null passes through, and any other result type throws
        // ClassCastException.
        return (Snapshots.OpenSnapshotResult) result;
    }
}
