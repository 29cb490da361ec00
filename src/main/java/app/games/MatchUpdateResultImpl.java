/*
 * Result built from a failed status for a match update: it reports the status and no updated
 * match.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class MatchUpdateResultImpl implements TurnBasedMultiplayer.UpdateMatchResult {
    public final Status status;

    public MatchUpdateResultImpl(MatchUpdateOp op, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final TurnBasedMatch getMatch() {
        // No match is stored, so getMatch returns null; callers must check the status first.
        return null;
    }
}
