/*
 * Abstract base for quest loads; it hands the client to Games.zza and maps a failing Status to a
 * LoadQuestsFailure, whose empty buffer carries that status code.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class LoadQuestsBase extends Games.zza
{
    public LoadQuestsBase( GoogleApiClient client )
    {
        super( client );
    }

    @Override
    public Result createFailedResult( final Status status)
    {
        return new LoadQuestsFailure( this, status );
    }

    // The extra argument only tells this overload apart; it is not used.
    public LoadQuestsBase( GoogleApiClient client, QuestOp marker )
    {
        // Both constructors end in the single super(client) call.
        this( client );
    }
}
