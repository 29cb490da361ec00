/*
 * Converts a leaderboard metadata result to its leaderboard buffer, or null when the result is
 * null.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class LeaderboardsConverter implements PendingResultUtil.ResultConverter {
    public LeaderboardsConverter() {
    }

    @Override
    public final Object convert(Result result) {
        Leaderboards.LeaderboardMetadataResult leaderboardMetadataResult = (Leaderboards.LeaderboardMetadataResult) result;
        if (leaderboardMetadataResult == null) {
            return null;
        }
        // The buffer is returned without being frozen or released, unlike the first-entry
        // converter, so whoever receives it holds it until release.
        return leaderboardMetadataResult.getLeaderboards();
    }
}
