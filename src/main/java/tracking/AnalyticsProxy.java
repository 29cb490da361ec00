package tracking;

import android.app.Activity;
import android.os.Bundle;

/**
 * One analytics service, registered with analytics.Analytics.
 */
public interface AnalyticsProxy {
    void setActivity(Activity activity);

    void logEvent(String event, Bundle bundle);

    void onPause();

    void onResume();
}
