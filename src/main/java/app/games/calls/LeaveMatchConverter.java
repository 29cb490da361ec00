/*
 * Extracts the TurnBasedMatch from a LeaveMatchResult for PendingResultUtil, and gives null when
 * there is nothing to extract.
 */
package app.games.calls;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class LeaveMatchConverter implements PendingResultUtil.ResultConverter {
    public LeaveMatchConverter() {
    }

    @Override
    public final Object convert(@Nullable Result result) {
        TurnBasedMultiplayer.LeaveMatchResult leaveResult = (TurnBasedMultiplayer.LeaveMatchResult) result;
        // A null result and a result whose getMatch() is null both end in null, so callers must
        // handle a null match.
        if (leaveResult != null) {
            Freezable match = leaveResult.getMatch();
            if (match != null) {
                // Returns match.freeze(), cast to TurnBasedMatch, not the Freezable from the
                // result.
                return (TurnBasedMatch) match.freeze();
            }
        }
        return null;
    }
}
