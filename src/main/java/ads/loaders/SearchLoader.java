/*
 * Implements AdLoader's three creation hooks for a search ad, built from a context, a zzq size and
 * a query string instead of an ad unit id and signals. createRemote calls zzf on the supplied
 * creator with the wrapped context, size, query and 240304000. createLocal uses
 * zzaw.zzb(brokerApi).zza. createFallback reports "search" through zzaw.zzt and returns a new
 * zzew.
 */
package ads.loaders;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class SearchLoader extends AdLoader {
    public final zzq adSize;
    public final Context context;
    public final String query;
    public final zzaw brokerApi;

    public SearchLoader(zzaw brokerApi, Context context, zzq adSize, String query) {
        super();
        this.context = context;
        this.adSize = adSize;
        this.query = query;
        this.brokerApi = brokerApi;
    }

    @Override
    public final Object createFallback() {
        zzaw.zzt(this.context, "search");
        return new zzew();
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        return creator.zzf(ObjectWrapper.wrap(this.context), this.adSize, this.query, 240304000);
    }

    @Override
    public final Object createLocal() throws RemoteException {
        // There is no signals field here, so null fills that argument and 3 is passed as the
        // trailing int.
        return zzaw.zzb(this.brokerApi).zza(this.context, this.adSize, this.query, null, 3);
    }
}
