/*
 * Converts any result, null included, to null, so the converted pending call carries no value.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class DiscardResultConverter implements PendingResultUtil.ResultConverter {
    public DiscardResultConverter() {
    }

    @Override
    public final Object convert(Result result) {
        return null;
    }
}
