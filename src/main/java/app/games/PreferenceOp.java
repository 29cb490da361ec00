package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzbn;

/**
 * Sends enabled and names to zzb. The names array is stored by reference, so caller edits before
 * execution are seen.
 */
public final class PreferenceOp extends LoadQuestsBase {
    public final boolean enabled;
    public final String[] names;

    public PreferenceOp(zzbn resources, GoogleApiClient api, boolean enabled, String[] names) {
        super(api, null);
        this.enabled = enabled;
        this.names = names;
    }

    /**
     * A null names array is passed on unchanged.
     */
    @Override
    public final void doExecute(Api.AnyClient result) throws RemoteException {
        ((zze)result).zzb(this, this.enabled, this.names);
    }
}
