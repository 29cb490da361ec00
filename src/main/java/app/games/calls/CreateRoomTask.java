/*
 * Runs the games client's zza with the status listener holder and the room config, then completes
 * a Void task with null. The room listener holder goes to the zzbo superclass, and the status
 * listener holder is kept for zzb. Any caller that builds this must pass the two holders in that
 * order.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.internal.zzbo;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.zzh;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CreateRoomTask extends zzbo<zzh> {
    /**
     * Set from the statusListenerHolder argument; zzb passes it to every listener argument of zza.
     */
    public final ListenerHolder listenerHolder;
    public final RoomConfig roomConfig;

    public CreateRoomTask(RealTimeMultiplayerClient client,
                          ListenerHolder roomListenerHolder,
                          ListenerHolder statusListenerHolder,
                          RoomConfig roomConfig) {
        super(roomListenerHolder);
        this.listenerHolder = statusListenerHolder;
        this.roomConfig = roomConfig;
    }

    @Override
    public final void zzb(zze gamesClient, TaskCompletionSource<Void> source) throws RemoteException, SecurityException {
        // The same holder serves all three listener slots.
        ListenerHolder holder = this.listenerHolder;
        gamesClient.zza(holder, holder, holder, this.roomConfig);
        // Completes with null once zza returns; a RemoteException or SecurityException from zza
        // skips this line and leaves the source unset.
        source.setResult(null);
    }
}
