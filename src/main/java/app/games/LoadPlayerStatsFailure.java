/*
 * Failure result for loading player stats: it keeps the given Status, returns no PlayerStats and
 * has nothing to release.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.Stats;

public final class LoadPlayerStatsFailure implements Stats.LoadPlayerStatsResult
{
    public final Status status;

    public LoadPlayerStatsFailure( LoadPlayerStatsBase op, Status status )
    {
        this.status = status;
    }

    @Override
    public final Status getStatus()
    {
        return status;
    }

    @Override
    public final PlayerStats getPlayerStats()
    {
        // Always null; check getStatus before reading stats.
        return null;
    }

    @Override
    public final void release()
    {
    }
}
