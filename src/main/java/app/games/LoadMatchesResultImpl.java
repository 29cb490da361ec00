/*
 * Result built from a failed status for a multi-match load: it keeps the status and returns a
 * response built from no data.
 */
package app.games;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.multiplayer.turnbased.LoadMatchesResponse;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class LoadMatchesResultImpl implements TurnBasedMultiplayer.LoadMatchesResult {
    public final Status status;

    public LoadMatchesResultImpl(LoadMatchesOp op, Status status) {
        this.status = status;
    }

    @Override
    public final LoadMatchesResponse getMatches() {
        // Each call wraps a new empty Bundle, so a caller gets a non-null response object whose
        // contents came from an empty Bundle.
        return new LoadMatchesResponse(new Bundle());
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    /**
     * No response is stored in this object, so release has nothing to free.
     */
    @Override
    public final void release() {
    }
}
