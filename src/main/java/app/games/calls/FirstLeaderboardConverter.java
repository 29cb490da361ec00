/*
 * Reduces a leaderboard metadata result to a single frozen Leaderboard, taken from the first entry
 * of its buffer. convert only casts and delegates to the static helper, which callers can also use
 * directly. Null is returned when the result, its buffer or its entries are missing.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class FirstLeaderboardConverter implements PendingResultUtil.ResultConverter {
    public FirstLeaderboardConverter() {
    }

    // Freezes the first leaderboard, if any; the buffer is always released.
    public static Leaderboard firstLeaderboard(Leaderboards.LeaderboardMetadataResult leaderboardMetadataResult) {
        if (leaderboardMetadataResult == null) {
            return null;
        }
        LeaderboardBuffer leaderboards = leaderboardMetadataResult.getLeaderboards();
        if (leaderboards != null) {
            try {
                if (leaderboards.getCount() > 0) {
                    // Freezing happens before the finally block releases the buffer, so the
                    // returned leaderboard stays usable afterwards. For example, with 3 entries,
                    // entry 0 is frozen, the buffer is released and the frozen value is returned.
                    // With 0 entries, the buffer is still released and execution falls through to
                    // null.
                    return leaderboards.get(0).freeze();
                }
            } finally {
                leaderboards.release();
            }
        }
        return null;
    }

    @Override
    public final Object convert(Result result) {
        return firstLeaderboard((Leaderboards.LeaderboardMetadataResult) result);
    }
}
