/*
 * Stores a minimum and maximum participant count and a flag, and later passes them to the games
 * client's zzc. The task completes with the Intent that zzc returns. The values are final and are
 * read only when zza runs.
 */
package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class WaitingRoomIntentTask extends zzag<Intent> {
    /**
     * Passed unchanged to zzc as its first argument; this class does not check it against
     * maxParticipants.
     */
    public final int minParticipants;
    public final int maxParticipants;
    public final boolean allowGameControllers;

    public WaitingRoomIntentTask(RealTimeMultiplayerClient client, int minParticipants, int maxParticipants,
                                 boolean allowGameControllers) {
        super();
        this.minParticipants = minParticipants;
        this.maxParticipants = maxParticipants;
        this.allowGameControllers = allowGameControllers;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> source) throws RemoteException {
        // The arguments keep their constructor order, for example (2, 4, true) becomes zzc(2, 4,
        // true). A RemoteException from zzc leaves the source unset.
        source.setResult(gamesClient.zzc(this.minParticipants, this.maxParticipants, this.allowGameControllers));
    }
}
