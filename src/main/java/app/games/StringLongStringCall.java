/*
 * Call extending zzaz that carries a leaderboard id, a long score and a score tag, passed with
 * this call to zze.zza.
 */
package app.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.zze;
import com.google.android.gms.internal.games.zzal;
import com.google.android.gms.internal.games.zzaz;

public final class StringLongStringCall extends zzaz
{
    public final String leaderboardId;
    /**
     * A long, so the full 64-bit score reaches zza without narrowing.
     */
    public final long score;
    /**
     * Passed on unchanged, null included.
     */
    public final String scoreTag;

    public StringLongStringCall(zzal owner, GoogleApiClient client, String leaderboardId, long score, String scoreTag)
    {
        // Unlike its siblings it uses the one-argument super constructor.
        super( client );

        this.leaderboardId = leaderboardId;
        this.score = score;
        this.scoreTag = scoreTag;
    }

    /**
     * Arguments go leaderboardId, score, scoreTag. The two strings share a type, so swapping them
     * still compiles.
     */
    @Override
    public final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
        ( (zze) client ).zza( this, leaderboardId, score, scoreTag );
    }
}
