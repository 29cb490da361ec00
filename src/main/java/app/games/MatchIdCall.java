/*
 * Base for turn-based calls bound to one match ID; on failure it yields a CancelMatchResult, which
 * still reports that ID.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class MatchIdCall extends Games.zza {
    public final String matchId;

    public MatchIdCall(String matchId, GoogleApiClient googleApiClient) {
        super(googleApiClient);
        this.matchId = matchId;
    }

    @Override
    public Result createFailedResult(Status status) {
        return new CancelMatchResult(this, status);
    }

    /**
     * Static accessor that CancelMatchResult uses to read the ID; passing null throws
     * NullPointerException.
     */
    public static String matchIdOf(MatchIdCall call) {
        return call.matchId;
    }
}
