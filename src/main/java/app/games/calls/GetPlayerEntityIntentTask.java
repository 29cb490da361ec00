/*
 * Builds a PlayerEntity from the player given at construction and completes its Intent task with
 * what gamesClient.zza returns for it.
 */
package app.games.calls;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetPlayerEntityIntentTask extends zzag<Intent> {
    /**
     * Kept as the Player interface and only turned into a PlayerEntity when the task runs.
     */
    public final Player player;

    public GetPlayerEntityIntentTask(PlayersClient playersClient, Player player) {
        super();
        this.player = player;
    }

    @Override
    public final void zza(zze gamesClient, TaskCompletionSource<Intent> taskCompletionSource) throws RemoteException {
        // This zza overload takes a PlayerEntity, so the held Player is wrapped first. A
        // RemoteException skips completion.
        taskCompletionSource.setResult(gamesClient.zza(new PlayerEntity(this.player)));
    }
}
