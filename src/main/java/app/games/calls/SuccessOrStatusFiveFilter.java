package app.games.calls;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.zzbn;

/**
 * Accepts a successful status or one with status code 5.
 */
public final class SuccessOrStatusFiveFilter implements zzbn {
    /**
     * @param status The status to filter.
     * @return {@code true} iff {@code status.isSuccess() || status.getStatusCode() == 5}
     */
    @Override
    public final boolean zza(@NonNull Status status) {
        // isSuccess() is false for code 5, so this second check is the only path that accepts it.
        return status.isSuccess() || status.getStatusCode() == 5;
    }
}
