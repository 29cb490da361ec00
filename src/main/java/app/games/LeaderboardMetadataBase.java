/*
 * Abstract base for leaderboard-metadata calls; it hands the client to Games.zza and maps a
 * failing Status to a LeaderboardMetadataFailure holding an empty leaderboard buffer.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class LeaderboardMetadataBase extends Games.zza
{
    public LeaderboardMetadataBase( GoogleApiClient client )
    {
        super( client );
    }

    @Override
    public Result createFailedResult( final Status status )
    {
        return new LeaderboardMetadataFailure( this, status );
    }

    // The extra argument only tells this overload apart; it is not used.
    public LeaderboardMetadataBase( GoogleApiClient client, BooleanCall marker )
    {
        // BooleanCall and StringFlagCall reach this overload by passing null as the marker.
        this( client );
    }
}
