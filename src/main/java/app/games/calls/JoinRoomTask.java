/*
 * Runs the games client's zzc with the status listener holder and the room config, then completes
 * a Void task with null. The room listener holder goes to the zzbo superclass, and the status
 * listener holder is kept for zzb. It has the same shape as the create-room call but makes a
 * different client call.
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

public final class JoinRoomTask extends zzbo<zzh> {
    /**
     * Set from the statusListenerHolder argument; zzb passes it to every listener argument of zzc.
     */
    public final ListenerHolder listenerHolder;
    public final RoomConfig roomConfig;

    public JoinRoomTask(RealTimeMultiplayerClient client, ListenerHolder roomListenerHolder, ListenerHolder statusListenerHolder, RoomConfig roomConfig) {
        super(roomListenerHolder);
        this.listenerHolder = statusListenerHolder;
        this.roomConfig = roomConfig;
    }

    @Override
    public final void zzb(zze gamesClient, TaskCompletionSource<Void> source) throws RemoteException, SecurityException {
        // The same holder serves all three listener slots.
        ListenerHolder holder = this.listenerHolder;
        gamesClient.zzc(holder, holder, holder, this.roomConfig);
        // Completes with null once zzc returns; a RemoteException or SecurityException from zzc
        // skips this line and leaves the source unset.
        source.setResult(null);
    }
}
