/*
 * Abstract base for event-loading calls; it hands the client to Games.zza and maps a failing
 * Status to a LoadEventsFailure holding an empty EventBuffer.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class LoadEventsBase extends Games.zza
{
    public LoadEventsBase(GoogleApiClient client)
    {
        super( client );
    }

    @Override
    public Result createFailedResult(final Status status)
    {
        return new LoadEventsFailure( this, status );
    }

    // The extra argument only tells this overload apart; it is not used.
    public LoadEventsBase(GoogleApiClient client, EventOp marker)
    {
        // Both constructors end in the single super(client) call.
        this( client );
    }
}
