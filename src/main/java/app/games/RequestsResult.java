/*
 * Holds the result of a failed request load; it keeps the status and hands out empty request
 * buffers that carry that status code.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.request.GameRequestBuffer;
import com.google.android.gms.games.request.Requests;

public final class RequestsResult implements Requests.LoadRequestsResult {
    public final Status status;

    public RequestsResult(LoadRequestsBase call, Status status) {
        this.status = status;
    }

    @Override
    public final GameRequestBuffer getRequests(int i) {
        // Builds a new empty buffer on each call with this result's own status code, so a status
        // with code 8 gives a buffer reporting 8, unlike the fixed INTERRUPTED code in
        // LoadScoresFailure.
        return new GameRequestBuffer(DataHolder.empty(this.status.getStatusCode()));
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void release() {
    }
}
