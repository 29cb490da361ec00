/*
 * Parent for turn-based requests whose result is TurnBasedMultiplayer.LoadMatchResult. Subclasses
 * supply doExecute; createFailedResult wraps a failed status in a LoadMatchResultImpl that has no
 * match.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public abstract class LoadMatchOp extends Games.zza<TurnBasedMultiplayer.LoadMatchResult> {
    public LoadMatchOp(GoogleApiClient api) {
        super(api);
    }

    @Override
    public TurnBasedMultiplayer.LoadMatchResult createFailedResult(Status status) {
        return new LoadMatchResultImpl(this, status);
    }

    // The second parameter only selects this constructor; it is never read.
    public LoadMatchOp(GoogleApiClient api, TurnBasedMatchCall marker) {
        // The TurnBasedMatchCall argument is dropped; only api reaches super.
        this(api);
    }
}
