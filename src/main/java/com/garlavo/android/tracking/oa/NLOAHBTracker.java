/*
 * Companion tracker that shares js/oa.js with NLOATracker and exists only to supply a heartbeat
 * media executor. It returns an OAHBMediaExecutor when a heartbeat server was given and the
 * script's OA_TRACK_TYPE setting contains "MEDIA_PLUGIN", and otherwise returns none. JavaScript
 * results and direct track calls are ignored.
 */
package com.garlavo.android.tracking.oa;

import android.content.Context;
import android.text.TextUtils;

import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.tracker.JSRequest;
import com.garlavo.android.tracking.core.tracker.NLCollectorExecutor;
import com.garlavo.android.tracking.core.tracker.NLCommonTracker;

import java.util.Map;

class NLOAHBTracker extends NLCommonTracker {

    private String mHeartbeatServer;

    public NLOAHBTracker(Context context, String heartbeatServer) {
        super(context);
        mHeartbeatServer = heartbeatServer;
    }

    @Override
    public String getDefaultId() {
        return "nl.lib.tracker.oa_hb";
    }

    @Override
    public String getJsPath() {
        return "js/oa.js";
    }

    @Override
    public NLCollectorExecutor newCollectorExecutor() {
        String trackType = getJSSettings().get("OA_TRACK_TYPE");
        if (!TextUtils.isEmpty(trackType) && !TextUtils.isEmpty(mHeartbeatServer) && trackType.contains("MEDIA_PLUGIN")) {
            return new OAHBMediaExecutor(this, mHeartbeatServer);
        }
        return null;
    }

    @Override
    public void onJSResult(JSRequest request, Map<String, String> result) {

    }

    @Override
    public void track(NLTrackingBasicParams params) {

    }
}
