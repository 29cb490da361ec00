/*
 * A zzbn status predicate that accepts a Status that is either successful or carries status code
 * 5.
 */
package app.games.calls;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.zzbn;

public final class SuccessOrCodeFiveFilter implements zzbn {
    public SuccessOrCodeFiveFilter() {
    }

    @Override
    public final boolean zza(@NonNull Status status) {
        // A failed status with code 5 gives true, and a failed status with code 8 gives false.
        return status.isSuccess() || status.getStatusCode() == 5;
    }
}
