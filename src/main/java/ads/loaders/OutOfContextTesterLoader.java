/*
 * Implements AdLoader's hooks for an out-of-context tester built from a context and zzbsv signals.
 * Both createRemote and createLocal call zzbgc.zza with the context and then read the Boolean flag
 * zzbgc.zzjm through zzba.zzc(). With the flag off, both return null without touching any creator.
 * With it on, the remote path calls creator.zzh, and the local path loads a zzdk creator by class
 * name through zzceg.zzb and calls zze. createFallback reports "out_of_context_tester" and returns
 * null.
 */
package ads.loaders;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzab;
import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzdj;
import com.google.android.gms.ads.internal.client.zzdk;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzbsv;
import com.google.android.gms.internal.ads.zzbxw;
import com.google.android.gms.internal.ads.zzcef;
import com.google.android.gms.internal.ads.zzceg;

public final class OutOfContextTesterLoader extends AdLoader {
    public final Context context;
    public final zzbsv signals;

    public OutOfContextTesterLoader(zzaw brokerApi, Context context, zzbsv signals) {
        super();
        this.context = context;
        this.signals = signals;
    }

    @Override
    @Nullable
    public final Object createFallback() {
        zzaw.zzt(this.context, "out_of_context_tester");
        return null;
    }

    @Override
    @Nullable
    public final Object createRemote(zzce creator) throws RemoteException {
        // The context is wrapped before the flag check, so this runs even when the method returns
        // null.
        IObjectWrapper wrap = ObjectWrapper.wrap(this.context);
        zzbgc.zza(this.context);
        if (((Boolean) zzba.zzc().zza(zzbgc.zzjm)).booleanValue()) {
            return creator.zzh(wrap, this.signals, 240304000);
        }
        return null;
    }

    @Override
    @Nullable
    public final Object createLocal() throws RemoteException {
        IObjectWrapper wrap = ObjectWrapper.wrap(this.context);
        zzbgc.zza(this.context);
        zzdj tester = null;
        if (((Boolean) zzba.zzc().zza(zzbgc.zzjm)).booleanValue()) {
            try {
                // Unlike the other by-name loads in this package, the third argument here is the
                // field zzab.zza rather than a method reference.
                tester = ((zzdk) zzceg.zzb(this.context, "com.google.android.gms.ads.DynamiteOutOfContextTesterCreatorImpl", zzab.zza)).zze(wrap, this.signals, 240304000);
            } catch (zzcef | RemoteException | NullPointerException e) {
                // Failures are logged through zzbxw.zza(context).zzg with the tag
                // "ClientApiBroker.getOutOfContextTester", and tester stays null.
                zzbxw.zza(this.context).zzg(e, "ClientApiBroker.getOutOfContextTester");
            }
        }
        return tester;
    }
}
