/*
 * Adapts one media playback session to QoS reporting. Session start sends a VIDEO START and a
 * METADATA event straight to the JS layer, and starts a one-second timer that forwards warnings
 * collected in QosWarning. Other media events go through trackMediaByJS, which merges the QoS
 * config params and adds the session ID and the tracker's current message ID. It also attaches CDN
 * byte counts and buffer time as post params, which the tracker merges into the JS result before
 * posting. mHasTrackStopEvent keeps a completion from being reported twice when the session ends.
 */
package com.garlavo.android.tracking.qos;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.garlavo.android.tracking.core.NLPlayerInfoProvider;
import com.garlavo.android.tracking.core.assist.BaseMediaCollector;
import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams;
import com.garlavo.android.tracking.core.tracker.JSRequest;
import com.garlavo.android.tracking.core.tracker.NLCollectorExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

class QoSMediaExecutor extends NLCollectorExecutor {

    private final Context mApplicationContext;
    /**
     * Read once at construction, so config changes made later do not reach this executor.
     */
    private Map<String, Object> mQoSConfigParams;

    /**
     * Set once a completion is sent and cleared by trackPrepared and trackSessionStart; it stops
     * trackSessionEnd from sending a second stop.
     */
    private boolean mHasTrackStopEvent = false;
    private boolean mPrepared = false;
    private QosWarning mQosWarning;
    private Timer mTimer;
    private final NLQoSTracker mQoSTracker;

    QoSMediaExecutor(NLQoSTracker tracker) {
        super(tracker);

        this.mQoSTracker = tracker;
        this.mApplicationContext = mQoSTracker.getAppContext();
        this.mQoSConfigParams = mQoSTracker.getConfig().getTrackingBasicParams();
        this.mQosWarning = new QosWarning();
        this.mTimer = new Timer();
    }

    private Map<String, Object> appendQoSConfig(Map<String, Object> params) {
        ArrayMap<String, Object> array = new ArrayMap<>();
        array.putAll(mQoSConfigParams);
        // Caller params are put last, so they override config values with the same key.
        array.putAll(params);
        return array;
    }

    private HashMap<String, String> buildPostParams() {

        // The CDN byte map becomes the result, and bufferTime is added to it when non-empty.
        HashMap<String, String> result = mCollector.getCNDBytes();

        String bufferTime = mCollector.getBufferTime();
        if (!TextUtils.isEmpty(bufferTime)) {
            result.put("bufferTime", bufferTime);
        }

        return result;
    }

    private void trackVideoMetadata(HashMap<String, Object> params) {

        if (!checkCollectData(params)) {
            // 如果有缺省参数, 不发送视频元数据
            return;
        }

        NLTrackingBasicParams mediaParams = new NLTrackingBasicParams(mQoSConfigParams);
        mediaParams.putAll(params);
        mediaParams.put("_sessionID",
            QoSUtil.getSessionID(mApplicationContext, false));
        mediaParams.put("_trackType", "VIDEO");
        mediaParams.put("_trackCategory", "METADATA");
        // Explicit nulls override any action values carried in the caller's params, so this event
        // is read as metadata only.
        mediaParams.put("_trackAction", null);
        mediaParams.put("_mediaAction", null);

        mTracker.dispatchJSTrack(mediaParams.toMap());
    }

    private void trackVideoStart(HashMap<String, Object> params) {

        if (!checkCollectData(params)) {
            // 如果有缺省参数, 不发送视频开始事件
            return;
        }

        NLTrackingBasicParams mediaParams = new NLTrackingBasicParams(mQoSConfigParams);
        mediaParams.putAll(params);
        mediaParams.put("_sessionID",
            QoSUtil.getSessionID(mApplicationContext, false));
        mediaParams.put("_trackType", "VIDEO");
        mediaParams.put("_trackCategory", null);
        mediaParams.put("_trackAction", "START");
        mediaParams.put("_mediaAction", null);

        mTracker.dispatchJSTrack(mediaParams.toMap());
    }

    @Override
    public Map<String, Object> setMediaCollector(BaseMediaCollector collector) {
        super.setMediaCollector(collector);
        return mQoSConfigParams;
    }

    @Override
    public void trackComplete(Map<String, Object> params) {
        super.trackComplete(params);
        if (!mHasTrackStopEvent) {
            mHasTrackStopEvent = true;
            // Only the first completion per session is sent, and it is sent on a copy of params.
            trackMediaByJS(new HashMap<>(params));
        }
    }

    @Override
    public void trackError(String description, String errorCode, Map<String, Object> params) {
        super.trackError(description, errorCode, params);
        // mPrepared tells QosWarning whether the error came after trackPrepared.
        mQosWarning.addError(mPrepared, description, errorCode, params);
    }

    @Override
    protected void trackMediaByJS(Map<String, Object> params) {

        if (!checkCollectData(params)) {
            // 如果缺少参数, 不调用 QoS
            return;
        }

        Map<String, Object> QoSConfigParams = appendQoSConfig(params);
        QoSConfigParams.put("_sessionID", QoSUtil.getSessionID(mApplicationContext, false));
        // The ID is the tracker's current count, which advances only when onJSResult sends a media
        // result.
        QoSConfigParams.put("_msgID", String.valueOf(mQoSTracker.mMediaMsgID));

        JSRequest request = mTracker.newJSTrackMedia(QoSConfigParams);
        // Post params ride along on the request and are merged into the JS result in onJSResult.
        request.postParams = buildPostParams();

        mTracker.dispatchJS(request);
    }

    @Override
    public void trackMediaEvent(NLTrackingBasicParams basicParams, Map<String, Object> params) {

        super.trackMediaEvent(basicParams, params);

        // Copy data from basic params again after the super call.
        params.putAll(basicParams.toMap());
        trackMediaByJS(params);
    }

    @Override
    public void trackPrepared(String contentId, long mediaDuration, Map<String, Object> params) {
        super.trackPrepared(contentId, mediaDuration, params);
        // A new prepare re-arms the completion guard.
        mHasTrackStopEvent = false;

        trackMediaByJS(new HashMap<>(params));

        // Set after the prepared event is sent, so errors reported from here on are recorded as
        // post-prepare.
        mPrepared = true;
    }

    @Override
    public void trackSessionEnd(Map<String, Object> params) {

        super.trackSessionEnd(params);
        if (!mHasTrackStopEvent) {
            // If a completion was already sent, session end sends nothing more; params are passed
            // on without copying.
            trackMediaByJS(params);
        }

        // Stops the warning task; a cancelled Timer accepts no further tasks.
        mTimer.cancel();
    }

    @Override
    public void trackSessionStart(NLTrackingMediaParams basicParams, NLPlayerInfoProvider provider,
        Map<String, Object> params) {

        super.trackSessionStart(basicParams, provider, params);
        mHasTrackStopEvent = false;

        // Both events share one copy of params, leaving the caller's map untouched.
        HashMap<String, Object> p = new HashMap<>(params);
        trackVideoStart(p);
        trackVideoMetadata(p);

        // Runs at once and then every 1000 ms. Exceptions are swallowed so that a failed send does
        // not end the Timer thread.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                List<Map<String, Object>> list = mQosWarning.getWarningList();
                if (list != null) {
                    try {
                        for (Map<String, Object> warning : list) {
                            trackMediaByJS(warning);
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        }, 0, 1000);
    }

    @Override
    public void trackWarning(String description, Map<String, Object> params) {
        super.trackWarning(description, params);
        mQosWarning.addWarning(description, params);
    }
}
