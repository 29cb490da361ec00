/*
 * Asks the games client to leave a room through zzb, then completes a Void task with null.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LeaveRoomTask extends zzag<Void> {
    public final String roomId;

    public LeaveRoomTask(RealTimeMultiplayerClient client, String roomId) {
        super();
        this.roomId = roomId;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Void> source) throws RemoteException {
        // Passes 0 as the second argument. The task completes with null as soon as zzb returns and
        // does not wait for any leave callback.
        gamesClient.zzb(roomId, 0);
        source.setResult(null);
    }
}
