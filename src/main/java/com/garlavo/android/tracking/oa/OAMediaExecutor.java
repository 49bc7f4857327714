/*
 * Forwards completion, pause and prepared callbacks to the base collector and then to the JS layer
 * with track type MEDIA_BASE. Session start goes only to the base class.
 */
package com.garlavo.android.tracking.oa;

import com.garlavo.android.tracking.core.NLPlayerInfoProvider;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams;
import com.garlavo.android.tracking.core.tracker.NLCollectorExecutor;

import java.util.Map;

class OAMediaExecutor extends NLCollectorExecutor {
    OAMediaExecutor(NLOATracker tracker) {
        super(tracker);
    }

    @Override
    public void trackComplete(Map<String, Object> params) {
        super.trackComplete(params);
        trackMediaByJS(params);
    }

    @Override
    public void trackPause(Map<String, Object> params) {
        super.trackPause(params);
        trackMediaByJS(params);
    }

    @Override
    public void trackPrepared(String videoName, long duration, Map<String, Object> params) {
        super.trackPrepared(videoName, duration, params);
        trackMediaByJS(params);
    }

    @Override
    public void trackSessionStart(NLTrackingMediaParams type, NLPlayerInfoProvider trackerInfo, Map<String, Object> params) {
        super.trackSessionStart(type, trackerInfo, params);
    }

    /**
     * Does nothing when checkCollectData rejects the params. Otherwise it tags the caller's map in
     * place and hands it to the tracker for JS dispatch.
     */
    @Override
    protected void trackMediaByJS(Map<String, Object> params) {
        if (!checkCollectData(params)) {
            return;
        }
        params.put("_mediaTrackType", "MEDIA_BASE");
        mTracker.dispatchJSTrackMedia(params);
    }
}
