/*
 * Parent for requests whose result is Snapshots.CommitSnapshotResult. Subclasses provide
 * doExecute; createFailedResult wraps a failed status in a SnapshotCommitResultImpl that has no
 * metadata.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshots;

public abstract class SnapshotCommitBase extends Games.zza<Snapshots.CommitSnapshotResult> {
    public SnapshotCommitBase(GoogleApiClient api) {
        super(api);
    }

    @Override
    public Snapshots.CommitSnapshotResult createFailedResult(Status status) {
        return new SnapshotCommitResultImpl(this, status);
    }

    // The second parameter only selects this constructor; it is never read.
    public SnapshotCommitBase(GoogleApiClient api, SnapshotCall marker) {
        // The SnapshotCall argument is dropped; only api reaches super.
        this(api);
    }
}
