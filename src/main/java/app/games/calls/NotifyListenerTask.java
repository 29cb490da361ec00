/*
 * Run by RoomJoinContinuation through doRead. It passes a LeftRoomNotifier to that continuation's
 * listener holder and then completes a Void task with null. It makes no call on the games client.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotifyListenerTask extends zzag<Void> {
    public final RoomJoinContinuation roomJoinContinuation;

    public NotifyListenerTask(RoomJoinContinuation continuation) {
        super();
        this.roomJoinContinuation = continuation;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Void> source) throws RemoteException {
        // The notifier is built from this task. The source is completed with null right after
        // notifyListener returns.
        roomJoinContinuation.listenerHolder.notifyListener(new LeftRoomNotifier(this));
        source.setResult(null);
    }
}
