/*
 * A zzbp call for a turn-based listener key. It calls the games client's zzbh and then completes
 * its Boolean task with true.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.games.TurnBasedMultiplayerClient;
import com.google.android.gms.games.internal.zzbp;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class UnregisterTurnBasedListenerTask extends zzbp<OnTurnBasedMatchUpdateReceivedListener> {
    public UnregisterTurnBasedListenerTask(TurnBasedMultiplayerClient client, ListenerHolder.ListenerKey key) {
        // The listener key goes to the zzbp superclass; the class keeps no other state.
        super(key);
    }

    @Override
    public final void zzc(zze gamesClient, TaskCompletionSource<Boolean> source) throws RemoteException, SecurityException {
        // zzbh runs before setResult, so a RemoteException or SecurityException from zzbh leaves
        // the source unset.
        gamesClient.zzbh();
        source.setResult(true);
    }
}
