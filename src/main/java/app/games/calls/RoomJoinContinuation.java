/*
 * A Task continuation that, once the previous task finishes, runs a NotifyListenerTask through the
 * stored client's doRead. It returns that new task, so the chain continues with its completion.
 */
package app.games.calls;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class RoomJoinContinuation implements Continuation {
    public final RealTimeMultiplayerClient client;
    /**
     * Read by NotifyListenerTask, which passes a LeftRoomNotifier to this holder.
     */
    public final ListenerHolder listenerHolder;
    public final String roomId;
    public final RoomConfig roomConfig;

    public RoomJoinContinuation(RealTimeMultiplayerClient client, ListenerHolder listenerHolder, String roomId, RoomConfig roomConfig) {
        this.client = client;
        this.listenerHolder = listenerHolder;
        this.roomId = roomId;
        this.roomConfig = roomConfig;
    }

    @Override
    public final Object then(@NonNull Task task) throws Exception {
        // The incoming task's result is not inspected; then() always starts the notify call and
        // returns the Task that doRead gives back.
        return this.client.doRead(new NotifyListenerTask(this));
    }
}
