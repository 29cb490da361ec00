/*
 * Parent of the player-load requests, with one constructor; createFailedResult turns a failed
 * status into a PlayersLoadResultImpl whose player buffer is empty.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Players;

public abstract class PlayersLoadOp extends Games.zza<Players.LoadPlayersResult> {
    public PlayersLoadOp(GoogleApiClient api) {
        super(api);
    }

    @Override
    public Players.LoadPlayersResult createFailedResult(Status status) {
        return new PlayersLoadResultImpl(this, status);
    }
}
