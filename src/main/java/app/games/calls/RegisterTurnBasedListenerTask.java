/*
 * Passes the turn-based listener holder to the zzbo superclass and keeps a second holder for zzb.
 * zzb hands that second holder to the games client's zzc and then completes a Void task with null.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.games.TurnBasedMultiplayerClient;
import com.google.android.gms.games.internal.zzbo;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterTurnBasedListenerTask extends zzbo<OnTurnBasedMatchUpdateReceivedListener> {
    /**
     * Set from the third constructor argument, not the one passed to super; zzb uses only this
     * holder.
     */
    public final ListenerHolder listenerHolder;

    public RegisterTurnBasedListenerTask(TurnBasedMultiplayerClient turnBasedMultiplayerClient, ListenerHolder turnBasedListenerHolder, ListenerHolder listenerHolder) {
        super(turnBasedListenerHolder);
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void zzb(zze gamesClient, TaskCompletionSource<Void> source) throws RemoteException, SecurityException {
        // The task completes with null once zzc returns; a RemoteException or SecurityException
        // from zzc leaves it unset here.
        gamesClient.zzc(this.listenerHolder);
        source.setResult(null);
    }
}
