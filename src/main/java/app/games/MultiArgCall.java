package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzch;

public final class MultiArgCall extends SnapshotNameBase {
    public final String name;
    public final boolean flag;
    public final int count;

    /**
     * The URL, thumbnail flag and count are stored as name, flag and count and sent in that order.
     * Reordering changes what the client receives.
     */
    public MultiArgCall(zzch owner, GoogleApiClient googleApiClient, String contentUrl, boolean thumbnail, int maxResults) {
        super(googleApiClient, null);
        this.name = contentUrl;
        this.flag = thumbnail;
        this.count = maxResults;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zze) anyClient).zza(this, this.name, this.flag, this.count);
    }
}
