/*
 * Abstract base for capture-capability calls; it hands the client to Games.zza and maps a failing
 * Status to a CaptureCapabilitiesFailure, which has no capabilities to return.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class CaptureCapabilitiesBase extends Games.zza
{
    public CaptureCapabilitiesBase( GoogleApiClient client )
    {
        super( client );
    }

    @Override
    public Result createFailedResult(final Status status)
    {
        return new CaptureCapabilitiesFailure( this, status );
    }

    // The extra argument only tells this overload apart; it is not used.
    public CaptureCapabilitiesBase( GoogleApiClient client, VideoOp marker )
    {
        // Both constructors end in the single super(client) call.
        this( client );
    }
}
