/*
 * Holds the result of a failed request update; it keeps the status, offers no request IDs and
 * rejects any outcome lookup.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.request.Requests;

import java.util.Set;

public final class UpdateRequestsResult implements Requests.UpdateRequestsResult {
    public final Status status;

    public UpdateRequestsResult(RequestCall call, Status status) {
        this.status = status;
    }

    @Override
    public final int getRequestOutcome(String requestId) {
        // This always throws. A null ID prints as "null".
        throw new IllegalArgumentException("Unknown request ID " + requestId);
    }

    /**
     * Only the status describes the failure, because the other accessors either throw or return
     * null.
     */
    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final Set<String> getRequestIds() {
        // Returns null rather than an empty set, so iterating the IDs without a null check throws
        // NullPointerException.
        return null;
    }

    @Override
    public final void release() {
    }
}
