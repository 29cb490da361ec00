/*
 * Accepts a status when it is a success or its code is exactly 3003, the same code the achievement
 * update converter maps to true.
 */
package app.games.calls;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.zzbn;

public final class SuccessOrUnlockedStatusChecker implements zzbn {
    public SuccessOrUnlockedStatusChecker() {
    }

    @Override
    public final boolean zza(@NonNull Status status) {
        return status.isSuccess() || status.getStatusCode() == 3003;
    }
}
