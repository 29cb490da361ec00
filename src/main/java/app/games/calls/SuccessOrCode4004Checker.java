/*
 * Accepts a status when it is a success or its status code is exactly 4004.
 */
package app.games.calls;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.zzbn;

public final class SuccessOrCode4004Checker implements zzbn {
    public SuccessOrCode4004Checker() {
    }

    @Override
    public final boolean zza(@NonNull Status status) {
        return status.isSuccess() || status.getStatusCode() == 4004;
    }
}
