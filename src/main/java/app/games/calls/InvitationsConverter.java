/*
 * Converts a LoadInvitationsResult into the object its getInvitations() returns, for use with
 * PendingResultUtil.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.multiplayer.Invitations;

public final class InvitationsConverter implements PendingResultUtil.ResultConverter {
    public InvitationsConverter() {
    }

    @Override
    public final Object convert(Result result) {
        Invitations.LoadInvitationsResult invitationsResult = (Invitations.LoadInvitationsResult) result;
        // A null result maps to null rather than throwing, because the cast above also lets null
        // through.
        return invitationsResult == null ? null : invitationsResult.getInvitations();
    }
}
