/*
 * A zza callback that completes the TaskCompletionSource it was given when onLeftRoom is called.
 */
package app.games.calls;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.games.GamesClientStatusCodes;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LeaveRoomCallback extends zza {
    public final TaskCompletionSource completionSource;

    public LeaveRoomCallback(LeaveRoomWithResultTask task, TaskCompletionSource tcs) {
        completionSource = tcs;
    }

    @Override
    public final void onLeftRoom(int statusCode, String roomId) {
        // statusCode passes through GamesClientStatusCodes.zzb and then zza to become a Status.
        // setResultOrApiException completes the source with roomId when that Status is successful,
        // and otherwise fails it with an ApiException.
        TaskUtil.setResultOrApiException(GamesClientStatusCodes.zza(GamesClientStatusCodes.zzb(statusCode)), roomId, completionSource);
    }
}
