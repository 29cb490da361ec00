/*
 * Parent for turn-based requests whose result is TurnBasedMultiplayer.UpdateMatchResult.
 * Subclasses supply doExecute; createFailedResult wraps a failed status in a MatchUpdateResultImpl
 * that carries no match.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public abstract class MatchUpdateOp extends Games.zza<TurnBasedMultiplayer.UpdateMatchResult> {
    public MatchUpdateOp(GoogleApiClient api) {
        super(api);
    }

    @Override
    public TurnBasedMultiplayer.UpdateMatchResult createFailedResult(Status status) {
        return new MatchUpdateResultImpl(this, status);
    }

    // The second parameter only selects this constructor; it is never read.
    public MatchUpdateOp(GoogleApiClient api, TurnBasedMatchCall marker) {
        // The TurnBasedMatchCall argument is dropped; only api reaches super.
        this(api);
    }
}
