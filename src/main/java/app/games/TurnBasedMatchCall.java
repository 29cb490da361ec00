/*
 * Base for turn-based match calls whose failures are reported as InitiateMatchResult, which keeps
 * only the status.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class TurnBasedMatchCall extends Games.zza {

    public TurnBasedMatchCall(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    /**
     * The result built here returns null from getMatch, so failure handlers get a status but no
     * match.
     */
    @Override
    public Result createFailedResult(Status status) {
        return new InitiateMatchResult(this, status);
    }

    // Access constructor; the marker argument is not used.
    public TurnBasedMatchCall(GoogleApiClient googleApiClient, TurnBasedMatchCallMarker marker) {
        this(googleApiClient);
    }
}
