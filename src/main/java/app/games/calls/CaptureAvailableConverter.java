/*
 * Maps a capture-available result to a Boolean that carries the result's own availability flag.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.video.Videos;

public final class CaptureAvailableConverter implements PendingResultUtil.ResultConverter {
    public CaptureAvailableConverter() {
    }

    @Override
    public final Object convert(Result result) {
        Videos.CaptureAvailableResult captureAvailableResult = (Videos.CaptureAvailableResult) result;
        // A null result is read as not available, so the caller always gets a Boolean and never
        // null.
        return captureAvailableResult == null ? Boolean.valueOf(false) : Boolean.valueOf(captureAvailableResult.isAvailable());
    }
}
