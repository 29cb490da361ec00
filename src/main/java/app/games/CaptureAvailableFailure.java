/*
 * Failure result for a capture-availability query, carrying the Status it was given.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.video.Videos;

public final class CaptureAvailableFailure implements Videos.CaptureAvailableResult
{
    public final Status status;

    public CaptureAvailableFailure(CaptureAvailableBase op, Status status)
    {
        this.status = status;
    }

    @Override
    public final Status getStatus()
    {
        return status;
    }

    @Override
    public final boolean isAvailable()
    {
        // Reports false whatever the status, so a failed query reads as capture unavailable.
        return false;
    }
}
