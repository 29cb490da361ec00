/*
 * Abstract base for milestone-claim calls; it hands the client to Games.zza and maps a failing
 * Status to a ClaimMilestoneFailure, which reports neither milestone nor quest.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class ClaimMilestoneBase extends Games.zza
{
    public ClaimMilestoneBase( GoogleApiClient client )
    {
        super( client );
    }

    @Override
    public Result createFailedResult( final Status status )
    {
        return new ClaimMilestoneFailure( this, status );
    }

    // The extra argument only tells this overload apart; it is not used.
    public ClaimMilestoneBase( GoogleApiClient client, QuestOp marker )
    {
        // Both constructors end in the single super(client) call.
        this( client );
    }
}
