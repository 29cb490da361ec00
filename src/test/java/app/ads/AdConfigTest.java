/*
 * Checks, under Robolectric, which callbacks the listeners of a TorsaVoConfig hear when it shows
 * an ad for a list of kinds and an id. Each test builds a fresh config bound to a set-up activity
 * and records every callback as a string in heard. The first test shows that nothing is heard
 * straight after tryShowAd; the whole sequence arrives only once GameHost.idle runs.
 */
package app.ads;

import android.app.Activity;

import com.galnono.android.game.torsavo.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adnetwork.AdNetwork;
import app.torsavo.ui.TorsaVoConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    private AdConfig ads;
    /**
     * Shared by every listener in a test, so the order of entries gives the order of calls across
     * listeners.
     */
    private final List<String> heard = new ArrayList<>();

    private class Recorder implements AdListener {
        @Override
        public void onAdOpened(int type, int id) {
            heard.add("opened " + type + " " + id);
        }

        @Override
        public void onAdRewarded(int type, int id) {
            heard.add("rewarded " + type + " " + id);
        }

        @Override
        public void onAdClosed(int type, int id) {
            heard.add("closed " + type + " " + id);
        }
    }

    @Before
    public void setUp() {
        GameHost.resetStandIns();
        ads = new TorsaVoConfig();
        ads.bindActivity(Robolectric.buildActivity(Activity.class).setup().get());
        GameHost.idle(0);
    }

    @Test
    public void rewardedAdOpensRewardsAndClosesOnceAfterTheCall() {
        ads.addAdListener(new Recorder());
        assertTrue(ads.tryShowAd(new int[]{0, 1}, 2007));
        assertTrue(heard.isEmpty());

        GameHost.idle(1000);
        assertEquals(Arrays.asList("opened 0 2007", "rewarded 0 2007", "closed 0 2007"), heard);
    }

    @Test
    public void kindsAreTriedInTheGivenOrder() {
        ads.addAdListener(new Recorder());
        // With kinds {1, 0}, kind 1 is shown first, and its expected sequence has no rewarded
        // entry.
        assertTrue(ads.tryShowAd(new int[]{1, 0}, 2004));
        GameHost.idle(0);
        assertEquals(Arrays.asList("opened 1 2004", "closed 1 2004"), heard);

        heard.clear();
        // After requestPendingAd for kind 0 and id 2100, the same order {1, 0} shows kind 0
        // instead, which opens, rewards and closes.
        ads.requestPendingAd(0, 2100);
        assertTrue(ads.tryShowAd(new int[]{1, 0}, 2100));
        GameHost.idle(0);
        assertEquals(Arrays.asList("opened 0 2100", "rewarded 0 2100", "closed 0 2100"), heard);
    }

    @Test
    public void listenersAddedAfterTheCallHearTheClose() {
        assertTrue(ads.tryShowAd(new int[]{1, 0}, 2006));
        ads.addListener(new AdListener() {
            @Override
            public void onAdClosed(int type, int id) {
                // This listener removes itself inside the close callback; the Recorder added after
                // it must still hear the close, as the expected order "first" then "closed"
                // checks.
                ads.removeListener(this);
                heard.add("first");
            }
        });
        ads.addListener(new Recorder());

        GameHost.idle(0);
        assertEquals(Arrays.asList("opened 1 2006", "first", "closed 1 2006"), heard);
    }

    @Test
    public void withoutAnAdNothingShowsAndNothingIsHeard() {
        ads.addAdListener(new Recorder());
        // With fill off, both the availability check and the show call fail, and a second of idle
        // time brings no callback.
        AdNetwork.fill = false;

        assertFalse(ads.isAdAvailable(new int[]{0, 1}, 2011));
        assertFalse(ads.tryShowAd(new int[]{0, 1}, 2011));
        GameHost.idle(1000);
        assertTrue(heard.isEmpty());
    }
}
