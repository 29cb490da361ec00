/*
 * Result built from a failed status for an invitations load: the status is kept and the invitation
 * list is reported as empty.
 */
package app.games;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.Invitations;

public final class InvitationsLoadResultImpl implements Invitations.LoadInvitationsResult {
    public final Status status;

    public InvitationsLoadResultImpl(InvitationsLoadOp op, Status status) {
        this.status = status;
    }

    @Override
    public final InvitationBuffer getInvitations() {
        // A fresh empty DataHolder with status code INTERRUPTED is made per call, so each returned
        // buffer has zero invitations and is independent of earlier ones.
        return new InvitationBuffer(DataHolder.empty(CommonStatusCodes.INTERRUPTED));
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    /**
     * No buffer is kept in this object, so release has nothing to free.
     */
    @Override
    public final void release() {
    }
}
