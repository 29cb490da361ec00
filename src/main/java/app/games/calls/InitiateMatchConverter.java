/*
 * Extracts the TurnBasedMatch from an InitiateMatchResult for PendingResultUtil, and gives null
 * when there is nothing to extract.
 */
package app.games.calls;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class InitiateMatchConverter implements PendingResultUtil.ResultConverter {
    public InitiateMatchConverter() {
    }

    @Override
    public final Object convert(@Nullable Result result) {
        TurnBasedMultiplayer.InitiateMatchResult initiateResult = (TurnBasedMultiplayer.InitiateMatchResult) result;
        if (initiateResult != null) {
            Freezable match = initiateResult.getMatch();
            // A null result and a result whose getMatch() is null both fall through to null, so
            // callers must handle a null match.
            if (match != null) {
                // The value returned is match.freeze(), cast to TurnBasedMatch, not the Freezable
                // from the result.
                return (TurnBasedMatch) match.freeze();
            }
        }
        return null;
    }
}
