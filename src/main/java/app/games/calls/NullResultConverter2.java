package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class NullResultConverter2 implements PendingResultUtil.ResultConverter {
    public NullResultConverter2() {
    }

    @Override
    public final Object convert(Result result) {
        // Every result is discarded, so the converted value is always null.
        return null;
    }
}
