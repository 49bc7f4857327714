/*
 * Sends Google Analytics hits from generic tracking calls. Builder gathers GAConfig settings and
 * an optional ready-made Google Tracker, and the constructor picks or creates the Tracker. track
 * merges global and event parameters and hands them to the inherited JS dispatch; the JS result
 * comes back through onJSResult, which validates it, overlays any post parameters and sends either
 * a screen view (for _trackType "PAGE") or an event hit carrying custom dimensions and metrics.
 * Media callbacks go through GAMediaExecutor.
 */
package com.garlavo.android.tracking.ga;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.garlavo.android.tracking.core.NLTracking;
import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.param.NLTrackingCustomEventParams;
import com.garlavo.android.tracking.core.tracker.JSRequest;
import com.garlavo.android.tracking.core.tracker.NLCollectorExecutor;
import com.garlavo.android.tracking.core.tracker.NLCommonTracker;
import com.garlavo.android.tracking.core.tracker.NLTrackerLog;

import java.util.Map;

public class NLGATracker extends NLCommonTracker {

    public static final String DEFAULT_ID = "nl.lib.tracker.ga";

    private static final String TAG = "GATracker";
    private static final String JS_PATH = "js/ga.js";

    private final GAConfig mGAConfig;
    private final Tracker mGoogleTracker;

    /**
     * mGAConfig must be assigned before initGoogleTracker runs, because creating a new Tracker
     * reads the id and flags from it.
     */
    private NLGATracker(Builder builder) {
        super(builder.applicationContext);
        mGAConfig = builder.config;
        mGoogleTracker = initGoogleTracker(mApplicationContext, builder);
    }

    /**
     * Both inputs are comma-separated; entry i goes to the 1-based slot i + 1. For dimension
     * "a,,c" slots 1 and 3 are set and 2 is skipped; for metric "1.5,x" slot 1 is 1.5 and slot 2
     * is skipped because "x" does not parse.
     */
    private void appendCustomDimensionsAndMetrics(HitBuilders.HitBuilder builder, String dimension, String metric) {
        String[] dimensions = parseToArray(dimension);
        if (dimensions != null) {
            for (int i = 0; i < dimensions.length; i++) {
                String d = dimensions[i];
                if (!TextUtils.isEmpty(d)) {
                    builder.setCustomDimension(i + 1, d);
                }
            }
        }
        String[] metrics = parseToArray(metric);
        if (metrics != null) {
            for (int i = 0; i < metrics.length; i++) {
                Float m = parseFloat(metrics[i]);
                if (m != null) {
                    builder.setCustomMetric(i + 1, m);
                }
            }
        }
    }

    private Tracker initGoogleTracker(Context context, Builder builder) {
        GoogleAnalytics ga = GoogleAnalytics.getInstance(context);
        // The log level is set on the shared GoogleAnalytics instance before the branch, so it
        // applies to a supplied tracker as well.
        ga.getLogger().setLogLevel(NLTracking.getInstance().isDebugMode()? Logger.LogLevel.VERBOSE : Logger.LogLevel.ERROR);

        // A tracker passed to the Builder is used as is; the config's advertising, activity and
        // exception flags are applied only to a newly created one.
        if (builder.googleTracker != null) {
            return builder.googleTracker;
        } else {
            Tracker tracker = ga.newTracker(mGAConfig.getGaa());
            tracker.enableAdvertisingIdCollection(mGAConfig.isAdvertisingIdCollection());
            tracker.enableAutoActivityTracking(mGAConfig.isAutoActivityTracking());
            tracker.enableExceptionReporting(mGAConfig.isExceptionReporting());

            return tracker;
        }
    }

    private Float parseFloat(String f) {
        // Returns null for an empty or unparsable string, for which no metric is set.
        if (TextUtils.isEmpty(f)) {
            return null;
        }

        Float v = null;
        try {
            v = Float.parseFloat(f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    private String[] parseToArray(String s) {
        if (!TextUtils.isEmpty(s)) {
            // String.split drops trailing empty entries, so "a,b," yields two elements, while
            // inner empty entries remain and are skipped by the caller.
            return s.split(",");
        } else {
            return null;
        }
    }

    @Override
    public String getDefaultId() {
        return DEFAULT_ID;
    }

    public Tracker getGoogleTracker() {
        return mGoogleTracker;
    }

    @Override
    public String getJsPath() {
        return JS_PATH;
    }

    @Override
    public NLCollectorExecutor newCollectorExecutor() {
        return new GAMediaExecutor(this);
    }

    @Override
    public void onJSResult(JSRequest request, Map<String, String> responseMap) {
        // Stops when either map is null or empty or the JS engine flagged a parse failure.
        if (!GAUtil.GAParamsUtil.checkGAEvent(responseMap, request.params)) {
            return;
        }

        if (null != request.postParams) {
            // Post parameters overwrite response values with the same key, so they can replace
            // screenName, category or other fields read below.
            responseMap.putAll(request.postParams);
        }

        // The hit type follows _trackType in the original request params, not in the JS response.
        if (TextUtils.equals((String) request.params.get("_trackType"), "PAGE")) {
            String screenName = responseMap.get("screenName");
            // Set on the tracker rather than the hit, so the screen name also stays on later hits
            // from this tracker.
            mGoogleTracker.setScreenName(screenName);

            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
            appendCustomDimensionsAndMetrics(builder, responseMap.get("gaDimension"), responseMap.get("gaMetric"));

            mGoogleTracker.send(builder.build());
        } else {
            String category = responseMap.get("category");
            String action = responseMap.get("action");
            String label = responseMap.get("label");
            // "value" is optional. A missing or non-numeric value is left unset on the hit.
            String valueString = responseMap.get("value");
            Long value = null;
            if (!TextUtils.isEmpty(valueString)) {
                try {
                    // Only whole numbers parse: "42" gives 42, while "4.2" throws and is left
                    // unset.
                    value = Long.parseLong(valueString);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(
                    category, action);
            appendCustomDimensionsAndMetrics(builder, responseMap.get("gaDimension"), responseMap.get("gaMetric"));
            builder.setLabel(label);
            if (value != null) {
                builder.setValue(value);
            }
            mGoogleTracker.send(builder.build());

            NLTrackerLog.i(TAG, "googleTrack.send(" + builder.toString() + ")");
        }
    }

    @Override
    public void track(NLTrackingBasicParams params) {
        // Custom-event params and params without a String _trackType are dropped, with no JS
        // request made.
        if (!(params instanceof NLTrackingCustomEventParams)) {
            Object trackType = params.get("_trackType");
            if (trackType != null && trackType instanceof String) {
                NLTrackingBasicParams requestParams = new NLTrackingBasicParams();
                // Global params go in first so the call's own params replace any with the same
                // key.
                requestParams.putAll(NLTracking.getInstance().getGlobalParams());
                requestParams.putAll(params);

                dispatchJSTrack(requestParams.toMap());
            }
        }
    }

    public static class Builder extends NLCommonTracker.Builder {

        private GAConfig config;
        private Tracker googleTracker;

        public Builder(Context applicationContext) {
            super(applicationContext);
            config = new GAConfig();
        }

        /**
         * An empty gaa or a non-positive interval is only logged as an error; the tracker is still
         * built.
         */
        public NLGATracker build() throws IllegalStateException{
            if (TextUtils.isEmpty(config.getGaa())) {
                NLTrackerLog.e(TAG, "gaa is NULL!");
            }
            if (config.getUpdateInterval() <= 0) {
                NLTrackerLog.e(TAG, "update interval is 0!");
            }

            return new NLGATracker(this);
        }

        public Builder setAdvertisingIdCollection(boolean advertisingIdCollection) {
            config.setAdvertisingIdCollection(advertisingIdCollection);
            return this;
        }

        public Builder setAutoActivityTracking(boolean autoActivityTracking) {
            config.setAutoActivityTracking(autoActivityTracking);
            return this;
        }

        public Builder setDispatchInterval(long dispatchInterval) {
            config.setUpdateInterval(dispatchInterval);
            return this;
        }

        public Builder setExceptionReporting(boolean exceptionReporting) {
            config.setExceptionReporting(exceptionReporting);
            return this;
        }

        public Builder setGaa(String gaa) {
            config.setGaa(gaa);
            return this;
        }

        public Builder setGoogleTracker(Tracker tracker) {
            googleTracker = tracker;
            return this;
        }
    }

}
