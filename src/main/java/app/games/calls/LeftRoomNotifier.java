/*
 * Reports leaving a room with status 0 and the room id reached through the stored task's
 * roomJoinContinuation.
 */
package app.games.calls;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.games.multiplayer.realtime.zzh;

public final class LeftRoomNotifier implements ListenerHolder.Notifier {
    public final NotifyListenerTask notifyTask;

    public LeftRoomNotifier(NotifyListenerTask notifyListenerTask) {
        this.notifyTask = notifyListenerTask;
    }

    /**
     * Casts the listener to zzh and calls onLeftRoom with status 0 and the room id.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((zzh) obj).onLeftRoom(0, this.notifyTask.roomJoinContinuation.roomId);
    }

    @Override
    public final void onNotifyListenerFailed() {
        // When the holder cannot notify the listener, the same call goes to the room config's
        // RoomUpdateCallback instead.
        this.notifyTask.roomJoinContinuation.roomConfig.getRoomUpdateCallback().onLeftRoom(0, this.notifyTask.roomJoinContinuation.roomId);
    }
}
