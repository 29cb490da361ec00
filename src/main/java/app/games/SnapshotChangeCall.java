/*
 * Runs a request on the SnapshotCommitBase path that sends a snapshot and a metadata change to the
 * games client, both captured at construction and passed unchanged when the call runs.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.internal.games.zzch;

public final class SnapshotChangeCall extends SnapshotCommitBase {
    public final Snapshot snapshot;
    public final SnapshotMetadataChange change;

    public SnapshotChangeCall(zzch owner, GoogleApiClient googleApiClient, Snapshot snapshot, SnapshotMetadataChange metadataChange) {
        // The base gets null as its second argument, so both objects are held only in this
        // subclass.
        super(googleApiClient, null);
        this.snapshot = snapshot;
        // Only references are kept, so the client receives the caller's own snapshot and change
        // instances, not copies.
        this.change = metadataChange;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zza(this, this.snapshot, this.change);
    }
}
