/*
 * Bridges player lifecycle callbacks to a MediaHeartbeat session, using the JS layer to supply the
 * heartbeat configuration and the video, chapter and ad metadata. trackSessionStart queues three
 * JS requests (INIT, START, CHAPTER_START), and their results come back through onJSResult. The
 * INIT result builds the heartbeat and its player delegate, and later results start the session, a
 * chapter or an ad break. Non-INIT results are ignored until an INIT result has created the
 * heartbeat, and each track* override forwards to it only when it exists. mLiveStream and the
 * startup time recorded in trackPrepared feed the delegate's playhead and QoS values.
 */
package com.garlavo.android.tracking.oa;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.adobe.primetime.va.plugins.videoplayer.ChapterInfo;
import com.adobe.primetime.va.plugins.videoplayer.VideoInfo;
import com.adobe.primetime.va.simple.MediaHeartbeat;
import com.adobe.primetime.va.simple.MediaHeartbeatConfig;
import com.adobe.primetime.va.simple.MediaObject;
import com.garlavo.android.tracking.core.NLPlayerInfoProvider;
import com.garlavo.android.tracking.core.NLTracking;
import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams;
import com.garlavo.android.tracking.core.tracker.JSDispatcher;
import com.garlavo.android.tracking.core.tracker.JSRequest;
import com.garlavo.android.tracking.core.tracker.NLCollectorExecutor;
import com.garlavo.android.tracking.core.tracker.NLTrackerUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class OAHBMediaExecutor extends NLCollectorExecutor implements JSDispatcher.JSResultDelivery {
    /**
     * Tracking server copied into every MediaHeartbeatConfig built from an INIT result.
     */
    private String mHeartbeatServer;
    /**
     * Stays null until an INIT result carries a non-empty channel; every forwarding method checks
     * it first.
     */
    private MediaHeartbeat mHeartbeat;
    /**
     * Read from the collector in trackPrepared; chooses how the delegate computes the playhead.
     */
    private boolean mLiveStream;
    private NLVideoPlayerPluginDelegate mPlayerPluginDelegate;
    /**
     * True only while the last CHAPTER_START result described a real chapter; trackComplete and
     * trackSessionEnd use it to close or skip that chapter.
     */
    private boolean mChapterEnabled;
    /**
     * Set by trackComplete and cleared by trackPrepared, so trackSessionEnd reports ChapterSkip
     * only for media that did not finish.
     */
    private boolean mTrackComplete = false;
    private static class ACTION {
        static String CHAPTER_START = "CHAPTER_START";
    }
    /**
     * Keys looked up in the JS result map for a START action.
     */
    private static class VIDEOINFO {
        static String VIDEO_ID = "videoInfo.videoId";
        static String NAME = "videoInfo.name";
        static String STREAM_TYPE = "videoInfo.streamType";
        static String PLAY_HEAD = "videoInfo.playhead";
        static String LENGTH = "videoInfo.length";
        static String PLAYER_NAME = "videoInfo.playerName";
    }

    /**
     * Keys looked up in the JS result map for a CHAPTER_START action.
     */
    private static class CHAPTERINFO {
        static String POSITION = "chapterInfo.position";
        static String START_TIME = "chapterInfo.startTime";
        static String NAME = "chapterInfo.name";
        static String LENGTH = "chapterInfo.length";
    }

    OAHBMediaExecutor(NLOAHBTracker tracker, String heartbeatServer) {
        super(tracker);
        this.mHeartbeatServer = heartbeatServer;
    }

    /**
     * Sends a track-media request at the priority JSRequest.newTrackMedia gives it; the result
     * returns to onJSResult.
     */
    void dispatchJSTrackMedia(Map<String, Object> param) {
        mTracker.dispatchJS(JSRequest.newTrackMedia(mTracker.getJsPath(), param, this));
    }

    /**
     * Same as dispatchJSTrackMedia, but the request reports priority 999 through
     * ImmediateJSRequest.
     */
    void dispatchJSTrackMediaImmediate(Map<String, Object> param) {
        ImmediateJSRequest mR = new ImmediateJSRequest(mTracker.getJsPath(), param, this);
        mTracker.dispatchJS(mR);
    }

    @Override
    protected void trackMediaByJS(Map<String, Object> params) {

    }

    @Override
    public void onJSResult(JSRequest request, Map<String, String> result) {
        if (request.isMedia() && request.params != null) {
            // String.valueOf turns a missing action into "null", which matches no branch below
            // except the AD check.
            String mediaAction = String.valueOf(request.params.get("_mediaAction"));
            if (TextUtils.equals("INIT", mediaAction)) {
                MediaHeartbeatConfig config = initMediaHearbeat(mProvider, result);
                // With no config (empty result or no channel), the heartbeat stays null and every
                // later event is dropped.
                if(config!=null) {
                    // The delegate is created together with the heartbeat because
                    // trackBitrateChanged and trackPrepared dereference it whenever mHeartbeat is
                    // non-null.
                    mPlayerPluginDelegate = new NLVideoPlayerPluginDelegate(mProvider);
                    mHeartbeat = new MediaHeartbeat(mPlayerPluginDelegate, config);
                }
            } else {
                if(mHeartbeat==null){
                    return;
                }
                // The AD type is tested before the action. Any AD result opens both an ad break
                // and an ad, and the matching completes are sent from trackMediaEvent.
                if(TextUtils.equals(String.valueOf(request.params.get("_mediaType")),"AD")){
                    if(result==null){
                        return;
                    }
                    // Missing positions and times become 0 through parse2Long and parse2Double,
                    // while a non-numeric value throws NumberFormatException.
                    MediaObject adBreakObject = MediaHeartbeat.createAdBreakObject(result.get("adBreakObj.name"),parse2Long(result.get("adBreakObj.adPosition")),parse2Double(result.get("adBreakObj.adStartTime")));
                    mHeartbeat.trackEvent(MediaHeartbeat.Event.AdBreakStart,adBreakObject,null);

                    MediaObject adObject = MediaHeartbeat.createAdObject(result.get("adObj.name"),result.get("adObj.adId"),parse2Long(result.get("adObj.position")),parse2Double(result.get("adObj.length")));
                    mHeartbeat.trackEvent(MediaHeartbeat.Event.AdStart,adObject,getAdMetadata(result));
                    return;
                }
                if (TextUtils.equals("START",mediaAction)) {
                    VideoInfo videoInfo = getVideoInfo(result);
                    if(videoInfo==null){
                        return;
                    }
                    MediaObject mediaObject = MediaHeartbeat.createMediaObject(videoInfo.name,videoInfo.id,videoInfo.length,videoInfo.streamType);
                    // The standard metadata travels on the media object itself, while the customer
                    // metadata goes in as the session's context data.
                    mediaObject.setValue("media_standard_content_metadata",getStandardMetadata(result));
                    mHeartbeat.trackSessionStart(mediaObject,getVideoMetadata(result));
                }else if (TextUtils.equals(ACTION.CHAPTER_START,mediaAction)){
                    ChapterInfo chapterInfo = getChapterInfo(result);
                    // A null ChapterInfo (an empty or EVENTUNDEFINED result) leaves chapters
                    // disabled for this session.
                    mChapterEnabled = chapterInfo!=null;
                    if(mChapterEnabled){
                        MediaObject chapterObject = MediaHeartbeat.createChapterObject(chapterInfo.name,chapterInfo.position,chapterInfo.length,chapterInfo.startTime);
                        mHeartbeat.trackEvent(MediaHeartbeat.Event.ChapterStart,chapterObject,getChapterMetadata(result));
                    }
                }
            }
        }
    }

    @Override
    public void trackBitrateChanged(int bitrate, Map<String, Object> params) {
        super.trackBitrateChanged(bitrate, params);
        if(mHeartbeat!=null){
            // The QoS object reflects the player's bitrate and dropped frames at the moment of the
            // change.
            MediaObject qoSObject = mPlayerPluginDelegate.getQoSObject();
            mHeartbeat.trackEvent(MediaHeartbeat.Event.BitrateChange,qoSObject,null);
        }
    }

    @Override
    public void trackBufferComplete(long bufferPosition, Map<String, Object> params) {
        super.trackBufferComplete(bufferPosition, params);
        if(mHeartbeat!=null) {
            mHeartbeat.trackEvent(MediaHeartbeat.Event.BufferComplete,null,null);
        }
    }

    @Override
    public void trackBufferStart(Map<String, Object> params) {
        super.trackBufferStart(params);
        if(mHeartbeat!=null) {
            mHeartbeat.trackEvent(MediaHeartbeat.Event.BufferStart,null,null);
        }
    }

    @Override
    public void trackComplete(Map<String, Object> params) {
        super.trackComplete(params);
        if(mHeartbeat!=null) {
            // The chapter is closed before the content, so ChapterComplete precedes trackComplete.
            if (mChapterEnabled) {
                mHeartbeat.trackEvent(MediaHeartbeat.Event.ChapterComplete,null, null);
            }
            mHeartbeat.trackComplete();
        }
        // Set even without a heartbeat, so a later trackSessionEnd never reports ChapterSkip for
        // finished media.
        mTrackComplete = true;
    }

    @Override
    public void trackError(String errorId, String errorInfo, Map<String, Object> params) {
        super.trackError(errorId, errorInfo, params);
        if (mHeartbeat != null) {
            // When both parts are empty a fixed "error" id is sent. Otherwise they are joined with
            // a pipe, and a null part prints as text, e.g. errorId "E1" and errorInfo null give
            // "E1|null".
            if (TextUtils.isEmpty(errorId) && TextUtils.isEmpty(errorInfo)) {
                mHeartbeat.trackError("error");
            } else {
                mHeartbeat.trackError(errorId + "|" + errorInfo);
            }
        }
    }

    @Override
    public void trackMediaEvent(NLTrackingBasicParams params, Map<String, Object> urlParams) {
        super.trackMediaEvent(params, urlParams);
        if(mHeartbeat!=null){
            // Only ad events are handled here. The caller's urlParams map is filled with the event
            // params and reused as the JS request body.
            if(TextUtils.equals(params.getString("_mediaType"),"AD")){
                urlParams.putAll(params.toMap());
                if (TextUtils.equals(params.getString("_mediaAction"), "START")) {
                    // A START does not reach the heartbeat directly; the immediate JS request's AD
                    // result in onJSResult opens the break and the ad.
                    urlParams.put("_mediaTrackType", "MEDIA_PLUGIN");
                    dispatchJSTrackMediaImmediate(urlParams);
                }else if (TextUtils.equals(params.getString("_mediaAction"), "COMPLETE")) {
                    // Closes the ad before its break, mirroring the start order in onJSResult.
                    mHeartbeat.trackEvent(MediaHeartbeat.Event.AdComplete,null,null);
                    mHeartbeat.trackEvent(MediaHeartbeat.Event.AdBreakComplete,null,null);
                }
            }
        }
    }

    @Override
    public void trackPause(Map<String, Object> params) {
        super.trackPause(params);
        if(mHeartbeat!=null){
            mHeartbeat.trackPause();
        }
    }

    @Override
    public void trackPrepared(String videoName, long duration, Map<String, Object> params) {
        super.trackPrepared(videoName, duration, params);
        // Read before the delegate's next playhead query and reset per media, so a new item starts
        // uncompleted.
        mLiveStream = mCollector.isLiveStream();
        mTrackComplete = false;
        if(mHeartbeat!=null) {
            // Also stamps the prepare time that live-stream playheads are measured from.
            mPlayerPluginDelegate.setStartupTime((int) mCollector.getStartupTime());
        }
    }

    @Override
    public void trackReset(Map<String, Object> params) {
        super.trackReset(params);
        if(mHeartbeat!=null) {
            // A reset is reported as a pause, leaving the session open.
            mHeartbeat.trackPause();
        }
    }

    @Override
    public void trackResume(Map<String, Object> params) {
        super.trackResume(params);
        if(mHeartbeat!=null) {
            mHeartbeat.trackPlay();
        }
    }

    @Override
    public void trackSeekCompleted(Map<String, Object> params) {
        super.trackSeekCompleted(params);
        if(mHeartbeat!=null) {
            mHeartbeat.trackEvent(MediaHeartbeat.Event.SeekComplete,null,null);
        }
    }

    @Override
    public void trackSeekStart(long toPositionTimestamp, Map<String, Object> params) {
        super.trackSeekStart(toPositionTimestamp, params);
        if(mHeartbeat!=null) {
            mHeartbeat.trackEvent(MediaHeartbeat.Event.SeekStart,null,null);
        }
    }

    @Override
    public void trackSessionEnd(Map<String, Object> params) {
        super.trackSessionEnd(params);
        if(mHeartbeat!=null) {
            // A chapter that was opened but never completed is reported as skipped before the
            // session ends.
            if (mChapterEnabled && !mTrackComplete) {
                mHeartbeat.trackEvent(MediaHeartbeat.Event.ChapterSkip,null, null);
            }
            mHeartbeat.trackSessionEnd();
        }
    }

    @Override
    public void trackSessionStart(NLTrackingMediaParams type, NLPlayerInfoProvider trackerInfo, Map<String, Object> params) {
        super.trackSessionStart(type, trackerInfo, params);
        // Writes the track type into the caller's map, so all three copies below carry it.
        params.put("_mediaTrackType", "MEDIA_PLUGIN");
        // Each action gets its own copy because requests keep their param maps until the JS result
        // arrives.
        Map<String, Object> initParams = new ArrayMap<>();
        initParams.putAll(params);
        initParams.put("_mediaAction", "INIT");
        // INIT and START use immediate requests, while CHAPTER_START below goes at the default
        // priority.
        dispatchJSTrackMediaImmediate(initParams);

        Map<String, Object> startParams = new ArrayMap<>();
        startParams.putAll(params);
        startParams.put("_mediaAction", "START");
        dispatchJSTrackMediaImmediate(startParams);

        Map<String, Object> chapterParams = new ArrayMap<>();
        chapterParams.putAll(params);
        chapterParams.put("_mediaAction", ACTION.CHAPTER_START);
        dispatchJSTrackMedia(chapterParams);
    }

    /**
     * Strips the prefix from matching keys, e.g. "videoCustomerMetadata.genre" becomes "genre".
     * Returns null when nothing matches.
     */
    private HashMap<String, String> getVideoMetadata(Map<String, String> result) {
        HashMap<String, String> metadata = null;
        if (result!=null && result.size() > 0) {
            Set<String> keySet = result.keySet();
            for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                if (key.startsWith("videoCustomerMetadata.")) {
                    if (metadata == null) {
                        metadata = new HashMap<>();
                    }
                    metadata.put(key.substring("videoCustomerMetadata.".length()), result.get(key));
                }
            }
        }
        return metadata;
    }

    private VideoInfo getVideoInfo(Map<String, String> result) {
        VideoInfo videoInfo = null;
        // Any non-empty result yields a VideoInfo; missing strings stay null and missing numbers
        // become 0.0.
        if (result!=null && result.size() > 0) {
            videoInfo = new VideoInfo();
            videoInfo.id = result.get(VIDEOINFO.VIDEO_ID);
            videoInfo.name = result.get(VIDEOINFO.NAME);
            videoInfo.streamType = result.get(VIDEOINFO.STREAM_TYPE);
            videoInfo.playhead = parse2Double(result.get(VIDEOINFO.PLAY_HEAD));
            videoInfo.length = parse2Double(result.get(VIDEOINFO.LENGTH));
            videoInfo.playerName = result.get(VIDEOINFO.PLAYER_NAME);
        }
        return videoInfo;
    }

    private ChapterInfo getChapterInfo(Map<String, String> result) {
        ChapterInfo chapterInfo = null;
        if (result!=null && result.size() > 0) {
            // A two-entry result whose errorCode is EVENTUNDEFINED means no chapter is defined, so
            // null is returned.
            if(result.size()==2){
                String errorCode = result.get("errorCode");
                if(!TextUtils.isEmpty(errorCode) && errorCode.equals("EVENTUNDEFINED")){
                    return null;
                }
            }
            chapterInfo = new ChapterInfo();
            chapterInfo.name = result.get(CHAPTERINFO.NAME);
            chapterInfo.startTime = parse2Double(result.get(CHAPTERINFO.START_TIME));
            chapterInfo.position = parse2Long(result.get(CHAPTERINFO.POSITION));
            chapterInfo.length = parse2Double(result.get(CHAPTERINFO.LENGTH));
        }
        return chapterInfo;
    }

    private HashMap<String, String> getChapterMetadata(Map<String, String> result) {
        HashMap<String, String> metadata = null;
        if (result!=null && result.size() > 0) {
            // Uses the same EVENTUNDEFINED check as getChapterInfo, so an undefined chapter yields
            // no metadata.
            if(result.size()==2){
                String errorCode = result.get("errorCode");
                if(!TextUtils.isEmpty(errorCode) && errorCode.equals("EVENTUNDEFINED")){
                    return null;
                }
            }
            Set<String> keySet = result.keySet();
            for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                if (key.startsWith("chapterMetadata.")) {
                    if (metadata == null) {
                        metadata = new HashMap<>();
                    }
                    metadata.put(key.substring("chapterMetadata.".length()), result.get(key));
                }
            }
        }
        return metadata;
    }
    /**
     * Collects "videoMetadata." keys with the prefix stripped, and returns null when none are
     * present.
     */
    private HashMap<String, String> getStandardMetadata(Map<String, String> result) {
        HashMap<String, String> metadata = null;
        if (result!=null && result.size() > 0) {
            Set<String> keySet = result.keySet();
            for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                if (key.startsWith("videoMetadata.")) {
                    if (metadata == null) {
                        metadata = new HashMap<>();
                    }
                    metadata.put(key.substring("videoMetadata.".length()), result.get(key));
                }
            }
        }
        return metadata;
    }

    /**
     * Keeps only keys under the full ad prefix, e.g. "standardAdMetadata.a.media.ad.advertiser"
     * becomes "advertiser".
     */
    private HashMap<String, String> getAdMetadata(Map<String, String> result) {
        HashMap<String, String> metadata = null;
        if (result!=null && result.size() > 0) {
            Set<String> keySet = result.keySet();
            for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                if (key.startsWith("standardAdMetadata.a.media.ad.")) {
                    if (metadata == null) {
                        metadata = new HashMap<>();
                    }
                    metadata.put(key.substring("standardAdMetadata.a.media.ad.".length()), result.get(key));
                }
            }
        }
        return metadata;
    }

    /**
     * Null or empty gives 0.0; any other non-numeric text throws NumberFormatException.
     */
    private static Double parse2Double(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0.0;
        }
        return Double.valueOf(value);
    }

    /**
     * Null or empty gives 0; any other non-numeric text throws NumberFormatException.
     */
    private static Long parse2Long(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        return Long.valueOf(value);
    }

    private MediaHeartbeatConfig initMediaHearbeat(NLPlayerInfoProvider mediaPlayer, Map<String, String> result) {
        // An empty result or a missing "aaPlugin.channel" returns null, and the caller then leaves
        // the heartbeat uncreated.
        if(result==null||result.isEmpty()){
            return null;
        }
        String channel = result.get("aaPlugin.channel");
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        String playerName = result.get("playerName");
        String ovp = result.get("ovp");
        // parseBoolean is true only for "true" in any letter case; a missing key gives false.
        boolean ssl = Boolean.parseBoolean(result.get("ssl"));
        MediaHeartbeatConfig config = new MediaHeartbeatConfig();
        config.trackingServer = mHeartbeatServer;
        config.channel = channel;
        config.appVersion = NLTrackerUtil.getAppVersionName(mTracker.getAppContext());
        config.ovp = ovp;
        config.playerName = playerName;
        config.ssl = ssl;
        // Debug logging follows the global NLTracking debug mode when the config is built.
        config.debugLogging = NLTracking.getInstance().isDebugMode();
        return config;
    }

    /**
     * Supplies the heartbeat with playhead and QoS values read from the player, plus the startup
     * timing recorded in trackPrepared.
     */
    private class NLVideoPlayerPluginDelegate implements MediaHeartbeat.MediaHeartbeatDelegate {

        private NLPlayerInfoProvider mMediaPlayer;

        /**
         * SystemClock.uptimeMillis() at the last setStartupTime; the origin for live playheads.
         */
        private long mPrepareMediaTimestamp;
        private int mStartupTime = 0;

        NLVideoPlayerPluginDelegate(NLPlayerInfoProvider mediaPlayer) {
            this.mMediaPlayer = mediaPlayer;
        }

        @Override
        public Double getCurrentPlaybackTime() {
            if(mLiveStream){
                 // Integer division happens before the cast, so whole seconds are reported, e.g.
                 // 2500 ms since prepare gives 2.0.
                 return (double)((SystemClock.uptimeMillis()- mPrepareMediaTimestamp)/1000L);
            }else{
                return (double)(mMediaPlayer.getCurrentPosition()/1000L);
            }
        }

        @Override
        public MediaObject getQoSObject() {
            // The startup time is divided by 1000 and fps is always reported as 0.
            return MediaHeartbeat.createQoSObject((long) mMediaPlayer.getCurrentBitrate(),mStartupTime/1000.0,0d,(long) mMediaPlayer.getDropFrameCount());
        }

        void setStartupTime(int startupTime){
            this.mStartupTime = startupTime;
            mPrepareMediaTimestamp = SystemClock.uptimeMillis();
        }
    }
    /**
     * Media request that only changes the reported priority; the constructor's first argument is
     * passed to JSRequest as given.
     */
    private static class ImmediateJSRequest extends JSRequest {

        ImmediateJSRequest(String jsPath, Map<String, Object> params, JSDispatcher.JSResultDelivery delivery) {
            super(1, jsPath, params, delivery);
        }

        @Override
        protected int getPriority() {
            return 999;
        }
    }
}
