/*
 * Converts a turn-based CancelMatchResult into its match ID string for PendingResultUtil.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class CancelMatchIdConverter implements PendingResultUtil.ResultConverter {
    @Override
    public final Object convert(Result result) {
        TurnBasedMultiplayer.CancelMatchResult cancelResult = (TurnBasedMultiplayer.CancelMatchResult) result;
        // A null result maps to null instead of throwing, because the cast above also lets null
        // through.
        return cancelResult == null ? null : cancelResult.getMatchId();
    }
}
