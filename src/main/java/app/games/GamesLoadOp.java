/*
 * Parent for requests whose result is GamesMetadata.LoadGamesResult. Subclasses add doExecute;
 * createFailedResult wraps the failed status in a GamesLoadResultImpl whose game buffer is empty.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesMetadata;

public abstract class GamesLoadOp extends Games.zza<GamesMetadata.LoadGamesResult> {
    public GamesLoadOp(GoogleApiClient api) {
        super(api);
    }

    @Override
    public GamesMetadata.LoadGamesResult createFailedResult(Status status) {
        return new GamesLoadResultImpl(this, status);
    }

    // The second parameter only selects this constructor; it is never read.
    public GamesLoadOp(GoogleApiClient api, GamesLoadAll marker) {
        // Delegating keeps both constructors on the one super(api) path.
        this(api);
    }
}
