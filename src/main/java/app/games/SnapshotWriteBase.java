/*
 * Parent whose createFailedResult returns a plain Result, built as a SnapshotWriteResultImpl from
 * the failed status; subclasses such as SnapshotCommitWrite supply doExecute.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class SnapshotWriteBase extends Games.zza {
    public SnapshotWriteBase(GoogleApiClient api) {
        super(api);
    }

    @Override
    public Result createFailedResult(Status status) {
        return new SnapshotWriteResultImpl(this, status);
    }

    // The second parameter only selects this constructor; it is never read.
    public SnapshotWriteBase(GoogleApiClient api, SnapshotCall marker) {
        // The SnapshotCall argument is dropped; only api reaches super.
        this(api);
    }
}
