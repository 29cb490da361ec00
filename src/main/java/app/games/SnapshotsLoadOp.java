/*
 * Parent for requests whose result is Snapshots.LoadSnapshotsResult. Subclasses supply doExecute;
 * createFailedResult wraps a failed status in a SnapshotsLoadResultImpl whose metadata buffer is
 * empty.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshots;

public abstract class SnapshotsLoadOp extends Games.zza<Snapshots.LoadSnapshotsResult> {
    public SnapshotsLoadOp(GoogleApiClient api) {
        super(api);
    }

    @Override
    public Snapshots.LoadSnapshotsResult createFailedResult(Status status) {
        return new SnapshotsLoadResultImpl(this, status);
    }

    // The second parameter only selects this constructor; it is never read.
    public SnapshotsLoadOp(GoogleApiClient api, SnapshotCall marker) {
        // The SnapshotCall argument is dropped; only api reaches super.
        this(api);
    }
}
