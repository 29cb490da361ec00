/*
 * A zzbp call for a room listener key that completes its Boolean task with true.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.internal.zzbp;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.multiplayer.realtime.zzh;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveRoomListenerTask extends zzbp<zzh> {
    public RemoveRoomListenerTask(RealTimeMultiplayerClient client, ListenerHolder.ListenerKey listenerKey) {
        // The listener key goes to the zzbp superclass, and the class keeps no other state.
        super(listenerKey);
    }

    @Override
    public final void zzc(zze gamesClient, TaskCompletionSource<Boolean> source) throws RemoteException, SecurityException {
        // Completes with true without making any call on gamesClient, so this line cannot throw
        // RemoteException.
        source.setResult(true);
    }
}
