/*
 * Abstract base for player-stats loads; it hands the client to Games.zza and maps a failing Status
 * to a LoadPlayerStatsFailure, whose getPlayerStats returns null.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class LoadPlayerStatsBase extends Games.zza
{
    public LoadPlayerStatsBase( GoogleApiClient client )
    {
        super( client );
    }

    @Override
    public Result createFailedResult( final Status status )
    {
        return new LoadPlayerStatsFailure( this, status );
    }

    // The extra argument only tells this overload apart; it is not used.
    public LoadPlayerStatsBase( GoogleApiClient client, PlayerStatsFlagCall marker )
    {
        // PlayerStatsFlagCall reaches this overload by passing null as the marker.
        this( client );
    }
}
