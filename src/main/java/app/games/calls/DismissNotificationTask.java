/*
 * Runs gamesClient.zzl with the notification type given at construction, then completes its Void
 * task with null.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.NotificationsClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DismissNotificationTask extends zzag<Void> {
    /**
     * Forwarded as given; no range or value check is made on this int here.
     */
    public final int notificationType;

    public DismissNotificationTask(NotificationsClient notificationsClient, int notificationType) {
        super();
        this.notificationType = notificationType;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Void> taskCompletionSource) throws RemoteException {
        // A RemoteException from zzl skips setResult and propagates to whatever invoked zza.
        gamesClient.zzl(this.notificationType);
        taskCompletionSource.setResult(null);
    }
}
