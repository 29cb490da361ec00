/*
 * Converts a SubmitScoreResult into the object its getScoreData() returns, for use with
 * PendingResultUtil.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class SubmitScoreConverter implements PendingResultUtil.ResultConverter {
    public SubmitScoreConverter() {
    }

    @Override
    public final Object convert(Result result) {
        Leaderboards.SubmitScoreResult submitResult = (Leaderboards.SubmitScoreResult) result;
        // A null result maps to null rather than throwing, because the cast above also lets null
        // through.
        return submitResult == null ? null : submitResult.getScoreData();
    }
}
