/*
 * Parent for turn-based requests whose result is TurnBasedMultiplayer.LeaveMatchResult. Subclasses
 * provide doExecute; createFailedResult wraps a failed status in a LeaveMatchResultImpl that
 * carries no match.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public abstract class LeaveMatchOp extends Games.zza<TurnBasedMultiplayer.LeaveMatchResult> {
    public LeaveMatchOp(GoogleApiClient api) {
        super(api);
    }

    @Override
    public TurnBasedMultiplayer.LeaveMatchResult createFailedResult(Status status) {
        return new LeaveMatchResultImpl(this, status);
    }

    // The second parameter only selects this constructor; it is never read.
    public LeaveMatchOp(GoogleApiClient api, TurnBasedMatchCall marker) {
        // The TurnBasedMatchCall argument is dropped; only api reaches super.
        this(api);
    }
}
