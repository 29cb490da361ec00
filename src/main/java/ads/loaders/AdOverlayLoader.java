/*
 * Implements AdLoader's createFallback, createRemote and createLocal for an ad overlay bound to an
 * Activity. createRemote passes the wrapped activity to the given zzce creator. createLocal first
 * hands the activity to zzbgc.zza and then reads the Boolean flag zzbgc.zzki through zzba.zzc().
 * When the flag is on, it loads a creator by class name through zzceg.zzb and wraps the result
 * with zzbws.zzI. When it is off, it asks zzaw.zzn(brokerApi) instead. createFallback reports
 * "ad_overlay" through zzaw.zzt and yields null.
 */
package ads.loaders;

import android.app.Activity;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzbws;
import com.google.android.gms.internal.ads.zzbwt;
import com.google.android.gms.internal.ads.zzbwv;
import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.internal.ads.zzbxw;
import com.google.android.gms.internal.ads.zzcef;
import com.google.android.gms.internal.ads.zzceg;

public final class AdOverlayLoader extends AdLoader {
    public final Activity activity;
    public final zzaw brokerApi;

    public AdOverlayLoader(zzaw brokerApi, Activity activity) {
        super();
        this.activity = activity;
        this.brokerApi = brokerApi;
    }

    @Override
    @Nullable
    public final Object createFallback() {
        // Passes the activity and the "ad_overlay" tag to zzaw.zzt; callers of the fallback then
        // receive null, not an object.
        zzaw.zzt(this.activity, "ad_overlay");
        return null;
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        return creator.zzm(ObjectWrapper.wrap(this.activity));
    }

    @Override
    @Nullable
    public final Object createLocal() throws RemoteException {
        zzbwt overlay;
        // zzbgc.zza runs with the activity before the flag is read on the next line.
        zzbgc.zza(this.activity);
        if (((Boolean) zzba.zzc().zza(zzbgc.zzki)).booleanValue()) {
            try {
                IObjectWrapper wrap = ObjectWrapper.wrap(this.activity);
                overlay = zzbws.zzI(((zzbww) zzceg.zzb(this.activity, "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl", zzbwv::zzb)).zze(wrap));
            } catch (zzcef | RemoteException | NullPointerException e) {
                // On any of the three caught failures, brokerApi and the zzbxw.zza result for the
                // application context go to zzaw.zzs. The exception is then handed to
                // zzaw.zzp(brokerApi) with the tag "ClientApiBroker.createAdOverlay", and the
                // method returns null.
                zzaw.zzs(this.brokerApi, zzbxw.zza(this.activity.getApplicationContext()));
                zzaw.zzp(this.brokerApi).zzg(e, "ClientApiBroker.createAdOverlay");
                overlay = null;
            }
        } else {
            // With the flag off, no class is loaded by name, and nothing here catches a failure
            // from zza.
            overlay = zzaw.zzn(this.brokerApi).zza(this.activity);
        }
        return overlay;
    }
}
