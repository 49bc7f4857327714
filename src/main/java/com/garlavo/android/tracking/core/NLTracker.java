package com.garlavo.android.tracking.core;

import android.app.Activity;

import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.param.event.NLTrackingEventParams;
import com.garlavo.android.tracking.core.param.event.NLTrackingPageParams;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams;

/**
 * One tracking service that NLTracking hands its calls and the app's lifecycle to.
 */
public interface NLTracker {

    String getDefaultId();

    /**
     * Where the tracker's script is, among the app's assets.
     */
    String getJsPath();

    boolean isEnabled();

    void onApplicationInBackground();

    void onApplicationInForeground();

    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    void track(NLTrackingBasicParams params);

    void trackEvent(NLTrackingEventParams params);

    void trackMedia(NLTrackingMediaParams params);

    void trackPage(NLTrackingPageParams params);
}
