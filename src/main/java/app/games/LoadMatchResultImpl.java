/*
 * Result built from a failed status for loading one match: it reports the status and no match
 * object.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class LoadMatchResultImpl implements TurnBasedMultiplayer.LoadMatchResult {
    public final Status status;

    public LoadMatchResultImpl(LoadMatchOp op, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final TurnBasedMatch getMatch() {
        // Only the status is kept, so getMatch returns null; callers must check the status first.
        return null;
    }
}
