/*
 * Implements AdLoader's hooks for a signal generator built from a context and zzbsv signals.
 * createRemote calls zzp on the supplied creator with the wrapped context, the signals and
 * 240304000. createLocal loads a creator by class name through zzceg.zzb, casts it to zzccw and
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
import com.google.android.gms.internal.ads.zzccv;
import com.google.android.gms.internal.ads.zzccw;
import com.google.android.gms.internal.ads.zzcef;
import com.google.android.gms.internal.ads.zzceg;

public final class SignalGeneratorLoader extends AdLoader {
    public final Context context;
    public final zzbsv signals;

    public SignalGeneratorLoader(zzaw brokerApi, Context context, zzbsv signals) {
        super();
        this.context = context;
        this.signals = signals;
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        return creator.zzp(ObjectWrapper.wrap(this.context), this.signals, 240304000);
    }

    @Override
    @Nullable
    public final Object createFallback() {
        return null;
    }

    @Override
    @Nullable
    public final Object createLocal() throws RemoteException {
        // The wrap happens before the try, so the catch covers only the load and the zze call.
        IObjectWrapper wrap = ObjectWrapper.wrap(this.context);
        try {
            return ((zzccw) zzceg.zzb(this.context, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl", zzccv::zzb)).zze(wrap, this.signals, 240304000);
        } catch (zzcef | RemoteException | NullPointerException e) {
            // A zzcef, RemoteException or NullPointerException is turned into a null result with
            // no logging.
            return null;
        }
    }
}
