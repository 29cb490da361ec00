/*
 * Passes the invitation listener holder to the zzbo superclass and keeps a second holder for zzb.
 * zzb hands that second holder to the games client's zza and then completes a Void task with null.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.games.InvitationsClient;
import com.google.android.gms.games.internal.zzbo;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterInvitationListenerTask extends zzbo<OnInvitationReceivedListener> {
    /**
     * Set from the third constructor argument, not the one passed to super; zzb uses only this
     * holder.
     */
    public final ListenerHolder listenerHolder;

    public RegisterInvitationListenerTask(InvitationsClient client, ListenerHolder invitationListenerHolder, ListenerHolder listenerHolder) {
        super(invitationListenerHolder);
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void zzb(zze gamesClient, TaskCompletionSource<Void> source) throws RemoteException, SecurityException {
        // The task completes with null once zza returns; a RemoteException or SecurityException
        // leaves it unset here.
        gamesClient.zza(this.listenerHolder);
        source.setResult(null);
    }
}
