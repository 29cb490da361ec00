/*
 * Runnable that, when run, passes the zzeh captured at construction to the static zzeh.zza.
 */
package app.games;

import com.google.android.gms.internal.games.zzeh;

public final class BufferReleaseTask implements Runnable
{
    public final zzeh buffer;

    public BufferReleaseTask(zzeh buffer)
    {
        this.buffer = buffer;
    }

    @Override
    public final void run()
    {
        zzeh.zza( buffer );
    }
}
