/*
 * Parent for requests whose result carries only a status; createFailedResult wraps a failed status
 * in a VoidResult. The marker constructor takes an EventsLoadByIds, whose value is ignored.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class VoidResultOp extends Games.zza<Result> {
    public VoidResultOp(GoogleApiClient api) {
        super(api);
    }

    @Override
    public Result createFailedResult(Status status) {
        return new VoidResult(this, status);
    }

    // The second parameter only selects this constructor; it is never read.
    public VoidResultOp(GoogleApiClient api, EventsLoadByIds marker) {
        // Delegating keeps both constructors on the single super(api) path.
        this(api);
    }
}
