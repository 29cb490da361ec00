/*
 * Result built from a failed status for a games load: it keeps the status and hands out a buffer
 * with no rows.
 */
package app.games;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GameBuffer;
import com.google.android.gms.games.GamesMetadata;

public final class GamesLoadResultImpl implements GamesMetadata.LoadGamesResult {
    public final Status status;

    public GamesLoadResultImpl(GamesLoadOp op, Status status) {
        this.status = status;
    }

    @Override
    public final GameBuffer getGames() {
        // Each call builds a new empty DataHolder with status code INTERRUPTED, so two calls
        // return two distinct buffers, both with zero entries.
        return new GameBuffer(DataHolder.empty(CommonStatusCodes.INTERRUPTED));
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void release() {
    }
}
