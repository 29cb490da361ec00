/*
 * Converts a load-events result to the event buffer it holds.
 */
package app.games.calls;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.games.event.Events;

public final class LoadEventsConverter implements PendingResultUtil.ResultConverter {
    public LoadEventsConverter() {
    }

    @Override
    public final Object convert(Result result) {
        Events.LoadEventsResult loadEventsResult = (Events.LoadEventsResult) result;
        // A null result gives null. Otherwise the buffer is returned as is, with no release here.
        return loadEventsResult == null ? null : loadEventsResult.getEvents();
    }
}
