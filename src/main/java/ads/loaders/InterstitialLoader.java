/*
 * Implements AdLoader's three creation hooks for an interstitial, using the context, zzq size, ad
 * unit id and zzbsv signals given to the constructor. createRemote calls zze on the supplied
 * creator with the wrapped context and 240304000. createLocal calls zza on zzaw.zzb(brokerApi)
 * with the same values and the int 2. createFallback reports "interstitial" through zzaw.zzt and
 * returns a new zzew.
 */
package ads.loaders;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbsv;

public final class InterstitialLoader extends AdLoader {
    public final zzq adSize;
    public final String adUnitId;
    public final Context context;
    public final zzbsv signals;
    public final zzaw brokerApi;

    public InterstitialLoader(zzaw brokerApi, Context context, zzq adSize, String adUnitId, zzbsv signals) {
        super();
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.signals = signals;
        this.brokerApi = brokerApi;
    }

    @Override
    public final Object createFallback() {
        zzaw.zzt(this.context, "interstitial");
        return new zzew();
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        return creator.zze(ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, this.signals, 240304000);
    }

    @Override
    public final Object createLocal() throws RemoteException {
        // This is the same zzaw.zzb(brokerApi).zza call the banner and app-open loaders make; only
        // the trailing int differs.
        return zzaw.zzb(this.brokerApi).zza(this.context, this.adSize, this.adUnitId, this.signals, 2);
    }
}
