/*
 * Completes its Intent task with what gamesClient.zza returns for a player-count range and an
 * auto-match flag, all captured at construction.
 */
package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.TurnBasedMultiplayerClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SelectOpponentsTask extends zzag<Intent> {
    public final int minPlayers;
    /**
     * Nothing here checks that minPlayers is at most maxPlayers or that either is positive; both
     * are forwarded as given.
     */
    public final int maxPlayers;
    public final boolean allowAutoMatch;

    public SelectOpponentsTask(TurnBasedMultiplayerClient client, int minPlayers, int maxPlayers, boolean allowAutoMatch) {
        super();
        this.minPlayers = minPlayers;
        this.maxPlayers = maxPlayers;
        this.allowAutoMatch = allowAutoMatch;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> taskCompletionSource) throws RemoteException {
        // Argument order is min, max, then the flag, matching the constructor. A RemoteException
        // prevents completion and propagates.
        taskCompletionSource.setResult(gamesClient.zza(this.minPlayers, this.maxPlayers, this.allowAutoMatch));
    }
}
