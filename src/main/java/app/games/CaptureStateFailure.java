/*
 * Failure result for a capture-state query, holding the given Status and no CaptureState.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.video.CaptureState;
import com.google.android.gms.games.video.Videos;

public final class CaptureStateFailure implements Videos.CaptureStateResult
{
    public final Status status;

    public CaptureStateFailure( CaptureStateBase op, Status status )
    {
        this.status = status;
    }

    @Override
    public final Status getStatus()
    {
        return status;
    }

    @Override
    public final CaptureState getCaptureState()
    {
        // Always null, so only getStatus carries information in a failed result.
        return null;
    }
}
