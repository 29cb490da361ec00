/*
 * Converts a load-achievements result to the achievement buffer it holds.
 */
package app.games.calls;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.achievement.Achievements;

public final class LoadAchievementsConverter implements PendingResultUtil.ResultConverter {
    public LoadAchievementsConverter() {
    }

    @Override
    public final Object convert(@Nullable Result result) {
        Achievements.LoadAchievementsResult loadAchievementsResult = (Achievements.LoadAchievementsResult) result;
        // A null result gives null. Otherwise the buffer is returned as is, neither frozen nor
        // released here.
        return loadAchievementsResult == null ? null : loadAchievementsResult.getAchievements();
    }
}
