/*
 * Implements AdLoader's hooks for an H5 ads manager built from a context, zzbsv signals and an
 * OnH5AdsEventListener. Both createRemote and createLocal wrap the listener in a new zzbob and
 * pass it with the wrapped context, the signals and 240304000. The remote path uses creator.zzk,
 * while the local path loads a zzbok creator by class name through zzceg.zzb. The fallback returns
 * a new zzboo and reports nothing through zzaw.zzt.
 */
package ads.loaders;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbob;
import com.google.android.gms.internal.ads.zzboh;
import com.google.android.gms.internal.ads.zzboj;
import com.google.android.gms.internal.ads.zzbok;
import com.google.android.gms.internal.ads.zzboo;
import com.google.android.gms.internal.ads.zzbsv;
import com.google.android.gms.internal.ads.zzcef;
import com.google.android.gms.internal.ads.zzceg;

public final class H5AdsManagerLoader extends AdLoader {
    public final Context context;
    public final OnH5AdsEventListener h5Listener;
    public final zzbsv signals;

    public H5AdsManagerLoader(zzaw brokerApi, Context context, zzbsv signals, OnH5AdsEventListener h5Listener) {
        super();
        this.context = context;
        this.signals = signals;
        this.h5Listener = h5Listener;
    }

    @Override
    @NonNull
    public final Object createFallback() {
        return new zzboo();
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        // A fresh zzbob is built on every call, so each manager gets its own wrapper around the
        // same listener.
        return creator.zzk(ObjectWrapper.wrap(this.context), this.signals, 240304000, new zzbob(this.h5Listener));
    }

    @Override
    @Nullable
    public final Object createLocal() throws RemoteException {
        IObjectWrapper wrap = ObjectWrapper.wrap(this.context);
        // manager starts null and stays null when zzceg.zzb or zze throws one of the caught types.
        zzboh manager = null;
        try {
            manager = ((zzbok) zzceg.zzb(this.context, "com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl", zzboj::zzb)).zze(wrap, this.signals, 240304000, new zzbob(this.h5Listener));
        } catch (zzcef | RemoteException | NullPointerException e) {
        }
        // A caught failure is dropped without logging, so callers see only the null result.
        return manager;
    }
}
