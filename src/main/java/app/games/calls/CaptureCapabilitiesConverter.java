/*
 * Pulls the capture capabilities out of a capabilities result, so a pending call can hand back
 * just that value.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.video.Videos;

public final class CaptureCapabilitiesConverter implements PendingResultUtil.ResultConverter {
    public CaptureCapabilitiesConverter() {
    }

    @Override
    public final Object convert(Result result) {
        Videos.CaptureCapabilitiesResult captureCapabilitiesResult = (Videos.CaptureCapabilitiesResult) result;
        // A null result passes through as null instead of throwing, so whatever receives the value
        // must allow for null capabilities.
        return captureCapabilitiesResult == null ? null : captureCapabilitiesResult.getCapabilities();
    }
}
