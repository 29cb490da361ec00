/*
 * Abstract base whose failures become a PlayerScoreResult: it hands the client to Games.zza and
 * builds that result from this call and the failing Status.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class StringIntIntCallBase extends Games.zza
{
    public StringIntIntCallBase( GoogleApiClient client )
    {
        super( client );
    }

    @Override
    public Result createFailedResult( final Status status )
    {
        return new PlayerScoreResult( this, status );
    }

    // The extra argument only tells this overload apart; it is not used.
    public StringIntIntCallBase( GoogleApiClient client, BooleanCall marker )
    {
        // StringIntIntCall reaches this overload by passing null as the marker.
        this( client );
    }
}
