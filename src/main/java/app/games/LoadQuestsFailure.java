/*
 * Failure result for loading quests: it keeps the given Status and returns an empty QuestBuffer.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.quest.QuestBuffer;
import com.google.android.gms.games.quest.Quests;

public final class LoadQuestsFailure implements Quests.LoadQuestsResult
{
    public final Status status;

    public LoadQuestsFailure( LoadQuestsBase op, Status status )
    {
        this.status = status;
    }

    @Override
    public final QuestBuffer getQuests()
    {
        // Unlike the events and leaderboard failures, the holder takes the stored status code, so
        // TIMEOUT stays TIMEOUT; a null status makes this throw NullPointerException.
        return new QuestBuffer( DataHolder.empty( status.getStatusCode() ) );
    }

    @Override
    public final Status getStatus()
    {
        return status;
    }

    @Override
    public final void release()
    {
    }
}
