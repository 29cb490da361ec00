/*
 * Holds the result of a failed score submission; it keeps the status, hands out an empty
 * submission data object, and holds nothing that needs releasing.
 */
package app.games;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.internal.games.zzaz;

public final class SubmitScoreResult implements Leaderboards.SubmitScoreResult {
    public final Status status;

    public SubmitScoreResult(zzaz op, Status status) {
        this.status = status;
    }

    @Override
    public final ScoreSubmissionData getScoreData() {
        // Each call builds a fresh empty submission with status code INTERRUPTED, independent of
        // this result's status.
        return new ScoreSubmissionData(DataHolder.empty(CommonStatusCodes.INTERRUPTED));
    }

    /**
     * Callers who need the real failure cause must read it here, since getScoreData always reports
     * INTERRUPTED whatever this status is.
     */
    @Override
    public final Status getStatus() {
        return this.status;
    }

    /**
     * Nothing to free, because each ScoreSubmissionData is a new object per call and is not kept
     * by this result.
     */
    @Override
    public final void release() {
    }
}
