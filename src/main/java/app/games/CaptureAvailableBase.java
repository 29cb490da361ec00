/*
 * Abstract base for capture-availability calls; it hands the client to Games.zza and maps a
 * failing Status to a CaptureAvailableFailure, whose isAvailable is always false.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class CaptureAvailableBase extends Games.zza
{
    public CaptureAvailableBase(GoogleApiClient client)
    {
        super( client );
    }

    @Override
    public Result createFailedResult(final Status status)
    {
        return new CaptureAvailableFailure( this, status );
    }

    // The extra argument only tells this overload apart; it is not used.
    public CaptureAvailableBase(GoogleApiClient client, VideoOp marker)
    {
        // CaptureAvailableCall reaches this overload by passing null as the marker.
        this( client );
    }
}
