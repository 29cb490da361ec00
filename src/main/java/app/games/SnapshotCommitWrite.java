/*
 * Carries a snapshot id, a description string, a metadata change and contents, and on execution
 * hands all four, after itself, to the client's five-argument zza. It extends SnapshotWriteBase,
 * so a failed status is turned into a SnapshotWriteResultImpl.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.internal.games.zzch;

public final class SnapshotCommitWrite extends SnapshotWriteBase {
    public final String snapshotId;
    public final String description;
    public final SnapshotMetadataChange metadataChange;
    public final SnapshotContents contents;

    public SnapshotCommitWrite(zzch owner, GoogleApiClient api, String snapshotId, String description, SnapshotMetadataChange metadataChange, SnapshotContents contents) {
        // The null selects SnapshotWriteBase's marker constructor, whose SnapshotCall parameter is
        // ignored; owner is not stored.
        super(api, null);
        this.snapshotId = snapshotId;
        this.description = description;
        this.metadataChange = metadataChange;
        // The fields hold the same objects the caller passed, so later changes the caller makes to
        // metadataChange or contents are seen when doExecute runs.
        this.contents = contents;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zza(this, this.snapshotId, this.description, this.metadataChange, this.contents);
    }
}
