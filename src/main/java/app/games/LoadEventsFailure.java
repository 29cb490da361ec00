/*
 * Failure result for loading events: it keeps the given Status and returns an empty EventBuffer.
 */
package app.games;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.games.event.Events;

public final class LoadEventsFailure implements Events.LoadEventsResult
{
    public final Status status;

    public LoadEventsFailure(LoadEventsBase op, Status status)
    {
        this.status = status;
    }

    @Override
    public final EventBuffer getEvents()
    {
        // A fresh empty buffer each call with its holder set to INTERRUPTED, so a status of
        // INTERNAL_ERROR still yields a buffer reporting INTERRUPTED.
        return new EventBuffer( DataHolder.empty( CommonStatusCodes.INTERRUPTED ) );
    }

    @Override
    public final Status getStatus()
    {
        return status;
    }

    /**
     * Empty, as this result keeps no buffer to free.
     */
    @Override
    public final void release()
    {
    }
}
