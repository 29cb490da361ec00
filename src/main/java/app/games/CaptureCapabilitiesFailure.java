/*
 * Failure result for a capture-capabilities query: it keeps the given Status and has no
 * VideoCapabilities.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.video.VideoCapabilities;
import com.google.android.gms.games.video.Videos;

public final class CaptureCapabilitiesFailure implements Videos.CaptureCapabilitiesResult
{
    public final Status status;

    public CaptureCapabilitiesFailure( CaptureCapabilitiesBase op, Status status )
    {
        this.status = status;
    }

    @Override
    public final Status getStatus()
    {
        return status;
    }

    @Override
    public final VideoCapabilities getCapabilities()
    {
        // Always null; callers should read getStatus first rather than dereference this.
        return null;
    }
}
