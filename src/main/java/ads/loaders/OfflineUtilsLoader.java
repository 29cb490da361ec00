/*
 * Implements AdLoader's hooks for an offline-utils object built from a context and zzbsv signals.
 * createRemote calls zzl on the supplied creator with the wrapped context, the signals and
 * 240304000. createLocal loads a creator by class name through zzceg.zzb, casts it to zzbwp and
 * calls zze with the same three values. createFallback returns null and reports nothing.
 */
package ads.loaders;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbsv;
import com.google.android.gms.internal.ads.zzbwo;
import com.google.android.gms.internal.ads.zzbwp;
import com.google.android.gms.internal.ads.zzcef;
import com.google.android.gms.internal.ads.zzceg;

public final class OfflineUtilsLoader extends AdLoader {
    public final Context context;
    public final zzbsv signals;

    public OfflineUtilsLoader(zzaw brokerApi, Context context, zzbsv signals) {
        super();
        this.context = context;
        this.signals = signals;
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        return creator.zzl(ObjectWrapper.wrap(this.context), this.signals, 240304000);
    }

    @Override
    @Nullable
    public final Object createFallback() {
        return null;
    }

    @Override
    @Nullable
    public final Object createLocal() throws RemoteException {
        // The wrap happens before the try, so only loading the creator and calling zze are covered
        // by the catch.
        IObjectWrapper wrap = ObjectWrapper.wrap(this.context);
        try {
            return ((zzbwp) zzceg.zzb(this.context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", zzbwo::zzb)).zze(wrap, this.signals, 240304000);
        } catch (zzcef | RemoteException | NullPointerException e) {
            // A zzcef, RemoteException or NullPointerException from either step becomes a null
            // result, with no logging.
            return null;
        }
    }
}
