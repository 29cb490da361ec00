/*
 * A PendingResultUtil converter that discards the Result.
 */
package app.games.calls;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class NullResultConverter implements PendingResultUtil.ResultConverter {
    public NullResultConverter() {
    }

    @Override
    public final Object convert(@Nullable Result result) {
        // Every input, null included, gives null, so the resulting task carries no value.
        return null;
    }
}
