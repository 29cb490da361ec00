/*
 * Passes the stored event id and increment amount to gamesClient.zza when the task runs.
 */
package app.games.calls;

import android.os.RemoteException;

import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class IncrementEventTask extends zzag<Void> {
    public final String eventId;
    /**
     * Forwarded as given; no check for zero or negative amounts is made here.
     */
    public final int increment;

    public IncrementEventTask(EventsClient eventsClient, String eventId, int increment) {
        super();
        this.eventId = eventId;
        this.increment = increment;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Void> taskCompletionSource) throws RemoteException {
        // This two-argument zza takes a String and an int. A RemoteException from it propagates
        // out of this method.
        gamesClient.zza(this.eventId, this.increment);
    }
}
