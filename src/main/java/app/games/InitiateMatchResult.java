/*
 * Holds the result that TurnBasedMatchCall builds when a call fails; it keeps only the status and
 * reports no match.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class InitiateMatchResult implements TurnBasedMultiplayer.InitiateMatchResult {
    public final Status status;

    public InitiateMatchResult(TurnBasedMatchCall call, Status status) {
        this.status = status;
    }

    @Override
    public final TurnBasedMatch getMatch() {
        // Always null here, so code that handles a failed result must check for null before using
        // the match.
        return null;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
