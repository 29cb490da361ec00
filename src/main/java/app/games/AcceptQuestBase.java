/*
 * Abstract base for quest-accept calls; it hands the client to Games.zza and maps a failing Status
 * to an AcceptQuestFailure, so the caller still receives a Quests.AcceptQuestResult.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class AcceptQuestBase extends Games.zza
{
    public AcceptQuestBase( GoogleApiClient client )
    {
        super( client );
    }

    @Override
    public Result createFailedResult( final Status status )
    {
        return new AcceptQuestFailure( this, status );
    }

    // The extra argument only tells this overload apart; it is not used.
    public AcceptQuestBase( GoogleApiClient client, QuestOp marker )
    {
        // Both constructors end in the same super(client) call.
        this( client );
    }
}
