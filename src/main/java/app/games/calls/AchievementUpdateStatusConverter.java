/*
 * Turns an achievement update result into a Boolean that is true only when a result is present and
 * its status code is exactly 3003. Any other code, or a null result, gives false.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.achievement.Achievements;

public final class AchievementUpdateStatusConverter implements PendingResultUtil.ResultConverter {
    public AchievementUpdateStatusConverter() {
    }

    @Override
    public final Object convert(Result result) {
        Achievements.UpdateAchievementResult updateAchievementResult = (Achievements.UpdateAchievementResult) result;
        // The && short-circuits, so getStatus() is never called on a null result.
        return Boolean.valueOf(updateAchievementResult != null && updateAchievementResult.getStatus().getStatusCode() == 3003);
    }
}
