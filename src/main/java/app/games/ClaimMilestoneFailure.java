/*
 * Failure result for claiming a milestone: it keeps the given Status, and both getMilestone and
 * getQuest return null.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.Quests;

public final class ClaimMilestoneFailure implements Quests.ClaimMilestoneResult
{
    public final Status status;

    public ClaimMilestoneFailure( ClaimMilestoneBase op, Status status )
    {
        this.status = status;
    }

    @Override
    public final Status getStatus()
    {
        return status;
    }

    @Override
    public final Milestone getMilestone()
    {
        // Null, like getQuest below; a failed claim carries only its status.
        return null;
    }

    @Override
    public final Quest getQuest()
    {
        // Null regardless of the status code.
        return null;
    }
}
