/*
 * Abstract base for trackers that send their data as script requests through a JSDispatcher. A
 * tracker counts as enabled only once attachJSDispatcher has given it a dispatcher; until then
 * dispatched requests are dropped and getJSSettings returns an empty map. Requests are built for
 * the path from getJsPath, with this object as the result delivery, and event and page calls both
 * go to track.
 */
package com.garlavo.android.tracking.core.tracker;

import android.app.Activity;
import android.content.Context;

import com.garlavo.android.tracking.core.NLTracker;
import com.garlavo.android.tracking.core.param.event.NLTrackingEventParams;
import com.garlavo.android.tracking.core.param.event.NLTrackingPageParams;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams;

import java.util.Collections;
import java.util.Map;

public abstract class NLCommonTracker implements NLTracker, JSDispatcher.JSResultDelivery {

    protected final Context mApplicationContext;
    private JSDispatcher mDispatcher;

    public NLCommonTracker( final Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    /**
     * Attaching null disables the tracker again.
     */
    public void attachJSDispatcher( JSDispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    /**
     * The enabled check also keeps addRequest from being called on a null dispatcher.
     */
    public void dispatchJS( JSRequest request) {
        if (!isEnabled()) {
            return;
        }
        mDispatcher.addRequest(request);
    }

    public void dispatchJSTrack( Map<String, Object> params) {
        dispatchJS(newJSTrack(params));
    }

    public void dispatchJSTrackMedia( Map<String, Object> params) {
        dispatchJS(newJSTrackMedia(params));
    }

    /**
     * Subclasses build their media executor here; NLCollectorExecutor's constructor reads this
     * tracker's settings, so an executor built before a dispatcher is attached gets empty
     * settings.
     */
    public abstract NLCollectorExecutor newCollectorExecutor();

    public Context getAppContext() {
        return mApplicationContext;
    }

    public Map<String, String> getJSSettings() {
        if (!isEnabled()) {
            return Collections.emptyMap();
        }
        return mDispatcher.getJSSettings(getJsPath());
    }

    @Override
    public boolean isEnabled() {
        return mDispatcher != null;
    }

    public JSRequest newJSTrack( Map<String, Object> params) {
        return JSRequest.newTrack(getJsPath(), params, this);
    }

    public JSRequest newJSTrackMedia( Map<String, Object> params) {
        return JSRequest.newTrackMedia(getJsPath(), params, this);
    }

    @Override
    public void onApplicationInBackground() {}

    @Override
    public void onApplicationInForeground() {}

    @Override
    public void onActivityCreated(Activity activity) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void trackEvent(NLTrackingEventParams params) {
        track(params);
    }

    /**
     * Does nothing here; media reports from this library reach the tracker through its collector
     * executors calling dispatchJSTrackMedia.
     */
    @Override
    public void trackMedia(NLTrackingMediaParams params) {}

    @Override
    public void trackPage(NLTrackingPageParams params) {
        track(params);
    }

    public static class Builder {
        public final Context applicationContext;

        /**
         * Only the application context is kept, so the builder does not hold on to the context it
         * was given, such as an Activity.
         */
        public Builder(Context context) {
            applicationContext = context.getApplicationContext();
        }
    }
}
