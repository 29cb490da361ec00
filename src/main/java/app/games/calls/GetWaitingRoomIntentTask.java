/*
 * Completes its Intent task with what gamesClient.zza returns for the room and minimum participant
 * count stored at construction.
 */
package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetWaitingRoomIntentTask extends zzag<Intent> {
    /**
     * Forwarded as given; nothing here checks it against the room's size or for zero or negative
     * values.
     */
    public final int minParticipants;
    public final Room room;

    public GetWaitingRoomIntentTask(RealTimeMultiplayerClient realTimeMultiplayerClient, Room room, int minParticipants) {
        super();
        this.room = room;
        this.minParticipants = minParticipants;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> taskCompletionSource) throws RemoteException {
        // Arguments go in the order room, then count, although the constructor takes them in the
        // same order but assigns them in reverse. A RemoteException skips completion.
        taskCompletionSource.setResult(gamesClient.zza(this.room, this.minParticipants));
    }
}
