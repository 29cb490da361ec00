/*
 * Forwards analytics events and activity pause and resume calls to the mobstat StatService. The
 * constructor turns on debug output, sets the app channel and picks a timed send strategy with an
 * interval of 5. onPause and onResume do nothing until setActivity has supplied an activity.
 */
package com.galnono.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;

import t1.Log;

import x1.AnalyticsProxy;

public class BaiduProxy implements AnalyticsProxy {

    public Context context;
    public Activity activity;
    public boolean debugOn;

    public BaiduProxy(Context context, Boolean debugOn, String channel){
        this.context = context;
        this.debugOn = debugOn;
        StatService.setDebugOn(debugOn);
        StatService.setAppChannel(context,channel,true);
        StatService.setSendLogStrategy(context, SendStrategyEnum.SET_TIME_INTERVAL, 5);
    }

    @Override
    public void setActivity(Activity activity){
        this.activity = activity;
    }

    @Override
    public void logEvent(String name, Bundle bundle){
        Log.debug("BaiduProxy", "logEvent " + name + ", bundle " + bundle);
        // Events are sent only when debug is off and the name is not null; the name is passed as
        // both string arguments, and the bundle is only logged.
        if(name != null && !debugOn){
            StatService.onEvent(context,name,name);
        }
    }

    @Override
    public void onPause() {
        if(activity == null) return;
        StatService.onPause(activity);
        Log.debug("BaiduProxy", "onPause " + activity);
    }

    @Override
    public void onResume() {
        if(activity == null) return;
        StatService.onResume(activity);
        Log.debug("BaiduProxy", "onResume " + activity);
    }
}
