/*
 * Base for request update calls; any failure it reports becomes an UpdateRequestsResult holding
 * just the status.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public abstract class RequestCall extends Games.zza {

    public RequestCall(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    /**
     * The result built here throws on every outcome lookup and returns null request IDs, so
     * failure handling can rely only on its status.
     */
    @Override
    public Result createFailedResult(Status status) {
        return new UpdateRequestsResult(this, status);
    }

    // Access constructor; the marker argument is not used.
    public RequestCall(GoogleApiClient googleApiClient, RequestCallMarker marker) {
        this(googleApiClient);
    }
}
