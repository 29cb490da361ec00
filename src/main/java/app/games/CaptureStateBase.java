/*
 * Abstract base for capture-state calls; it hands the client to Games.zza and maps a failing
 * Status to a CaptureStateFailure, whose getCaptureState returns null.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class CaptureStateBase extends Games.zza
{
    public CaptureStateBase( GoogleApiClient client )
    {
        super( client );
    }

    @Override
    public Result createFailedResult( final Status status )
    {
        return new CaptureStateFailure( this, status );
    }

    // The extra argument only tells this overload apart; it is not used.
    public CaptureStateBase( GoogleApiClient client, VideoOp marker )
    {
        // CaptureStateCall reaches this overload by passing null as the marker.
        this( client );
    }
}
