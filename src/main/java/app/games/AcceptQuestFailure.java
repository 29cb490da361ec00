/*
 * Failure result for accepting a quest: it holds the Status it was given and reports no quest.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.Quests;

public final class AcceptQuestFailure implements Quests.AcceptQuestResult
{
    public final Status status;

    public AcceptQuestFailure( AcceptQuestBase op, Status status )
    {
        this.status = status;
    }

    @Override
    public final Status getStatus()
    {
        return status;
    }

    @Override
    public final Quest getQuest()
    {
        // Always null, so callers need to check getStatus before using the quest.
        return null;
    }
}
