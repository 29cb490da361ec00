/*
 * Parent for invitation-loading requests whose result is Invitations.LoadInvitationsResult.
 * Subclasses implement doExecute; createFailedResult turns a failed status into an
 * InvitationsLoadResultImpl whose invitation buffer is empty.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitations;

public abstract class InvitationsLoadOp extends Games.zza<Invitations.LoadInvitationsResult> {
    public InvitationsLoadOp(GoogleApiClient api) {
        super(api);
    }

    @Override
    public Invitations.LoadInvitationsResult createFailedResult(Status status) {
        return new InvitationsLoadResultImpl(this, status);
    }

    // The second parameter only selects this constructor; it is never read.
    public InvitationsLoadOp(GoogleApiClient api, InvitationsLoadBySortOrder marker) {
        // Delegating keeps both constructors on the same super(api) path.
        this(api);
    }
}
