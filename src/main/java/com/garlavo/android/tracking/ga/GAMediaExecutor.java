/*
 * Media collector for the GA tracker: each overridden callback first runs the superclass handling,
 * then forwards the parameter map to trackMediaByJS.
 */
package com.garlavo.android.tracking.ga;

import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.tracker.NLCollectorExecutor;

import java.util.Map;

class GAMediaExecutor extends NLCollectorExecutor {

    GAMediaExecutor(NLGATracker tracker) {
        super(tracker);
    }

    @Override
    public void trackComplete(Map<String, Object> params) {
        super.trackComplete(params);
        trackMediaByJS(params);
    }

    @Override
    public void trackMediaEvent(NLTrackingBasicParams basicParams, Map<String, Object> extra) {
        super.trackMediaEvent(basicParams, extra);
        // Merges the basic params into the caller's extra map in place, so extra must be non-null
        // and mutable, and its same-named keys are overwritten.
        extra.putAll(basicParams.toMap());
        trackMediaByJS(extra);
    }

    @Override
    public void trackPrepared(String url, long duration, Map<String, Object> extra) {
        super.trackPrepared(url, duration, extra);
        trackMediaByJS(extra);
    }
}
