/*
 * Abstract base for request loads; it hands the client to Games.zza and maps a failing Status to a
 * RequestsResult built from this call and that status.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class LoadRequestsBase extends Games.zza
{
    public LoadRequestsBase( GoogleApiClient client )
    {
        super( client );
    }

    @Override
    public Result createFailedResult( final Status status )
    {
        return new RequestsResult( this, status );
    }

    // The extra argument only tells this overload apart; it is not used.
    public LoadRequestsBase( GoogleApiClient client, StringArrayCall marker )
    {
        // Subclasses such as ThreeIntCall reach this overload by passing null as the marker.
        this( client );
    }
}
