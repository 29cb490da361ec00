/*
 * Continuation that unregisters the held listener through the real-time multiplayer client once
 * the preceding task is done.
 */
package app.games.calls;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class UnregisterListenerContinuation implements Continuation {
    public final ListenerHolder<?> holder;
    /**
     * Kept with the holder so that then() can call doUnregisterEventListener without other state.
     */
    public final RealTimeMultiplayerClient client;

    public UnregisterListenerContinuation(RealTimeMultiplayerClient realTimeMultiplayerClient, ListenerHolder<?> listenerHolder) {
        this.client = realTimeMultiplayerClient;
        this.holder = listenerHolder;
    }

    @Override
    public final Object then(@NonNull Task task) throws Exception {
        // The preceding task is never inspected, so unregistration runs whether it succeeded or
        // failed. The holder's listener key selects what is unregistered, and the call's return
        // value becomes the continuation's result.
        return this.client.doUnregisterEventListener(this.holder.getListenerKey());
    }
}
