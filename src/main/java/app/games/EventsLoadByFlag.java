/*
 * Sends one boolean, forceReload, together with itself to the client's zzd when executed; true and
 * false travel the same path, and nothing else is forwarded.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzu;

public final class EventsLoadByFlag extends LoadEventsBase {
    public final boolean forceReload;

    public EventsLoadByFlag(zzu owner, GoogleApiClient api, boolean forceReload) {
        // The null fills the second parameter of the LoadEventsBase constructor; owner is accepted
        // but not kept.
        super(api, null);
        this.forceReload = forceReload;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zze)client).zzd(this, this.forceReload);
    }
}
