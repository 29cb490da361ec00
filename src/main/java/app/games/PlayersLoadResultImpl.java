/*
 * Result built from a failed status for a player load: the status is kept and the player list is
 * empty.
 */
package app.games;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.Players;

public final class PlayersLoadResultImpl implements Players.LoadPlayersResult {
    public final Status status;

    public PlayersLoadResultImpl(PlayersLoadOp op, Status status) {
        this.status = status;
    }

    @Override
    public final PlayerBuffer getPlayers() {
        // Each call builds a new empty DataHolder with status code INTERRUPTED, so callers get
        // zero players instead of null, and each call gets its own buffer.
        return new PlayerBuffer(DataHolder.empty(CommonStatusCodes.INTERRUPTED));
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    /**
     * Nothing is retained here, so release does no work.
     */
    @Override
    public final void release() {
    }
}
