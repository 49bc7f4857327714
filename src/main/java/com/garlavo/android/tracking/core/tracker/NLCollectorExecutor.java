/*
 * Base behaviour for one tracking back end that turns playback events into heartbeat and
 * progress-percentage reports sent through its NLCommonTracker. Settings are read once from the
 * tracker at construction. trackPrepared starts a TrackingTimer whose onInterval callbacks produce
 * heartbeats, and for non-live streams it also starts a 500 ms Handler loop that samples the
 * player position for percentage milestones. Pause, resume, reset, completion, error and session
 * end pause or stop these, and seeks go to the percentage helper. Both report kinds take a fresh
 * snapshot from the shared collector, tag it with _mediaAction, and are sent only when
 * checkCollectData passes.
 */
package com.garlavo.android.tracking.core.tracker;

import android.os.Handler;
import android.os.Message;

import com.garlavo.android.tracking.core.NLPlayerInfoProvider;
import com.garlavo.android.tracking.core.assist.BaseMediaCollector;
import com.garlavo.android.tracking.core.assist.TrackingTimer;
import com.garlavo.android.tracking.core.assist.VideoPCTHelper;
import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams;

import java.util.HashMap;
import java.util.Map;

public class NLCollectorExecutor implements TrackingTimer.TimerEventCallBack {
    private static final long VIDEO_POSITION_UPDATE_INTERVAL = 500;
    private static final int VIDEO_POSITION_UPDATE_MESSAGE = 1;

    /**
     * Built with no Looper argument, so it runs on the Looper of the thread that creates the
     * executor. Each handled update message queues the next one, so the loop keeps running until
     * removeMessages cancels the pending message.
     */
    private final Handler mHandler =
            new Handler(
                    new Handler.Callback() {

                        @Override
                        public boolean handleMessage(Message msg) {
                            if (msg.what == VIDEO_POSITION_UPDATE_MESSAGE) {
                                onUpdate();
                                mHandler.sendEmptyMessageDelayed(
                                        VIDEO_POSITION_UPDATE_MESSAGE, VIDEO_POSITION_UPDATE_INTERVAL);
                                return true;
                            }
                            return false;
                        }
                    });
    protected final String mTag;
    protected NLCommonTracker mTracker;
    /**
     * Read once in the constructor; while the tracker has no dispatcher this is an empty map, and
     * every get on it returns null.
     */
    protected Map<String, String> mJSSettings;

    private long mStreamLength;
    private String mStreamType;

    protected BaseMediaCollector mCollector;
    protected NLPlayerInfoProvider mProvider;

    private VideoPCTHelper mVideoHelper;
    private TrackingTimer mTimer;

    public NLCollectorExecutor(final NLCommonTracker tracker) {
        mTracker = tracker;
        mTag = getClass().getSimpleName();
        mJSSettings = mTracker.getJSSettings();
        mTimer = new TrackingTimer(this, mTag);
        mVideoHelper =
                new VideoPCTHelper(
                        mJSSettings.get("VOD_MILESTONES"), overSeekMilestoneSupported());
    }

    private void onUpdate() {
        // Live streams get no percentage reports. The position comes from mProvider, which is set
        // in trackSessionStart.
        if (!NLTrackerUtil.NLTrackerParamUtil.isLive(mStreamType) && mCollector != null) {
            long currVideoPos = mProvider.getCurrentPosition();
            int pct = mVideoHelper.update(currVideoPos, mStreamLength);
            // A value of -1 from the helper means there is no milestone to report at this
            // position.
            if (pct != -1) {
                Map<String, Object> params = mCollector.collect();
                params.put("_mediaAction", "PCT");
                params.put("_pctValue", pct);
                NLTrackerLog.d(mTag, "trackVideoPCT:" + pct);
                trackVideoPCT(pct, params);
            }
        }
    }

    private boolean overSeekMilestoneSupported() {
        // Boolean.parseBoolean is true only for the text "true", ignoring case, so a missing
        // setting (null) turns over-seek milestones off.
        return Boolean.parseBoolean(mJSSettings.get("OVER_SEEK_MILESTONE"));
    }

    protected boolean checkCollectData(Map<String, Object> params) {
        // Reports are dropped when the tracker has no dispatcher, or when the map is null or
        // empty.
        return mTracker != null && mTracker.isEnabled() && params != null && !params.isEmpty();
    }

    protected boolean checkMedia(Map<String, String> jsSettings, Map<String, Object> params) {
        return NLTrackerUtil.NLTrackerParamUtil.checkParamsMapValid(mTag, mTag, jsSettings, params);
    }

    @Override
    public void onInterval(int value) {
        // Heartbeats are sent only while the collector reports playing, so timer ticks that arrive
        // at any other time produce nothing.
        if (mCollector != null && mCollector.isInPlaying()) {
            Map<String, Object> params = mCollector.collect();
            params.put("_mediaAction", "HEARTBEAT");
            params.put("_heartbeatValue", String.valueOf(value));
            NLTrackerLog.d(mTag, "trackVideoHB");
            trackVideoHB(params);
        }
    }

    /**
     * The center passes its collector here when the executor is added and null when it is removed;
     * this base version holds nothing to hand back.
     */
    public Map<String, Object> setMediaCollector(final BaseMediaCollector collector) {
        mCollector = collector;
        return null;
    }

    public void trackBitrateChanged(int bitRateKbps, Map<String, Object> params) {}

    public void trackBufferComplete(long bufferLength, Map<String, Object> params) {}

    public void trackBufferStart( Map<String, Object> params) {}

    public void trackComplete( Map<String, Object> params) {
        mHandler.removeMessages(VIDEO_POSITION_UPDATE_MESSAGE);
        mTimer.stop();
    }

    public void trackError(String errorCode, String errorMessage, Map<String, Object> params) {
        mHandler.removeMessages(VIDEO_POSITION_UPDATE_MESSAGE);
        mTimer.stop();
    }

    protected void trackMediaByJS( Map<String, Object> params) {
        if (!checkCollectData(params)) {
            return;
        }
        mTracker.dispatchJSTrackMedia(params);
    }

    public void trackMediaEvent(NLTrackingBasicParams params,  Map<String, Object> extra) {}

    public void trackPause( Map<String, Object> params) {
        mTimer.pause();
    }

    public void trackPrepared(String streamType, long streamLength, Map<String, Object> params) {
        mStreamType = streamType;
        mStreamLength = streamLength;
        if (!NLTrackerUtil.NLTrackerParamUtil.isLive(mStreamType)) {
            // Removing any pending update first stops a repeated prepare from running a second
            // loop beside the first.
            mHandler.removeMessages(VIDEO_POSITION_UPDATE_MESSAGE);
            mHandler.sendEmptyMessage(VIDEO_POSITION_UPDATE_MESSAGE);
        }
        // The duration setting chosen by stream kind and the TIME_INTERVAL setting are passed to
        // the timer, and the interval it returns is written into this executor's own copy of the
        // params.
        int interval =
                mTimer.start(
                        NLTrackerUtil.NLTrackerParamUtil.isLive(mStreamType)
                                ? mJSSettings.get("LIVE_DURATION")
                                : mJSSettings.get("VOD_DURATION"),
                        mJSSettings.get("TIME_INTERVAL"));
        if (params != null) {
            params.put("_heartbeatValue", String.valueOf(interval));
        }
    }

    public void trackReset(Map<String, Object> params) {
        mHandler.removeMessages(VIDEO_POSITION_UPDATE_MESSAGE);
        mTimer.pause();
    }

    public void trackResume( Map<String, Object> params) {
        mTimer.resume();
    }

    public void trackSeekCompleted(Map<String, Object> params) {
        mVideoHelper.seekCompleted(mStreamLength);
    }

    public void trackSeekStart(long position, Map<String, Object> params) {
        mVideoHelper.seek(position);
    }

    public void trackSessionEnd(Map<String, Object> params) {
        mHandler.removeMessages(VIDEO_POSITION_UPDATE_MESSAGE);
        mTimer.stop();
    }

    public void trackSessionStart(NLTrackingMediaParams params, NLPlayerInfoProvider provider, Map<String, Object> extra) {
        // onUpdate reads the playback position from this provider.
        mProvider = provider;
        mVideoHelper.reset();
    }

    public void trackVideoHB(Map<String, Object> params) {
        trackMediaByJS(params);
    }

    public void trackVideoPCT( int percent,  Map<String, Object> params) {
        trackMediaByJS(params);
    }

    public void trackWarning(String warning, Map<String, Object> params) {}
}
