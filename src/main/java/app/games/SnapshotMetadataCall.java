/*
 * Runs a DeleteSnapshotOp request that sends the client only the snapshot ID taken from the given
 * metadata, not the metadata object itself.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.internal.games.zzch;

public final class SnapshotMetadataCall extends DeleteSnapshotOp {
    public final SnapshotMetadata metadata;

    public SnapshotMetadataCall(zzch owner, GoogleApiClient googleApiClient, SnapshotMetadata metadata) {
        super(googleApiClient, null);
        this.metadata = metadata;
    }

    /**
     * The ID is read when the call runs, not at construction, so a null metadata fails only then,
     * with a NullPointerException.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zzi(this, this.metadata.getSnapshotId());
    }
}
