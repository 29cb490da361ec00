package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzu;

/**
 * Sends forceReload and eventIds to zza. The array is stored without copying, so caller edits
 * before execution are seen.
 */
public final class EventsLoadByIds extends LoadEventsBase {
    public final boolean forceReload;
    public final String[] eventIds;

    public EventsLoadByIds(zzu owner, GoogleApiClient api, boolean forceReload, String[] eventIds) {
        super(api, null);
        this.forceReload = forceReload;
        this.eventIds = eventIds;
    }

    /**
     * A null eventIds is passed as is.
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zza(this, this.forceReload, this.eventIds);
    }
}
