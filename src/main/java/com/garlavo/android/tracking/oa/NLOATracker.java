/*
 * Sends tracking events to Adobe Mobile Analytics. Page and event parameters are merged with the
 * global parameters and passed to js/oa.js through the JS dispatcher; the script's result returns
 * in onJSResult, which validates it and calls trackState or trackAction. Custom events skip the
 * script and go straight to trackAction. The Builder loads OAConfig, construction syncs the
 * analytics cookie, attaching a dispatcher registers the heartbeat companion, and activity pause
 * and resume drive lifecycle collection.
 */
package com.garlavo.android.tracking.oa;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.garlavo.android.tracking.core.NLTracking;
import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.param.NLTrackingCustomEventParams;
import com.garlavo.android.tracking.core.tracker.JSDispatcher;
import com.garlavo.android.tracking.core.tracker.JSRequest;
import com.garlavo.android.tracking.core.tracker.NLCollectorExecutor;
import com.garlavo.android.tracking.core.tracker.NLCommonTracker;
import com.garlavo.android.tracking.core.tracker.NLTrackerLog;

import java.util.Map;

public class NLOATracker extends NLCommonTracker {

    public static final String DEFAULT_ID = "nl.lib.tracker.oa";

    static final String JS_PATH = "js/oa.js";

    static final String TAG = "OATracker";

    /**
     * Value of _trackType that marks a page view; any other string is reported as an action.
     */
    private static final String STATE = "PAGE";

    private final OAConfig mConfig;

    private NLOATracker(Builder builder) {
        super(builder.applicationContext);
        mConfig = builder.config;
        // Config gets the application context before the cookie sync and any lifecycle or
        // analytics call made here.
        Config.setContext(mApplicationContext);
        // Server and rsids are both null when ADBMobileConfig.json could not be read.
        OAUtil.syncCookie(mConfig.getServer(), mConfig.getRsids());
    }

    private void innerTrack(NLTrackingBasicParams params) {
        NLTrackingBasicParams all = new NLTrackingBasicParams();
        all.putAll(NLTracking.getInstance().getGlobalParams());
        // Params are added after the globals, so a key present in both keeps the params value.
        all.putAll(params);
        dispatchJSTrack(all.toMap());
    }

    @Override
    public void attachJSDispatcher(JSDispatcher jsDispatcher) {
        super.attachJSDispatcher(jsDispatcher);
        // Each attach registers a new NLOAHBTracker using the heartbeat server configured at that
        // moment.
        NLTracking.getInstance().addTracker(new NLOAHBTracker(getAppContext(), mConfig.getHeartbeatServer()));
    }

    OAConfig getConfig() {
        return mConfig;
    }

    @Override
    public String getDefaultId() {
        return DEFAULT_ID;
    }

    String getHeartbeatServer() {
        return mConfig.getHeartbeatServer();
    }

    @Override
    public String getJsPath() {
        return JS_PATH;
    }

    @Override
    public NLCollectorExecutor newCollectorExecutor() {
        String trackType = getJSSettings().get("OA_TRACK_TYPE");
        // A setting containing both MEDIA_BASE and MEDIA_PLUGIN enables this executor and the
        // heartbeat one.
        if (!TextUtils.isEmpty(trackType) && trackType.contains("MEDIA_BASE")) {
            return new OAMediaExecutor(this);
        }
        return null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Config.collectLifecycleData(activity);
    }

    @Override
    public void onJSResult(JSRequest request, Map<String, String> result) {
        if (!OAUtil.OAParamUtil.checkParamsMapValid(result, request.params)) {
            return;
        }
        // Media results without an _OAMediaName are dropped.
        if (request.isMedia()) {
            String name = result.get("_OAMediaName");
            if (!TextUtils.isEmpty(name)) {
                Map<String, Object> map = OAUtil.parseResult(result);
                Analytics.trackAction(name, map);
                NLTrackerLog.i(TAG, "_mediaTrack [" + name + "] " + map.hashCode());
            }
            return;
        }
        // The cast holds for requests from innerTrack, which track only dispatches when _trackType
        // is a String.
        String trackType = (String) request.params.get("_trackType");
        boolean isState = TextUtils.equals(STATE, trackType);
        // "PAGE" reports a state named by _OAPageName; any other type reports an action named by
        // _OAEventName.
        String name = isState ? result.get("_OAPageName") : result.get("_OAEventName");
        Map<String, Object> map = OAUtil.parseResult(result);
        if (isState) {
            Analytics.trackState(name, map);
        } else {
            Analytics.trackAction(name, map);
        }
        NLTrackerLog.i(TAG, "trackState [" + name + "] " + map.toString());
    }

    @Override
    public void track(NLTrackingBasicParams params) {
        // Custom events bypass the script and the global parameters.
        if (params instanceof NLTrackingCustomEventParams) {
            final NLTrackingCustomEventParams tp = (NLTrackingCustomEventParams) params;
            Analytics.trackAction(tp.getEventName(), params.toMap());
            NLTrackerLog.i(TAG, "_mediaTrack [" + tp.getEventName() + "] " + params.hashCode());
            return;
        }

        Object obj = params.get("_trackType");
        // Params without a string _trackType are dropped without logging.
        if (obj == null || !(obj instanceof String)) {
            return;
        }
        innerTrack(params);
    }

    public static class Builder extends NLCommonTracker.Builder {

        /**
         * Created in the Builder constructor, so the setters below change it before build hands it
         * to the tracker.
         */
        private OAConfig config;

        public Builder(Context applicationContext) {
            super(applicationContext);
            config = new OAConfig(applicationContext);
        }

        public NLOATracker build() {
            return new NLOATracker(this);
        }

        public Builder setHeartbeatServer(String heartbeatServer) {
            config.setHeartbeatServer(heartbeatServer);
            return this;
        }

        public Builder setPublisher(String publisher) {
            config.setPublisher(publisher);
            return this;
        }
    }
}
