/*
 * Wraps a failure status together with the match call that produced it, so a failed cancel can
 * still report the match ID that the call was built with.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class CancelMatchResult implements TurnBasedMultiplayer.CancelMatchResult {
    public final MatchIdCall call;
    public final Status status;

    public CancelMatchResult(MatchIdCall call, Status status) {
        this.call = call;
        this.status = status;
    }

    @Override
    public final String getMatchId() {
        // Reads the ID from the stored call each time; a null call makes this throw
        // NullPointerException inside matchIdOf.
        return MatchIdCall.matchIdOf(this.call);
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
