/*
 * Result holding nothing but a status, made by VoidResultOp from a failed status.
 */
package app.games;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class VoidResult implements Result {
    public final Status status;

    public VoidResult(VoidResultOp op, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
