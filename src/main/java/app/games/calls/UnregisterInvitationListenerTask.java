/*
 * A zzbp call for an invitation listener key. It calls the games client's zzbf and then completes
 * its Boolean task with true.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.games.InvitationsClient;
import com.google.android.gms.games.internal.zzbp;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class UnregisterInvitationListenerTask extends zzbp<OnInvitationReceivedListener> {
    public UnregisterInvitationListenerTask(InvitationsClient client, ListenerHolder.ListenerKey key) {
        // The listener key goes to the zzbp superclass; the class keeps no other state.
        super(key);
    }

    @Override
    public final void zzc(zze gamesClient, TaskCompletionSource<Boolean> source) throws RemoteException, SecurityException {
        // zzbf is called before setResult, so a RemoteException or SecurityException from zzbf
        // leaves the source unset.
        gamesClient.zzbf();
        source.setResult(true);
    }
}
