/*
 * Base for leaderboard calls whose failures are reported as LoadScoresFailure; subclasses add the
 * request itself.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class LeaderboardCall extends Games.zza {

    public LeaderboardCall(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    /**
     * Builds the result used when the call fails: it keeps the given status, reports no
     * leaderboard and hands out an empty score buffer.
     */
    @Override
    public Result createFailedResult(Status status) {
        return new LoadScoresFailure(this, status);
    }

    // Access constructor; the marker argument is not used.
    public LeaderboardCall(GoogleApiClient googleApiClient, LeaderboardCallMarker marker) {
        this(googleApiClient);
    }
}
