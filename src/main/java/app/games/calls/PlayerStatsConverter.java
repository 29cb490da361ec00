/*
 * Converts a player-stats load result into frozen PlayerStats. It returns null when the result or
 * its stats are missing.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.Stats;

public final class PlayerStatsConverter implements PendingResultUtil.ResultConverter {
    public PlayerStatsConverter() {
    }

    @Override
    public final Object convert(Result result) {
        Stats.LoadPlayerStatsResult loadPlayerStatsResult = (Stats.LoadPlayerStatsResult) result;
        if (loadPlayerStatsResult != null) {
            Freezable playerStats = loadPlayerStatsResult.getPlayerStats();
            if (playerStats != null) {
                // With the raw Freezable type, freeze() returns Object and needs the cast. The
                // caller receives the frozen stats, not the object held by the result.
                return (PlayerStats) playerStats.freeze();
            }
        }
        return null;
    }
}
