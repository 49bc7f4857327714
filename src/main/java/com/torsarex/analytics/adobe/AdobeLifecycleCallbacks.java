package com.torsarex.analytics.adobe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adobe.mobile.Config;

/**
 * Tells Adobe when an activity comes to the front and when it leaves, so it can count sessions.
 */
public class AdobeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Config.collectLifecycleData(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
