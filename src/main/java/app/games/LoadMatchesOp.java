/*
 * Parent for turn-based requests whose result is TurnBasedMultiplayer.LoadMatchesResult.
 * Subclasses supply doExecute; createFailedResult wraps a failed status in a LoadMatchesResultImpl
 * whose response holds an empty Bundle.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public abstract class LoadMatchesOp extends Games.zza<TurnBasedMultiplayer.LoadMatchesResult> {
    public LoadMatchesOp(GoogleApiClient api) {
        super(api);
    }

    @Override
    public TurnBasedMultiplayer.LoadMatchesResult createFailedResult(Status status) {
        return new LoadMatchesResultImpl(this, status);
    }

    // The second parameter only selects this constructor; it is never read.
    public LoadMatchesOp(GoogleApiClient api, TurnBasedMatchCall marker) {
        // The TurnBasedMatchCall argument is dropped; only api reaches super.
        this(api);
    }
}
