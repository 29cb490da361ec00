/*
 * Leaves a room by handing a LeaveRoomCallback and the room ID to the games client's service. The
 * String task is completed later through that callback, not inside zza.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.internal.zzbu;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LeaveRoomWithResultTask extends zzag<String> {
    public final String roomId;

    public LeaveRoomWithResultTask(RealTimeMultiplayerClient client, String roomId) {
        super();
        this.roomId = roomId;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<String> source) throws RemoteException {
        // zza does not call setResult. The source stays pending until LeaveRoomCallback.onLeftRoom
        // completes it with the room ID or an ApiException.
        LeaveRoomCallback callback = new LeaveRoomCallback(this, source);
        ((zzbu) gamesClient.getService()).zza(callback, roomId);
    }
}
