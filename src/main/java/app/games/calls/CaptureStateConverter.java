/*
 * Pulls the capture state out of a capture-state result when a pending call is converted.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.video.Videos;

public final class CaptureStateConverter implements PendingResultUtil.ResultConverter {
    public CaptureStateConverter() {
    }

    @Override
    public final Object convert(Result result) {
        Videos.CaptureStateResult captureStateResult = (Videos.CaptureStateResult) result;
        // A null result gives null; otherwise the state object is returned exactly as the result
        // supplies it.
        return captureStateResult == null ? null : captureStateResult.getCaptureState();
    }
}
