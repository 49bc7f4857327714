package com.garlavo.android.tracking.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.param.NLTrackingGlobalParams;
import com.garlavo.android.tracking.core.param.event.NLTrackingEventParams;
import com.garlavo.android.tracking.core.param.event.NLTrackingPageParams;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams;
import com.garlavo.android.tracking.core.tracker.JSDispatcher;
import com.garlavo.android.tracking.core.tracker.NLCollectorCenter;
import com.garlavo.android.tracking.core.tracker.NLCollectorExecutor;
import com.garlavo.android.tracking.core.tracker.NLCommonTracker;
import com.garlavo.android.tracking.core.tracker.NLMediaAnalytics;
import com.garlavo.android.tracking.core.tracker.NLTrackerLog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Main class for user to manage trackings. Now it just be a proxy object.
 */
public class NLTracking {
    public static final String VERSION = "4.5.9";

    /**
     * Numerically above INFO, so it passes the level check only when the threshold is set to 9 or
     * higher.
     */
    public static final int VIDEO_ERROR_LEVEL_UNKNOWN = 9;

    /**
     * The critical level for video error.
     */
    public static final int VIDEO_ERROR_LEVEL_FATAL = 1;

    /**
     * The minor level for video error.
     */
    public static final int VIDEO_ERROR_LEVEL_ERROR = 2;

    /**
     * The warning level for video error.
     */
    public static final int VIDEO_ERROR_LEVEL_WARNING = 3;

    /**
     * The information level for video error.
     */
    public static final int VIDEO_ERROR_LEVEL_INFO = 4;

    /**
     * OnInitialized listener for NLTracking.
     */
    public interface OnInitializedListener {

        /**
         * Called when NLTracking initialized.
         */
        void onInitialized(NLTracking tracking);
    }

    private static NLTracking sInstance;

    private final Map<String, NLTracker> mTrackers = new LinkedHashMap<>();
    private final Context mAppContext;
    private final NLTrackingGlobalParams mGlobalParams;
    private final JSDispatcher mJSDispatcher;

    /**
     * Default threshold. Only fatal errors and errors are tracked until this is changed.
     */
    private int mVideoErrorLevel = VIDEO_ERROR_LEVEL_ERROR;
    private Map<String, Integer> mVideoSeverity = Collections.emptyMap();
    private int mActivityStartedCounter;

    private NLTracking(Context context) {
        mAppContext = context.getApplicationContext();
        mGlobalParams = new NLTrackingGlobalParams(context);

        mJSDispatcher = new JSDispatcher(mAppContext);
        // The dispatcher starts once per instance. Because init creates at most one instance, this
        // happens once per process.
        mJSDispatcher.start();

        Log.d("GarlaVoTracking", "GarlaVoTracking Framework version " + VERSION);
    }

    /**
     * Return the NLTracking instance. Then it can add trackers to do tracking or enable debug.
     *
     * @return the NLTracking instance which is unique.
     */
    public static NLTracking getInstance() {
        // Returns null until init has been called.
        return sInstance;
    }

    /**
     * To initialize the NLTracking instance for track. After initialization, you can
     * add trackers by the instance.
     *
     * @param context the context.
     */
    public static void init(Context context) {
        init(context, null);
    }

    /**
     * To initialize the NLTracking instance for track. After initialization, you can
     * add trackers by the instance and the listener.
     *
     * @param context  the context.
     * @param listener the listener will invoke context initialized.
     */
    public static void init(Context context, OnInitializedListener listener) {
        // Later calls are ignored entirely, including their listener, so only the first context
        // and listener ever take effect.
        if (sInstance != null) {
            return;
        }

        // The application context is used so the singleton never holds on to an activity.
        sInstance = new NLTracking(context.getApplicationContext());

        if (listener != null) {
            listener.onInitialized(sInstance);
        }
    }

    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;

    /**
     * Only for API level 14+. It can be used for {@link Application#registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks)}.
     *
     * @return the ActivityLifecycleCallbacks which belongs to NLTracking.
     */
    @TargetApi(14)
    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        // Created lazily and cached, so every call returns the same callbacks object.
        if (mActivityLifecycleCallbacks == null) {
            mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    NLTracking.this.onActivityCreated(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    NLTracking.this.onActivityStarted(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    NLTracking.this.onActivityResumed(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    NLTracking.this.onActivityPaused(activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    NLTracking.this.onActivityStopped(activity);
                }

                // Saved state is not forwarded to trackers.
                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    NLTracking.this.onActivityDestroyed(activity);
                }
            };
        }

        return mActivityLifecycleCallbacks;
    }

    /**
     * The global params will be shared for all situations to all trackers from this NLTracking instance.
     *
     * @return the global params.
     */
    public NLTrackingGlobalParams getGlobalParams() {
        return mGlobalParams;
    }

    /**
     * Return the video error severity in a global mappings.
     *
     * @param errorCode       the error code.
     * @param defaultSeverity the default severity you want.
     * @return the severity for this error code, or defaultSeverity if the error code not in mappings.
     */
    public int getVideoErrorSeverity(String errorCode, int defaultSeverity) {
        int severity;

        // A null error code always falls back to the default severity.
        if (errorCode != null && mVideoSeverity.containsKey(errorCode)) {
            severity = mVideoSeverity.get(errorCode);
        } else {
            severity = defaultSeverity;
        }

        return severity;
    }

    /**
     * If the trackers in the NLTracking instance is debugging.
     *
     * @return debug mode.
     */
    public boolean isDebugMode() {
        return NLTrackerLog.isDebugMode();
    }

    /**
     * To debug the NLTracking instance.
     *
     * @param debugMode the debug mode you want.
     */
    public void setDebugMode(boolean debugMode) {
        NLTrackerLog.setDebugMode(debugMode);
    }

    /**
     * The trackers in NLTracking instance will respond these param object.
     *
     * @param basicParams the basic params.
     */
    public void track(NLTrackingBasicParams basicParams) {
        // Disabled trackers are skipped. The lifecycle forwarding below reaches every tracker,
        // whether enabled or not.
        for (NLTracker tracker : mTrackers.values()) {
            if (tracker.isEnabled()) {
                tracker.track(basicParams);
            }
        }
    }

    /**
     * The trackers in NLTracking instance will respond these param object.
     *
     * @param eventParams the event params.
     */
    public void trackEvent(NLTrackingEventParams eventParams) {
        for (NLTracker tracker : mTrackers.values()) {
            if (tracker.isEnabled()) {
                tracker.trackEvent(eventParams);
            }
        }
    }

    /**
     * The trackers in NLTracking instance will respond these param object.
     *
     * @param pageParams the page params.
     */
    public void trackPage(NLTrackingPageParams pageParams) {
        for (NLTracker tracker : mTrackers.values()) {
            if (tracker.isEnabled()) {
                tracker.trackPage(pageParams);
            }
        }
    }

    /**
     * The trackers in NLTracking instance will respond these param object.
     *
     * <p>Notice: it should pass your tracker a NLTrackingMediaParams instance because they
     * may just respond it through an {@code instanceof} check.</p>
     *
     * @param mediaParams the media params.
     */
    public void trackMedia(NLTrackingMediaParams mediaParams) {
        for (NLTracker tracker : mTrackers.values()) {
            if (tracker.isEnabled()) {
                tracker.trackMedia(mediaParams);
            }
        }
    }

    /**
     * To add a tracker.
     *
     * @param tracker the tracker you want to add.
     * @return the NLTracking instance.
     */
    public NLTracking addTracker(NLTracker tracker) {
        // Two trackers with the same default id cannot both be kept. The later one replaces the
        // earlier.
        return addTracker(tracker.getDefaultId(), tracker);
    }

    /**
     * To add a tracker with the specified id.
     *
     * @param id      the specified id you want to add.
     * @param tracker the tracker you want to add.
     * @return the NLTracking instance.
     */
    public NLTracking addTracker(String id, NLTracker tracker) {
        // An existing id is replaced. The LinkedHashMap keeps the trackers in insertion order, so
        // every dispatch loop calls them in the order they were first added.
        mTrackers.put(id, tracker);

        if (tracker instanceof NLCommonTracker) {
            ((NLCommonTracker) tracker).attachJSDispatcher(mJSDispatcher);
        }

        // A tracker added while some activity is already started would never see that foreground
        // transition, so it is told right away.
        if (tracker != null && mActivityStartedCounter > 0) {
            tracker.onApplicationInForeground();
        }

        return this;
    }


    /**
     * Set the error level for auto tracking in video error.
     *
     * @param level the level get from {@link #getVideoErrorTrackLevel()}.
     * @see #VIDEO_ERROR_LEVEL_FATAL
     * @see #VIDEO_ERROR_LEVEL_ERROR
     * @see #VIDEO_ERROR_LEVEL_WARNING
     * @see #VIDEO_ERROR_LEVEL_INFO
     */
    public void setVideoErrorTrackLevel(int level) {
        mVideoErrorLevel = level;
    }

    /**
     * The error level for auto tracking in video error.
     *
     * @return the level which will be used for {@link #setVideoErrorTrackLevel(int)}
     * @see #VIDEO_ERROR_LEVEL_FATAL
     * @see #VIDEO_ERROR_LEVEL_ERROR
     * @see #VIDEO_ERROR_LEVEL_WARNING
     * @see #VIDEO_ERROR_LEVEL_INFO
     */
    public int getVideoErrorTrackLevel() {
        return mVideoErrorLevel;
    }

    /**
     * Check the level if can be tracking in video error
     *
     * @param level the level you want to check.
     * @return If true, the level can be tracked. Otherwise, it cannot be tracked.
     * @see #VIDEO_ERROR_LEVEL_FATAL
     * @see #VIDEO_ERROR_LEVEL_ERROR
     * @see #VIDEO_ERROR_LEVEL_WARNING
     * @see #VIDEO_ERROR_LEVEL_INFO
     */
    public boolean checkVideoErrorTrackLevel(int level) {
        // Lower numbers are more severe. With the default threshold ERROR (2), FATAL (1) and ERROR
        // (2) pass, while WARNING (3) and INFO (4) do not.
        return level <= mVideoErrorLevel;
    }

    /**
     * Set the global video error severity mapping.
     *
     * @param severity the mapping. If {@code null} passed, nothing will happening.
     * @see #getVideoErrorSeverity(String, int)
     */
    public void setVideoErrorSeverityMapping(Map<String, Integer> severity) {
        if (severity != null) {
            // The given map is kept as is, not copied, so later changes made by the caller show up
            // in lookups. A null argument keeps the previous mapping.
            mVideoSeverity = severity;
        }
    }

    /**
     * Create the collector center object for NLTracking instance.
     *
     * @return A new instance of NLCollectorCenter
     */
    public NLMediaTracker createMediaTracker() {
        // Built from the trackers enabled at the time of the call. Trackers added or enabled later
        // are not part of this collector center.
        NLCollectorCenter collectorCenter = new NLCollectorCenter(mAppContext);

        for (NLTracker tracker : mTrackers.values()) {
            if (tracker.isEnabled() && tracker instanceof NLCommonTracker) {
                NLCollectorExecutor tmp = ((NLCommonTracker) tracker).newCollectorExecutor();
                // A common tracker may not supply an executor. It is then simply left out.
                if (tmp == null) {
                    continue;
                }

                collectorCenter.addCollectorExecutor(tmp);
            }
        }

        return collectorCenter;
    }

    /**
     * create a NLMediaAnalytics object base on the NLTrackingMediaParams from this NLTracking instance
     *
     * @param mediaParams the media params.
     * @return a new NLMediaAnalytics instance.
     */
    public NLMediaAnalytics getMediaAnalytics(NLTrackingMediaParams mediaParams) {
        return new NLMediaAnalytics(mediaParams);
    }

    /**
     * Get a tracker to do special control.
     *
     * @param id the id of this tracker which added in NLTracking instance.
     * @return the tracker, or null if the tracker not be added.
     */
    public NLTracker getTracker(String id) {
        return mTrackers.get(id);
    }

    /**
     * Called from the lifecycle callbacks only, and only once they are registered with the
     * application.
     */
    private void onActivityCreated(Activity activity) {
        for (NLTracker tracker : mTrackers.values()) {
            tracker.onActivityCreated(activity);
        }
    }

    private void onActivityStarted(Activity activity) {
        for (NLTracker tracker : mTrackers.values()) {
            tracker.onActivityStarted(activity);
        }

        // The foreground notice is sent before the counter goes up, so it fires only on the
        // zero-to-one transition, when the first activity starts after none were visible.
        if (mActivityStartedCounter == 0) {
            for (NLTracker tracker : mTrackers.values()) {
                tracker.onApplicationInForeground();
            }
        }

        // Counts activities that are started but not yet stopped. Zero means the app is in the
        // background.
        mActivityStartedCounter++;
    }

    private void onActivityResumed(Activity activity) {
        for (NLTracker tracker : mTrackers.values()) {
            tracker.onActivityResumed(activity);
        }
    }

    private void onActivityPaused(Activity activity) {
        for (NLTracker tracker : mTrackers.values()) {
            tracker.onActivityPaused(activity);
        }
    }

    private void onActivityStopped(Activity activity) {
        // A stop without a matching start is ignored, for example when the callbacks were
        // registered after an activity had already started. This keeps the counter from going
        // negative and avoids an extra background notice.
        if (mActivityStartedCounter <= 0) {
            return;
        }

        for (NLTracker tracker : mTrackers.values()) {
            tracker.onActivityStopped(activity);
        }

        mActivityStartedCounter--;

        // Only the last stop, from one to zero, reports background. A stop that just hands over to
        // another started activity leaves the count above zero.
        if (mActivityStartedCounter == 0) {
            for (NLTracker tracker : mTrackers.values()) {
                tracker.onApplicationInBackground();
            }
        }
    }

    private void onActivityDestroyed(Activity activity) {
        for (NLTracker tracker : mTrackers.values()) {
            tracker.onActivityDestroyed(activity);
        }
    }
}
