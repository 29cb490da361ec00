/*
 * Releases the leaderboard buffer held by a metadata result when it is passed to zzbm's release.
 */
package app.games.calls;

import androidx.annotation.NonNull;

import com.google.android.gms.games.internal.zzbm;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class LeaderboardBufferReleaser implements zzbm {
    public LeaderboardBufferReleaser() {
    }

    @Override
    public final void release(@NonNull Object obj) {
        Leaderboards.LeaderboardMetadataResult leaderboardMetadataResult = (Leaderboards.LeaderboardMetadataResult) obj;
        // obj must be a non-null LeaderboardMetadataResult; any other type throws
        // ClassCastException. A missing buffer is skipped.
        if (leaderboardMetadataResult.getLeaderboards() != null) {
            leaderboardMetadataResult.getLeaderboards().release();
        }
    }
}
