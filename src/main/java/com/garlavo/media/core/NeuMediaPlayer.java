/*
 * Wraps a native playback engine, addressed through mNativeContext, and pairs it with Java audio
 * and video players that receive the samples the native side pushes up through the sample
 * handlers. Native and player events enter through onEventHandler. Most are posted as
 * EventHandlerRunnable instances onto mHandler, whose thread updates cached state and calls the
 * registered listeners; closed caption text and render callbacks go out directly on the calling
 * thread instead. Completion fires once both the audio and video end-of-stream flags are set, and
 * seekTo resets those flags. Error events are held in mErrorMessage while a NeuMediaPlayerThread
 * watches the buffer, and are delivered once the buffer is empty.
 */
package com.garlavo.media.core;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.garlavo.media.core.drm.DrmInitData;
import com.garlavo.media.core.drm.KeysExpiredException;
import com.garlavo.media.core.drm.MediaDrmCallback;
import com.garlavo.media.core.drm.StreamingDrmSessionManager;
import com.garlavo.media.core.drm.UnsupportedDrmException;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides wrapping the native player, the class is the listener for its own audio and video
 * players and for the DRM session manager, so their callbacks arrive in the on... methods further
 * down.
 */
@Instrumented
public class NeuMediaPlayer extends LibNeuPlayer implements NeuAudioPlayer.OnNeuAudioPlayerListener,
        NeuVideoPlayer.OnNeuVideoPlayerListener,
        StreamingDrmSessionManager.EventListener {
    public static final String TAG = "NeuMediaPlayer";

    /**
     * Called on mHandler's thread when the native prepared event arrives; prepareAsync itself only
     * starts native preparation and does not call this.
     */
    public interface OnPreparedListener {
        void onPrepared(NeuMediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(NeuMediaPlayer mp, int percent);
    }

    /**
     * Every onError call in this class passes category 4. The message is often a JSON string
     * holding the same code and a text, built with the instrumentation toString helper. onWarning
     * carries the message value of the warning events.
     */
    public interface OnErrorListener {
        boolean onError(NeuMediaPlayer mp, int category, int code, String message);

        boolean onWarning(NeuMediaPlayer mp, String message);

        boolean onDownloadError(NeuMediaPlayer mp, DataType.DownloadError error);
    }

    /**
     * onDrmLicenseSuccess is sent from onDrmKeysLoaded with a fixed text rather than any session
     * data.
     */
    public interface OnDrmLicenseListener {
        void onDrmLicenseSuccess(NeuMediaPlayer mp, String message);

        void onDrmLicenseFailed(NeuMediaPlayer mp, int category, int code, String message);
    }
    /**
     * bitrateId is -1 when the event carries no bitrateId value.
     */
    public interface OnBitrateChangedListener {
        void onBitrateChanged(NeuMediaPlayer mp, int bitrateId);
    }
    /**
     * The range passed is the player's shared mSeekRange object, already divided by 1000, so its
     * contents change on later events and getSeekRange calls.
     */
    public interface OnSeekRangeChangedListener {
        void onSeekRangeChanged(NeuMediaPlayer mp, DataType.SeekRange seekRange);
    }

    /**
     * actualPosition is the event's raw value, not scaled, or -1 when absent; any closed caption
     * text listener is reset just before this is called.
     */
    public interface OnSeekCompleteListener {
        void onSeekComplete(NeuMediaPlayer mp, long actualPosition);
    }

    /**
     * The single-flag overload reports the hasClosedCaption value; the channel overload reports a
     * channel with its text flag. One detected event can trigger both.
     */
    public interface OnClosedCaptionDetectedListener {
        void onClosedCaptionDetected(NeuMediaPlayer mp, boolean hasClosedCaption);

        void onClosedCaptionDetected(NeuMediaPlayer mp, int channel, boolean text);
    }

    /**
     * onClosedCaptionText runs on the thread that delivered the native event, not on mHandler,
     * with the timestamp divided by 1000; onClosedCaptionReset runs when a seek completes.
     */
    public interface OnClosedCaptionTextListener {
        void onClosedCaptionReset(NeuMediaPlayer mp);

        void onClosedCaptionText(NeuMediaPlayer mp, int id, long pts, String text);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(NeuMediaPlayer mp, int width, int height);
    }

    public interface OnCompletionListener {
        void onCompletion(NeuMediaPlayer mp);
    }

    /**
     * pts is the event's dts divided by 1000, and data is the hex payload decoded to bytes, with
     * dataLength equal to that array's length.
     */
    public interface OnID3DataStreamListener {
        void onID3DataStream(NeuMediaPlayer mp, long pts, long sequence, byte[] data, int dataLength);
    }

    public interface OnCueInOutListener {
        void onCueInOut(NeuMediaPlayer mp, byte[] data, int dataLength);
    }

    /**
     * Called directly from onSubtitleRenderHandler without posting to mHandler, with pts and
     * duration divided by 1000.
     */
    public interface OnSubtitleStreamDataListener {
        void onSubtitleStreamData(NeuMediaPlayer mp, int trackId, int sequenceIndex, long pts, long duration, int x, int y, int width, int height, byte[] data, int dataLength);
    }

    /**
     * onBufferFinish receives the event's BufferTimeMs value, or 0 when the event lacks it.
     */
    public interface OnBufferTimeListener {
        void onBufferStart();

        void onBufferFinish(long timeMs);
    }

    public interface OnDoubleClickManagerListener {
        void onID3DataStream(byte[] data, int dataLength);

        void onUnknownTag(DataType.UnKnownTag tag);
    }

    public interface OnCodecInformationListener {
        void onCodecInformationReady(NeuMediaPlayer mp);
    }

    /**
     * Called directly from the render handlers on whichever thread invokes them, with no posting
     * to mHandler, so listeners must handle their own threading.
     */
    public interface OnRenderListener {
        void onVideoRender(NeuMediaPlayer mp, long presentationTimeUs, int width, int height, int format, int[] byteBuffer);

        void onAudioRender(NeuMediaPlayer mp, long presentationTimeUs, int sampleRate, int channelCount, byte[] byteBuffer);
    }

    /**
     * Handle to the native player created in the constructor; every jni call takes it, and release
     * sets it back to 0.
     */
    private long mNativeContext = 0;
    private NeuVideoPlayer mVideoPlayer = null;
    private NeuAudioPlayer mAudioPlayer = null;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the player, so
     * every posted EventHandlerRunnable runs there; the same handler is given to the audio and
     * video players.
     */
    private Handler mHandler = new Handler();

    /**
     * Target of video output; initVideoPlayer returns early without it, so a video decoder is only
     * initialised once a surface has been set.
     */
    private Surface mSurface = null;

    private OnPreparedListener mPreparedListener = null;
    private OnBufferingUpdateListener mBufferingUpdateListener = null;
    private OnErrorListener mErrorListener = null;
    private OnDrmLicenseListener mDrmLicenseListener = null;
    private OnBitrateChangedListener mBitrateChangedListener = null;
    private OnSeekRangeChangedListener mSeekRangeChangedListener = null;
    private OnSeekCompleteListener mSeekCompleteListener = null;
    private OnClosedCaptionDetectedListener mClosedCaptionDetectedListener = null;
    private OnClosedCaptionTextListener mClosedCaptionTextListener = null;
    private OnVideoSizeChangedListener mVideoSizeChangedListener = null;
    private OnCompletionListener mCompletionListener = null;
    private OnID3DataStreamListener mID3DataStreamListener = null;
    private OnCueInOutListener mCueInOutListener = null;
    private NeuPlayer.OnUnKnownTagListener mUnKnownTagListener = null;
    private OnSubtitleStreamDataListener mSubtitleStreamDataListener = null;
    private OnBufferTimeListener mBufferTimeListener = null;
    private OnCodecInformationListener mCodecInformationListener = null;
    private OnRenderListener mRenderListener = null;

    // These fields are cache as NeuVideoPlayer may NOT have updated yet
    private DataType.SeekRange mSeekRange = new DataType.SeekRange(0L, 0L);
    /**
     * Set by prepareAsync and cleared by stop; setDisplay and setSurface rebuild the video decoder
     * only while it is true.
     */
    private boolean mIsPrepared = false;
    /**
     * Filled from video size changed events; getVideoSize asks native only when no Java video
     * player exists.
     */
    private DataType.VideoSize mVideoSize = new DataType.VideoSize(0, 0);
    /**
     * Play intent set by start and cleared by pause and stop; a seek complete event calls start
     * again when it is true.
     */
    private boolean mIsPlaying = false;
    /**
     * One instance reused by getPlayerInfo and the buffering percent event, so every caller shares
     * it and sees later updates.
     */
    private DataType.PlayerInfo mPlayerInfo = new DataType.PlayerInfo();
    private DataType.MetaDataInfo mMetaDataInfo = new DataType.MetaDataInfo();
    /**
     * Kept even when not positive; only positive values are handed to the audio player.
     */
    private double mPlaybackSpeed = 1.0d;

    /**
     * Insertion-ordered details returned by getInformations: library versions plus codec names
     * stored by the codec information event.
     */
    private Map<String, String> mInformations = new LinkedHashMap<>();

    private MediaDrmCallback mDrmCallback = null;
    /**
     * Created lazily in initDrmSessionMgr on mHandlerThread's looper and attached to both players
     * at init; release drops it.
     */
    private StreamingDrmSessionManager mDrmSessionManager = null;

    /**
     * Background thread at audio priority whose looper the DRM session manager uses; created once
     * and quit in release.
     */
    private HandlerThread mHandlerThread = null;

    /**
     * Set from the external-decoder event; when the video flag is false,
     * onEventExternalVideoPlayer builds no video player.
     */
    private boolean mVideoCodecExternal = false;
    private boolean mAudioCodecExternal = false;

    /**
     * One-byte markers set by the DRM key ready event; their presence makes the next
     * external-decoder event open a DRM session. Their contents are never read.
     */
    private byte[] mVideoInitData = null;
    private byte[] mAudioInitData = null;

    /**
     * Completion requires both flags. Audio-only media and a removed surface pre-set the video
     * flag, so the end of audio alone completes playback. The EOS callbacks and seekTo update
     * these under this player's monitor.
     */
    private boolean mAudioPlayerEOS = false;
    private boolean mVideoPlayerEOS = false;
    private boolean mMediaHasAudioOnly = false;

    /**
     * Monitor thread that holds back deferred errors until the buffer drains; start and seekTo
     * replace it, and stop ends it.
     */
    private NeuMediaPlayerThread mNeuMediaPlayerThread = null;
    /**
     * Deferred error events keyed by event type, so a second event of the same type replaces the
     * first; insertion order decides which one is delivered. Access is synchronized on this
     * player.
     */
    private Map<Integer, ArrayList<DataType.KeyValue>> mErrorMessage = new LinkedHashMap<>();

    /**
     * Optional key set id; when present, initDrmSessionMgr puts the DRM manager into mode 0 with
     * it before opening the session.
     */
    private byte[] mKeySetId = null;
    /**
     * Makes completion report once per playthrough even if both EOS callbacks race; seekTo clears
     * it.
     */
    private boolean mSentCompletionEvent = false;
    /**
     * Set by setForceUseInsecureDecoder and applied each time onEventExternalVideoPlayer sets up a
     * video player.
     */
    private boolean mForceUseInsecureDecoder = false;

    /**
     * Creates the native context first, since every other method passes mNativeContext; it also
     * switches off one native log type.
     */
    public NeuMediaPlayer() {
        mNativeContext = createContext();
        LibNeuPlayer.enableLogType(393228, false);
    }
    private void drmSessionManager() {
    }

    /**
     * The DRM manager, or null when none exists, and the external-codec flag are set first, then
     * init runs. On failure the error listener gets code 10001 with the player's last error as the
     * JSON message; the player object is kept either way.
     */
    private void initAudioPlayer() {
        if (mDrmSessionManager != null) {
            mAudioPlayer.setDrmSessionMgr(mDrmSessionManager);
        } else {
            mAudioPlayer.setDrmSessionMgr(null);
        }

        mAudioPlayer.setAudioCodecExternal(mAudioCodecExternal);
        boolean success = mAudioPlayer.init();
        if (!success) {
            if (mErrorListener != null) {
                String error = mAudioPlayer.getLastError();

                String message = "AudioTrack init failed";
                JSONObject rtObject = new JSONObject();
                try {
                    rtObject.put("code", 10001);
                    rtObject.put("message", error);
                    message = !(rtObject instanceof JSONObject) ? rtObject.toString() : JSONObjectInstrumentation.toString(rtObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mErrorListener.onError(this, 4, 10001, message);
            }
            return;
        }
    }

    /**
     * Does nothing without a surface. Otherwise it binds the surface and DRM manager, then runs
     * init. On failure the listener gets code 10004 with a fixed JSON message. Callers start the
     * decode thread or playback themselves afterwards.
     */
    private void initVideoPlayer() {
        //init surface
        if (null == mSurface) {
            return;
        }
        mVideoPlayer.setSurface(mSurface);
        if (mDrmSessionManager != null) {
            mVideoPlayer.setDrmSessionMgr(mDrmSessionManager);
        } else {
            mVideoPlayer.setDrmSessionMgr(null);
        }

        boolean success = mVideoPlayer.init();
        if (!success) {
            if (mErrorListener != null) {
                String message = "VideoDecoder init failed(Video)";
                JSONObject rtObject = new JSONObject();
                try {
                    rtObject.put("code", 10004);
                    rtObject.put("message", "VideoDecoder init failed(Video)");
                    message = !(rtObject instanceof JSONObject) ? rtObject.toString() : JSONObjectInstrumentation.toString(rtObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mErrorListener.onError(this, 4, 10004, message);
            }
            return;
        }
    }

    /**
     * Stops and reuses an existing audio player, or creates one that reports back to this player.
     * Unlike the video path, an audio player is built whatever mAudioCodecExternal says; the flag
     * is only passed through in initAudioPlayer.
     */
    private void onEventExternalAudioPlayer() {
        if (null != mAudioPlayer) {
            mAudioPlayer.stop();
        }

        if (null == mAudioPlayer) {
            mAudioPlayer = new NeuAudioPlayer(mHandler);
            mAudioPlayer.setListener(this);
        }

        initAudioPlayer();
    }

    /**
     * Stops any old video player. Only when native asked for an external video decoder does it
     * create or reuse one, apply the forced insecure decoder, initialise it and start its thread.
     * With the flag false, a previous video player stays stopped but referenced.
     */
    private void onEventExternalVideoPlayer() {
        if (null != mVideoPlayer) {
            mVideoPlayer.stop();
        }

        if (mVideoCodecExternal) {
            if (null == mVideoPlayer) {
                mVideoPlayer = new NeuVideoPlayer(mHandler);
                mVideoPlayer.setListener(this);
            }

            if (mForceUseInsecureDecoder) {
                mVideoPlayer.setForceUseInsecureDecoder();
            }

            initVideoPlayer();
            if (null != mVideoPlayer) {
                mVideoPlayer.startThread();
            }
        }
    }

    public static void releaseCookieManager(int loadType) {
        jni_releaseCookieManager(loadType);
    }

    public void addSubtitleStream(String url, String src, String lang) {
        jni_addSubtitleStream(mNativeContext, url, src, lang);
    }

    public int closedCaptionChannel() {
        return jni_closedCaptionChannel(mNativeContext);
    }

    /**
     * Clears the Java video player reference; the supported codec list goes to native only on API
     * 16 or later and when the library enables the Java video player.
     */
    public void createJavaPlayer() {
        mVideoPlayer = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && LibNeuPlayer.isJavaVideoPlayerEnabled()) {
            jni_setSupportedCodecs(mNativeContext, LibNeuPlayer.getSupportedCodecs());
        }
    }

    public int getAudioStreamId() {
        return jni_getAudioStreamId(mNativeContext);
    }

    public List<DataType.IdLanguage> getAudioStreams() {
        return super.getAudioStreams(mNativeContext);
    }

    public int getBitrateId() {
        return jni_getBitrateId(mNativeContext);
    }

    public List<DataType.IdBitrate> getBitrates() {
        return super.getBitrates(mNativeContext);
    }

    /**
     * Converts the native microsecond value to milliseconds by integer division, e.g. 12,345,678
     * becomes 12,345; any negative value maps to -1 to mean unknown.
     */
    public long getCurrentPosition() {
        long positionUs = jni_getCurrentPosition(mNativeContext);
        return positionUs < 0L ? -1L : positionUs / 1000L;
    }

    /**
     * Native fills the two-element array with width at index 0 and height at index 1 and returns
     * ARGB pixels; e.g. a 1280x720 frame is 921,600 ints. Returns null when native gives no
     * pixels.
     */
    public Bitmap getDisplayFrame() {
        int[] width = new int[2];
        int[] pixels = jni_getDisplayFrame(mNativeContext, width);
        if (pixels != null) {
            return Bitmap.createBitmap(pixels, width[0], width[1], Bitmap.Config.ARGB_8888);
        }
        return null;
    }

    public long getDuration() {
        return jni_getDuration(mNativeContext);
    }

    /**
     * Refreshes the four library version entries on every call and returns the live map, which
     * also holds codec details added by the codec information event.
     */
    public Map<String, String> getInformations() {
        mInformations.put("np_version", jni_getLibraryVersion("neuplayer"));
        mInformations.put("cf_version", jni_getLibraryVersion("colorformat"));
        mInformations.put("pl_version", jni_getLibraryVersion("platform"));
        mInformations.put("ff_version", jni_getLibraryVersion("ffmpeg"));

        return mInformations;
    }

    /**
     * Fills and returns the shared mMetaDataInfo, or null when native reports no data, so an
     * earlier result a caller still holds is overwritten.
     */
    public DataType.MetaDataInfo getMetadataInfoByTime(int streamType, int index, long timeUs) {
        if (jni_getMetadataInfoByTime(mNativeContext, streamType, index, timeUs, mMetaDataInfo)) {
            return mMetaDataInfo;
        }
        return null;
    }

    public double getPlaybackSpeed() {
        return mPlaybackSpeed;
    }

    /**
     * Native fills the shared info object first. When a Java video player exists, the size comes
     * from the cached event values and the frame counts from that decoder, overriding native
     * values. The monitor thread calls this every 200 ms.
     */
    public DataType.PlayerInfo getPlayerInfo() {
        jni_getPlayerInfo(mNativeContext, mPlayerInfo);
        if (mVideoPlayer != null) {
            mPlayerInfo.videoWidth = mVideoSize.width;
            mPlayerInfo.videoHeight = mVideoSize.height;
            mPlayerInfo.displayFrameCount = mVideoPlayer.getDisplayFrameCount();
            mPlayerInfo.dropFrameCount = mVideoPlayer.getDropFrameCount();
            mPlayerInfo.videoCodec = "MediaCodec";
        }
        return mPlayerInfo;
    }

    /**
     * Fills and returns the shared mSeekRange, the same object handed to seek range listeners.
     */
    public DataType.SeekRange getSeekRange() {
        getSeekRange(mNativeContext, mSeekRange);
        return mSeekRange;
    }

    public int getSubtitleStreamId() {
        return jni_getSubtitleStreamId(mNativeContext);
    }

    public List<DataType.IdLanguage> getSubtitleStreams() {
        return super.getSubtitleStreams(mNativeContext);
    }

    public List<DataType.IdThumbnail> getThumbnailStreams() {
        return super.getThumbnailStreams(mNativeContext);
    }

    /**
     * With a Java video player, the cached size from size changed events is returned without
     * asking native.
     */
    public DataType.VideoSize getVideoSize() {
        if (mVideoPlayer == null) {
            super.getVideoSize(mNativeContext, mVideoSize);
        }
        return mVideoSize;
    }

    public boolean hasClosedCaption() {
        return jni_hasClosedCaption(mNativeContext);
    }

    /**
     * The handler thread and DRM manager are created only on first use and reused by later calls.
     * A stored key set id switches the manager to mode 0 before opening. Returns true whenever
     * nothing throws; UnsupportedDrmException from creating the manager reaches the caller.
     */
    public boolean initDrmSessionMgr(String mime) throws UnsupportedDrmException {
        if (mHandlerThread == null) {
            mHandlerThread = new PriorityHandlerThread(TAG, Process.THREAD_PRIORITY_AUDIO);
            mHandlerThread.start();
        }

        if (mDrmSessionManager == null) {
            mDrmSessionManager = StreamingDrmSessionManager.newWidevineInstance(
                    mHandlerThread.getLooper(), mDrmCallback, null, mHandler, NeuMediaPlayer.this);
        }

        if (mKeySetId != null) {
            mDrmSessionManager.setMode(0, mKeySetId);
        }

        // Fixed scheme data for the video/mp4 type, built from an embedded Base64 string and
        // registered under WIDEVINE_UUID.
        DrmInitData.SchemeInitData sData = new DrmInitData.SchemeInitData("video/mp4", Base64.decode("CAESEIwY+OijG5CQ1Tq3zCiertU=", Base64.DEFAULT));
        DrmInitData.Mapped drmInitData = new DrmInitData.Mapped();
        drmInitData.put(StreamingDrmSessionManager.WIDEVINE_UUID, sData);

        mDrmSessionManager.open(drmInitData);

        return true;
    }

    public boolean isLive() {
        return jni_isLive(mNativeContext);
    }

    public boolean isMbr() {
        return jni_isMbr(mNativeContext);
    }

    /**
     * Reads the state from the audio player rather than from mIsPlaying.
     */
    public boolean isPaused() {
        return mAudioPlayer.isPaused();
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public boolean isStopped() {
        return mAudioPlayer.isStopped();
    }

    /**
     * Forwards audio player errors unchanged, with category 4.
     */
    @Override
    public void onAudioError(int errorCode, String message) {
        if (mErrorListener != null) {
            mErrorListener.onError(this, 4, errorCode, message);
        }
    }

    /**
     * Wraps the exception text as JSON with code 53001; the JSON is built even when no error
     * listener is registered.
     */
    @Override
    public void onAudioException(Exception e) {
        String message = "Decode error - MediaCodec(Audio) Error , " + e.toString();
        JSONObject rtObject = new JSONObject();
        try {
            rtObject.put("code", 53001);
            rtObject.put("message", message);
            message = !(rtObject instanceof JSONObject) ? rtObject.toString() : JSONObjectInstrumentation.toString(rtObject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        if (mErrorListener != null) {
            mErrorListener.onError(this, 4, 53001, message);
        }
    }

    /**
     * The flag update and check share this player's monitor with onVideoPlayerEOS, so exactly one
     * of them sends completion even if both arrive together. Example: audio-only media already has
     * mVideoPlayerEOS true, so this call alone raises 393250, which is posted outside the lock.
     */
    @Override
    public void onAudioPlayerEOS() {
        boolean isCompletion = false;
        synchronized (this) {
            mAudioPlayerEOS = true;
            if (mVideoPlayerEOS && mAudioPlayerEOS && !mSentCompletionEvent) {
                isCompletion = true;
                mSentCompletionEvent = true;
            }
        }
        if (isCompletion) {
            // playback completed
            onEventHandler(393250, null);
        }
    }

    /**
     * Invoked directly, without posting to mHandler.
     */
    @Override
    protected void onAudioRenderHandler(long presentationTimeUs, int sampleRate, int channelCount, byte[] byteBuffer) {
        if (mRenderListener != null) {
            mRenderListener.onAudioRender(this, presentationTimeUs, sampleRate, channelCount, byteBuffer);
        }
    }

    /**
     * Samples that arrive before the external-decoder event has created the audio player are
     * dropped.
     */
    @Override
    protected void onAudioSampleHandler(int sampleType, int streamIndex, long streamDuration,
                                        byte[] extraByte, int extraDataLength, byte[] sampleByte, int sampleDataLength) {
        if (mAudioPlayer != null) {
            mAudioPlayer.pushStreamSample(sampleType, streamIndex, streamDuration, extraByte, extraDataLength, sampleByte, sampleDataLength);
        }
    }

    /**
     * The session id is not passed on; the listener only gets a fixed success text.
     */
    @Override
    public void onDrmKeysLoaded(byte[] sessionId) {
        if (mDrmLicenseListener != null) {
            mDrmLicenseListener.onDrmLicenseSuccess(this, "Request DRM Key Success");
        }
    }

    @Override
    public void onDrmKeysRemoved() {

    }

    @Override
    public void onDrmKeysRestored() {

    }

    /**
     * Maps any DRM exception to code 32000 with its text, except KeysExpiredException, which
     * becomes 32001 with a fixed expiry message.
     */
    @Override
    public void onDrmSessionManagerError(Exception e) {
        int errorCode = 32000;
        String message = "DRM module error - " + e.toString();
        if (e instanceof KeysExpiredException) {
            // key more than duration
            errorCode = 32001;
            message = "DRM module error" + " - License Expired";
        }
        JSONObject rtObject = new JSONObject();
        try {
            rtObject.put("code", errorCode);
            rtObject.put("message", message);
            message = !(rtObject instanceof JSONObject) ? rtObject.toString() : JSONObjectInstrumentation.toString(rtObject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        if (mErrorListener != null) {
            mErrorListener.onError(this, 4, errorCode, message);
        }
    }

    /**
     * Entry point for native events. Closed caption events carrying a ClosedCaptionDTS value go
     * straight to the text listener when one exists. Every other event, and caption events without
     * that value, is posted to mHandler for EventHandlerRunnable. paramList may be null, as with
     * completion.
     */
    @Override
    protected void onEventHandler(int eventType, ArrayList<DataType.KeyValue> paramList) {
        boolean isID3EventHandled = false;
        switch (eventType) {
            case 393228:
                // closed caption text is delivered directly on the calling thread
                if (mClosedCaptionTextListener != null) {
                    String rawParam = Util.findKeyValue(paramList, "ClosedCaptionDTS");
                    if (!rawParam.isEmpty()) {
                        isID3EventHandled = true;

                        // The timestamp is divided by 1000 before delivery, e.g. 5,000,000 becomes
                        // 5,000. When DTS is empty, the event falls through to the posted closed
                        // caption detected handling instead.
                        int channel = Util.String2int(Util.findKeyValue(paramList, "ClosedCaptionChannel"));
                        long dts = Util.String2long(Util.findKeyValue(paramList, "ClosedCaptionDTS"));
                        String text = Util.findKeyValue(paramList, "ClosedCaptionText");

                        mClosedCaptionTextListener.onClosedCaptionText(this, channel, dts / 1000L, text);
                    }
                }
                break;
            default:
                break;
        }

        if (!isID3EventHandled) {
            mHandler.post(new EventHandlerRunnable(this, eventType, paramList, false));
        }
    }

    /*
     * Used by the native code since JNI prevents call backs into native code from multiple threads
     */
    @Override
    public int onNeuAudioPlayerReadAudioSample(int outputBufferIndex) {
        return jni_readAudioSample(mNativeContext, outputBufferIndex);
    }

    @Override
    public int onNeuAudioPlayerReadPCMAudioSample(byte[] byteArrayPCM) {
        return jni_readPCMAudioSample(mNativeContext, byteArrayPCM);
    }

    @Override
    public void onNeuAudioPlayerUpdatePosition(long positionUs, long latencyUs) {
        jni_updatePlayerPosition(mNativeContext, positionUs, latencyUs);
    }

    @Override
    public void onNeuAudioPlayerWritePCMAudioSample(byte[] byteArrayPCM, int lengthPCM, long presentationTimeUs, int pcmDataLength, int sampleRate, int channelCount, boolean isNewPCM, boolean refreshMsg) {
        jni_writePCMAudioSample(mNativeContext, byteArrayPCM, lengthPCM, presentationTimeUs, pcmDataLength, sampleRate, channelCount, isNewPCM, refreshMsg);
    }

    /**
     * Body of NeuMediaPlayerThread. Every 200 ms it polls player info and waits while bufferLength
     * is positive. Once the buffer is empty and a deferred error exists, it takes the first in
     * insertion order and posts it forced, so EventHandlerRunnable reports it instead of storing
     * it again, then exits. Otherwise it polls until the thread stops running.
     */
    public void onNeuMediaPlayerThread() {
        int msg = -1;
        ArrayList<DataType.KeyValue> paramList = null;
        while (mNeuMediaPlayerThread.isRunning()) {
            Util.msleep(200L);
            DataType.PlayerInfo playerInfo = getPlayerInfo();
            if (playerInfo.bufferLength > 0L) {
                continue;
            }

            // Read under the player monitor because EventHandlerRunnable adds entries from
            // mHandler's thread.
            synchronized (this) {
                if (!mErrorMessage.isEmpty()) {
                    for (Integer key : mErrorMessage.keySet()) {
                        msg = key;
                        paramList = mErrorMessage.get(key);
                        break;
                    }
                }
            }

            // paramList stays non-null once found, so the loop ends after exactly one delivery.
            if (paramList != null) {
                mHandler.post(new EventHandlerRunnable(this, msg, paramList, true));
                break;
            }
        }
        Log.d(TAG, "onNeuMediaPlayerThread: exit");
    }

    /**
     * Packs the code and detail as string key-values and posts the fatal error event, so the
     * listener runs on mHandler's thread.
     */
    @Override
    public void onNeuVideoPlayerError(int errorCode, String detail) {
        ArrayList<DataType.KeyValue> paramList = new ArrayList<>();
        paramList.add(new DataType.KeyValue("errorCode", String.valueOf(errorCode)));
        paramList.add(new DataType.KeyValue("detail", detail));

        // fatal error
        mHandler.post(new EventHandlerRunnable(this, 454655, paramList, false));
    }

    @Override
    public void onNeuVideoPlayerFirstFrameDisplayed() {
        jni_setVideoFirstFrameDisplayed(mNativeContext);
    }

    @Override
    public long onNeuVideoPlayerGetPlayingPosition() {
        return jni_getPlayingPosition(mNativeContext);
    }

    @Override
    public int onNeuVideoPlayerReadVideoSample(int outputBufferIndex) {
        return jni_readVideoSample(mNativeContext, outputBufferIndex);
    }

    /**
     * Posted rather than applied here, so mVideoSize and the listener update on mHandler's thread;
     * getVideoSize returns the old size until that runs.
     */
    @Override
    public void onNeuVideoPlayerVideoSizeChanged(int width, int height) {
        ArrayList<DataType.KeyValue> paramList = new ArrayList<>();
        paramList.add(new DataType.KeyValue("width", String.valueOf(width)));
        paramList.add(new DataType.KeyValue("height", String.valueOf(height)));
        // video size changed
        mHandler.post(new EventHandlerRunnable(this, 393224, paramList, false));
    }

    /**
     * Arguments map in order: sampleType becomes trackId, streamIndex becomes sequenceIndex, and
     * both durations are divided by 1000 before the listener gets them.
     */
    @Override
    protected void onSubtitleRenderHandler(int sampleType, int streamIndex, long streamDuration, long sampleDuration,
                                           int x, int y, int width, int height, byte[] byteBuffer, int bufferSize) {
        if (mSubtitleStreamDataListener != null) {
            mSubtitleStreamDataListener.onSubtitleStreamData(this, sampleType, streamIndex, streamDuration / 1000L, sampleDuration / 1000L, x, y, width, height, byteBuffer, bufferSize);
        }
    }

    @Override
    public void onVideoError(int errorCode, String message) {
        if (mErrorListener != null) {
            mErrorListener.onError(this, 4, errorCode, message);
        }
    }

    /**
     * Same JSON wrapping and code 53001 as onAudioException, with a Video label in the text.
     */
    @Override
    public void onVideoException(Exception e) {
        String message = "Decode error - MediaCodec(Video) Error , " + e.toString();
        JSONObject rtObject = new JSONObject();
        try {
            rtObject.put("code", 53001);
            rtObject.put("message", message);
            message = !(rtObject instanceof JSONObject) ? rtObject.toString() : JSONObjectInstrumentation.toString(rtObject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        if (mErrorListener != null) {
            mErrorListener.onError(this, 4, 53001, message);
        }
    }

    /**
     * Mirror of onAudioPlayerEOS; whichever of the two sets the last missing flag sends
     * completion, and only once.
     */
    @Override
    public void onVideoPlayerEOS() {
        boolean isCompletion = false;
        synchronized (this) {
            mVideoPlayerEOS = true;
            if (mVideoPlayerEOS && mAudioPlayerEOS && !mSentCompletionEvent) {
                isCompletion = true;
                mSentCompletionEvent = true;
            }
        }
        if (isCompletion) {
            // playback completed
            onEventHandler(393250, null);
        }
    }

    @Override
    protected void onVideoRenderHandler(long presentationTimeUs, int width, int height, int format, int[] byteBuffer) {
        if (mRenderListener != null) {
            mRenderListener.onVideoRender(this, presentationTimeUs, width, height, format, byteBuffer);
        }
    }

    /**
     * Pushes native video samples to the Java decoder; they are dropped while no video player
     * exists.
     */
    @Override
    protected void onVideoSampleHandler(int sampleType, int streamIndex, long streamDuration, long sampleDuration,
                                        int width, int height, boolean reconfiguration,
                                        byte[] extraByte, int extraDataLength, byte[] sampleByte, int sampleDataLength) {
        if (mVideoPlayer != null) {
            mVideoPlayer.pushStreamSample(sampleType, streamIndex, streamDuration, sampleDuration, width, height, reconfiguration, extraByte, extraDataLength, sampleByte, sampleDataLength);
        }
    }

    //Public API:
    public void pause() {
        // The play intent is cleared first so that a seek completing later does not restart
        // playback. Both players and native are then paused.
        mIsPlaying = false;

        if (null != mAudioPlayer) {
            mAudioPlayer.pause();
        }
        if (null != mVideoPlayer) {
            mVideoPlayer.pause();
        }

        jni_pause(mNativeContext);
    }

    /**
     * Fixes the native audio output format and, on blacklisted device models, forces decode mode 2
     * before native preparation starts. mIsPrepared becomes true at once, before the prepared
     * event reaches listeners.
     */
    public void prepareAsync() {
        jni_setAudioFormat(mNativeContext, 2, 16, 44100);

        if (inModelBlacklist()) {
            jni_setDecodeMode(mNativeContext, 2);
        }

        jni_prepare(mNativeContext);
        mIsPrepared = true;
    }

    /**
     * Stops playback, closes and destroys the native context, then zeroes the handle, so later jni
     * calls receive 0. Quitting the handler thread also drops the DRM manager, so a fresh one is
     * built if DRM is set up again.
     */
    public void release() {
        stop();
        closeContext(mNativeContext);
        jni_destroy(mNativeContext);
        mNativeContext = 0;
        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
            mDrmSessionManager = null;
        }
    }

    /**
     * Resets completion state first; the video flag starts true for audio-only media. Both players
     * are stopped and reinitialised, deferred errors cleared, and the monitor thread replaced
     * before the native seek. The native seek takes microseconds, e.g. 2,500 ms becomes 2,500,000.
     * The video decode thread restarts last, and playback resumes through the seek complete event.
     */
    public void seekTo(long msec) {
        synchronized (this) {
            mSentCompletionEvent = false;
            if (mMediaHasAudioOnly) {
                mVideoPlayerEOS = true;
            } else {
                mVideoPlayerEOS = false;
            }
            mAudioPlayerEOS = false;
        }

        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            initAudioPlayer();
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.stop();
            initVideoPlayer();
        }

        synchronized (this) {
            mErrorMessage.clear();
        }
        if (mNeuMediaPlayerThread != null) {
            mNeuMediaPlayerThread.stopAndWait();
            mNeuMediaPlayerThread = null;
        }
        mNeuMediaPlayerThread = new NeuMediaPlayerThread(this);
        mNeuMediaPlayerThread.start();

        jni_seekTo(mNativeContext, msec * 1000L);
        if (mVideoPlayer != null) {
            mVideoPlayer.startThread();
        }
    }

    public void selectClosedCaption(int id) {
        jni_selectClosedCaption(mNativeContext, id);
    }

    public void setBandwidthRange(int minBandwidth, int maxBandwidth) {
        jni_setBandwidthRange(mNativeContext, minBandwidth, maxBandwidth);

    }

    public void setCookieManager(int loadType) {
        jni_setCookieManager(mNativeContext, loadType);
    }

    /**
     * Defaults to HLS with no extra headers.
     */
    public void setDataSource(String url) {
        setDataSource(url, null);
    }

    /**
     * Previous headers are removed before the new ones are set, so headers never carry over
     * between sources. The type maps to a native code: OFFLINE_MP4 1, HLS 2, DASH 3, RTMP 4, MP4
     * and OTHER 5. Any other value, null included, logs and keeps 5.
     */
    public void setDataSource(String url, DataType.SourceType forceType, Map<String, String> headers) {
        jni_removeHttpHeaders(mNativeContext);
        if (headers != null) {
            for (String header : headers.keySet()) {
                jni_setHttpHeader(mNativeContext, header, headers.get(header));
            }
        }

        int type = 5;
        if (forceType == DataType.SourceType.OFFLINE_MP4) {
            type = 1;
            if (url.startsWith("file://")) {
                url = url.substring(6);
            }
        } else if (forceType == DataType.SourceType.HLS) {
            type = 2;
        } else if (forceType == DataType.SourceType.DASH) {
            type = 3;
        } else if (forceType == DataType.SourceType.RTMP) {
            type = 4;
        } else if (forceType == DataType.SourceType.MP4 || forceType == DataType.SourceType.OTHER) {
            type = 5;
        } else {
            NLog.log(4, "NeuMediaPlayer::setDataSource, fix MIME type here");
        }

        jni_setDataSource(mNativeContext, url, type);
    }

    public void setDataSource(String url, Map<String, String> headers) {
        setDataSource(url, DataType.SourceType.HLS, headers);
    }

    public void setDecodeMode(int decodeMode) {
        jni_setDecodeMode(mNativeContext, decodeMode);
    }

    public void setDefaultBitrate(int id) {
        jni_setDefaultBitrate(mNativeContext, id);
    }

    public void setDefaultLanguage(String audio, String subtitle) {
        jni_setDefaultLanguage(mNativeContext, audio, subtitle);
    }

    /**
     * Same handling as setSurface, taking the surface from the holder or null. After preparation,
     * the video decoder is rebuilt on the new surface and resumed if playing; removing the surface
     * marks video finished, so completion can follow from audio alone.
     */
    public void setDisplay(SurfaceHolder sh) {
        mSurface = (null != sh) ? sh.getSurface() : null;
        jni_setVideoSurface(mNativeContext, mSurface);
        if (mIsPrepared && mVideoPlayer != null) {
            mVideoPlayer.stop();
            if (null != mSurface) {
                if (mMediaHasAudioOnly) {
                    mVideoPlayerEOS = true;
                } else {
                    mVideoPlayerEOS = false;
                }
                initVideoPlayer();

                if (isPlaying()) {
                    mVideoPlayer.play();
                }
            } else {
                mVideoPlayerEOS = true;
            }
        }
    }

    //force use mediacodec insecure decoder no matter true or not.
    public void setForceUseInsecureDecoder() {
        // Takes effect the next time onEventExternalVideoPlayer builds the video decoder, not on
        // one already running.
        mForceUseInsecureDecoder = true;
    }

    public void setHandleRender(boolean handle) {
        jni_setHandleRender(mNativeContext, handle);
    }

    public void setHttpProxy(int proxyType, String address, String port) {
        jni_setHttpProxy(mNativeContext, proxyType, address, port);
    }

    public void setHttpTimeout(int connectTimeout, int readTimeout, int persistTimeout) {
        jni_setHttpTimeout(mNativeContext, connectTimeout, readTimeout, persistTimeout);
    }

    /**
     * A null argument is ignored.
     */
    public void setKeyData(DataType.KeyData keyData) {
        if (keyData == null) {
            return;
        }
        jni_setKeyData(mNativeContext, keyData.privateKey, keyData.decryptKey);
    }

    public void setKeyRedirect(String originalURL, byte[] data) {
        jni_setKeyRedirect(mNativeContext, originalURL, data);
    }

    /**
     * Read by initDrmSessionMgr, so it must be set before the DRM session opens.
     */
    public void setKeySetId(byte[] keySetId) {
        mKeySetId = keySetId;
    }

    /**
     * Passed to the DRM manager only when the manager is first created; a later call does not
     * reach an existing manager.
     */
    public void setMediaDrmCallback(MediaDrmCallback drmCallback) {
        mDrmCallback = drmCallback;
    }

    public void setOnBitrateChangedListener(OnBitrateChangedListener listener) {
        mBitrateChangedListener = listener;
    }

    public void setOnBufferTimeListener(OnBufferTimeListener listener) {
        mBufferTimeListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        mBufferingUpdateListener = l;
    }

    public void setOnClosedCaptionDetectedListener(OnClosedCaptionDetectedListener listener) {
        mClosedCaptionDetectedListener = listener;
    }

    public void setOnClosedCaptionTextListener(OnClosedCaptionTextListener listener) {
        mClosedCaptionTextListener = listener;
    }

    public void setOnCodecInformationListener(OnCodecInformationListener listener) {
        mCodecInformationListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        mCompletionListener = l;
    }

    public void setOnCueInOutListener(OnCueInOutListener l) {
        mCueInOutListener = l;
    }

    public void setOnDrmLicenseListener(OnDrmLicenseListener l) {
        mDrmLicenseListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        mErrorListener = l;
    }

    public void setOnID3DataStreamListener(OnID3DataStreamListener l) {
        mID3DataStreamListener = l;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mPreparedListener = l;
    }

    public void setOnRenderListener(OnRenderListener listener) {
        mRenderListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mSeekCompleteListener = listener;
    }

    public void setOnSeekRangeChangedListener(OnSeekRangeChangedListener listener) {
        mSeekRangeChangedListener = listener;
    }

    public void setOnUnKnownTagListener(NeuPlayer.OnUnKnownTagListener l) {
        mUnKnownTagListener = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        mVideoSizeChangedListener = l;
    }

    /**
     * The value is stored even when zero or negative, but only positive speeds reach the audio
     * player, and only if one exists; a player created later does not get it from here.
     */
    public void setPlaybackSpeed(double speed) {
        mPlaybackSpeed = speed;

        if (mPlaybackSpeed > 0 && mAudioPlayer != null) {
            mAudioPlayer.setPlaybackSpeed(mPlaybackSpeed);
        }
    }

    public void setPreciseSeek(boolean preciseSeek) {
        jni_setPreciseSeek(mNativeContext, preciseSeek);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {

    }

    public void setSubtitleStreamDataListener(OnSubtitleStreamDataListener listener) {
        mSubtitleStreamDataListener = listener;
    }

    /**
     * Stores the surface and hands it to native. Before prepareAsync, or without a Java video
     * player, nothing else happens, and initVideoPlayer picks the surface up later. Removing the
     * surface after preparation marks video finished.
     */
    public void setSurface(Surface surface) {
        mSurface = surface;
        jni_setVideoSurface(mNativeContext, mSurface);
        if (mIsPrepared && mVideoPlayer != null) {
            mVideoPlayer.stop();
            if (null != mSurface) {
                if (mMediaHasAudioOnly) {
                    mVideoPlayerEOS = true;
                } else {
                    mVideoPlayerEOS = false;
                }
                initVideoPlayer();

                if (isPlaying()) {
                    mVideoPlayer.play();
                }
            } else {
                mVideoPlayerEOS = true;
            }
        }
    }

    /**
     * Does nothing until the audio player exists.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        if (null == mAudioPlayer) {
            return;
        }
        mAudioPlayer.setVolume(leftVolume, rightVolume);
    }

    /**
     * Starts both players, then replaces the monitor thread, waiting for the old one, before
     * native play. The seek complete event calls this again while the play intent is set.
     */
    public void start() {
        mIsPlaying = true;
        if (mVideoPlayer != null) {
            mVideoPlayer.play();
        }

        if (null != mAudioPlayer) {
            mAudioPlayer.play();
        }

        if (mNeuMediaPlayerThread != null) {
            mNeuMediaPlayerThread.stopAndWait();
            mNeuMediaPlayerThread = null;
        }
        mNeuMediaPlayerThread = new NeuMediaPlayerThread(this);
        mNeuMediaPlayerThread.start();

        jni_play(mNativeContext);
    }

    /**
     * Stops the players, waits for the monitor thread, then clears deferred errors so none is
     * reported after stop, and finally stops native. Clearing mIsPrepared means a later surface
     * change no longer rebuilds the decoder.
     */
    public void stop() {
        mIsPlaying = false;
        mIsPrepared = false;
        if (null != mVideoPlayer) {
            mVideoPlayer.stop();
        }

        if (null != mAudioPlayer) {
            mAudioPlayer.stop();
        }

        if (mNeuMediaPlayerThread != null) {
            mNeuMediaPlayerThread.stopAndWait();
            mNeuMediaPlayerThread = null;
        }
        synchronized (this) {
            mErrorMessage.clear();
        }

        jni_stop(mNativeContext);
    }

    public void switchAudioStream(int id) {
        jni_switchAudioStream(mNativeContext, id);
    }

    public void switchBitrate(int id) {
        jni_switchBitrate(mNativeContext, id);
    }

    public void switchSubtitleStream(int id) {
        jni_switchSubtitleStream(mNativeContext, id);
    }

    /**
     * One native or player event, run on mHandler's thread. mForced marks a deferred error being
     * redelivered by the monitor thread, so it reaches the listener instead of being stored again.
     */
    @Instrumented
    private class EventHandlerRunnable implements Runnable {
        private NeuMediaPlayer mPlayer = null;
        private int mType = 0;
        private ArrayList<DataType.KeyValue> mParams = null;
        private boolean mForced = false;

        public EventHandlerRunnable(NeuMediaPlayer player, int type, ArrayList<DataType.KeyValue> params, boolean bErrorHandled) {
            mPlayer = player;
            mType = type;
            mParams = params;
            mForced = bErrorHandled;
        }

        @Override
        public void run() {
            switch (mType) {
                // warnings
                case 393257:
                    // All four warning types are reported the same way, through onWarning with
                    // their message value.
                    if (mErrorListener != null) {
                        String message = Util.findKeyValue(mParams, "message");
                        mErrorListener.onWarning(mPlayer, message);
                    }
                    break;
                case 393258:
                    if (mErrorListener != null) {
                        String message = Util.findKeyValue(mParams, "message");
                        mErrorListener.onWarning(mPlayer, message);
                    }
                    break;
                case 393259:
                    if (mErrorListener != null) {
                        String message = Util.findKeyValue(mParams, "message");
                        mErrorListener.onWarning(mPlayer, message);
                    }
                    break;
                case 393263:
                    if (mErrorListener != null) {
                        String message = Util.findKeyValue(mParams, "message");
                        mErrorListener.onWarning(mPlayer, message);
                    }
                    break;
                // buffer start
                case 393264:
                    if (mBufferTimeListener != null) {
                        mBufferTimeListener.onBufferStart();
                    }
                    break;
                // buffer finish
                case 393265: {
                    // BufferTimeMs stays 0 when absent, so listeners cannot tell a missing value
                    // from zero.
                    long bufferStartMs = 0L;
                    String rawParam = Util.findKeyValue(mParams, "BufferTimeMs");
                    if (!rawParam.isEmpty()) {
                        bufferStartMs = Util.String2long(rawParam);
                    }

                    if (mBufferTimeListener != null) {
                        mBufferTimeListener.onBufferFinish(bufferStartMs);
                    }
                }
                break;
                // selected bitrate changed
                case 393226: {
                    if (mBitrateChangedListener != null) {
                        int selectedBitrate = -1;
                        String rawParam = Util.findKeyValue(mParams, "bitrateId");
                        if (!rawParam.isEmpty()) {
                            selectedBitrate = Util.String2int(rawParam);
                        }

                        mBitrateChangedListener.onBitrateChanged(mPlayer, selectedBitrate);
                    }
                }
                break;
                // seek range changed
                case 393225: {
                    // start and end are divided by 1000, e.g. 30,000,000 becomes 30,000;
                    // mSeekRange is updated only when a listener is registered.
                    if (mSeekRangeChangedListener != null) {
                        long start = 0, end = 0;

                        String rawParam = Util.findKeyValue(mParams, "start");
                        if (!rawParam.isEmpty()) {
                            start = Util.String2long(rawParam) / 1000L;
                        }

                        rawParam = Util.findKeyValue(mParams, "end");
                        if (!rawParam.isEmpty()) {
                            end = Util.String2long(rawParam) / 1000L;
                        }

                        mSeekRange.setSeekRange(start, end);
                        mSeekRangeChangedListener.onSeekRangeChanged(mPlayer, mSeekRange);
                    }
                }
                break;
                // seek complete
                case 393227: {
                    // The caption reset comes before the seek callback. Calling start again
                    // restarts the players, the monitor thread and native play.
                    if (mClosedCaptionTextListener != null) {
                        mClosedCaptionTextListener.onClosedCaptionReset(mPlayer);
                    }
                    if (mSeekCompleteListener != null) {
                        long actualPosition = -1L;

                        String rawParam = Util.findKeyValue(mParams, "actualPosition");
                        if (!rawParam.isEmpty()) {
                            actualPosition = Util.String2long(rawParam);
                        }

                        mSeekCompleteListener.onSeekComplete(mPlayer, actualPosition);
                    }

                    if (mIsPlaying) {
                        start();
                    }
                }
                break;
                // closed caption detected
                case 393228: {
                    // Reached for caption events without a DTS value. A non-empty hasClosedCaption
                    // yields the flag overload, and a non-empty hasClosedCaptionChannel yields the
                    // channel overload.
                    if (mClosedCaptionDetectedListener != null) {
                        String rawParam;
                        boolean hasClosedCaptionValue;

                        rawParam = Util.findKeyValue(mParams, "hasClosedCaption");
                        if (!rawParam.isEmpty()) {
                            hasClosedCaptionValue = Util.String2bool(rawParam);
                            mClosedCaptionDetectedListener.onClosedCaptionDetected(mPlayer, hasClosedCaptionValue);
                        }

                        rawParam = Util.findKeyValue(mParams, "hasClosedCaptionChannel");
                        if (!rawParam.isEmpty()) {
                            hasClosedCaptionValue = Util.String2bool(Util.findKeyValue(mParams, "hasClosedCaptionText"));
                            int channel = Util.String2int(Util.findKeyValue(mParams, "ClosedCaptionChannel"));

                            mClosedCaptionDetectedListener.onClosedCaptionDetected(mPlayer, channel, hasClosedCaptionValue);
                        }
                    }
                }
                break;
                // prepared
                case 268828673:
                    if (mPreparedListener != null) {
                        mPreparedListener.onPrepared(mPlayer);
                    }
                    break;
                // DRM key ready
                case 393251:
                    // Only marks DRM as needed; the session is opened by the next external-decoder
                    // event.
                    mVideoInitData = new byte[1];
                    mAudioInitData = new byte[1];
                    break;
                // decoder needs external MediaCodec player
                case 393249: {
                    // DRM setup, when marked, runs before the players are built so they can
                    // receive the manager. On API below 18, or when setup throws, error 10031 is
                    // reported and the players are still built.
                    String rawParam = Util.findKeyValue(mParams, "external_video_decoder");
                    mVideoCodecExternal = Util.String2bool(rawParam);

                    rawParam = Util.findKeyValue(mParams, "external_audio_decoder");
                    mAudioCodecExternal = Util.String2bool(rawParam);

                    if ((mVideoInitData != null || mAudioInitData != null)) {
                        if (Util.SDK_INT >= 18) {
                            try {
                                initDrmSessionMgr("");
                            } catch (UnsupportedDrmException e) {
                                e.printStackTrace();
                                String message = "UnsupportedDrmException , " + e.toString();
                                JSONObject rtObject = new JSONObject();
                                try {
                                    rtObject.put("code", 10031);
                                    rtObject.put("message", message);
                                    message = !(rtObject instanceof JSONObject) ? rtObject.toString() : JSONObjectInstrumentation.toString(rtObject);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                                if (mErrorListener != null) {
                                    mErrorListener.onError(mPlayer, 4, 10031, message);
                                }
                            }
                        } else {
                            String message = "UnsupportedDrmException, API is " + Util.SDK_INT;
                            JSONObject rtObject = new JSONObject();
                            try {
                                rtObject.put("code", 10031);
                                rtObject.put("message", message);
                                message = !(rtObject instanceof JSONObject) ? rtObject.toString() : JSONObjectInstrumentation.toString(rtObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (mErrorListener != null) {
                                mErrorListener.onError(mPlayer, 4, 10031, message);
                            }
                        }
                    }
                    // Video first, then audio; each stops and reuses an existing player.
                    onEventExternalVideoPlayer();
                    onEventExternalAudioPlayer();
                }
                break;
                // audio only media
                case 393252: {
                    // Marks video as already finished so that completion waits only for audio.
                    String rawParam = Util.findKeyValue(mParams, "IsAudioOnly");
                    if (Util.String2bool(rawParam)) {
                        synchronized (this) {
                            mMediaHasAudioOnly = true;
                            mVideoPlayerEOS = true;
                        }
                    }
                }
                break;
                // codec information ready
                case 393233: {
                    // Stored even without a listener, so getInformations reports them later.
                    mInformations.put("omx_codec_name", Util.findKeyValue(mParams, "omx_codec_name"));
                    mInformations.put("omx_color_format", Util.findKeyValue(mParams, "omx_color_format"));
                    mInformations.put("omx_decoded_info", Util.findKeyValue(mParams, "omx_decoded_info"));

                    if (mCodecInformationListener != null) {
                        mCodecInformationListener.onCodecInformationReady(mPlayer);
                    }
                }
                break;
                // audio resample PCM end
                case 393256:
                    if (null != mAudioPlayer) {
                        mAudioPlayer.setPCMResampleEnd();
                    }
                    break;
                // video size changed
                case 393224:
                    {
                        // A missing width or height becomes 0; the cache is updated even when no
                        // listener is set.
                        int videoWidth = 0;
                        int videoHeight = 0;

                        String rawParam = Util.findKeyValue(mParams, "width");
                        if (!rawParam.isEmpty()) {
                            videoWidth = Util.String2int(rawParam);
                        }

                        rawParam = Util.findKeyValue(mParams, "height");
                        if (!rawParam.isEmpty()) {
                            videoHeight = Util.String2int(rawParam);
                        }

                        mVideoSize.setVideoSize(videoWidth, videoHeight);
                        if (mVideoSizeChangedListener != null) {
                            mVideoSizeChangedListener.onVideoSizeChanged(mPlayer, videoWidth, videoHeight);
                        }
                    }
                    break;
                // buffering percent update
                case 393229: {
                    // An empty value leaves the stored percent unchanged and calls no listener.
                    String rawParam = Util.findKeyValue(mParams, "info_bufferingPercent");
                    if(!rawParam.isEmpty()) {
                        mPlayerInfo.bufferingPercent = Util.String2int(rawParam);

                        if(mBufferingUpdateListener != null) {
                            mBufferingUpdateListener.onBufferingUpdate(mPlayer, mPlayerInfo.bufferingPercent);
                        }
                    }
                }
                break;
                // fatal error
                case 454655: {
                    // The code comes from the errorCode string and the detail goes out as the
                    // message.
                    if (mErrorListener != null) {
                        int code;
                        String detail;

                        String rawParam = Util.findKeyValue(mParams, "errorCode");
                        code = Util.String2int(rawParam);
                        detail = Util.findKeyValue(mParams, "detail");
                        mErrorListener.onError(mPlayer, 4, code, detail);
                    }
                }
                break;
                // errors, deferred to the player thread unless already forced
                case 393260:
                case 393261:
                case 393262:
                    // Unforced errors are stored while a monitor thread exists, replacing any
                    // earlier error of the same type, for delivery once the buffer drains.
                    // Otherwise the message is parsed as JSON for its code, which stays 0 if
                    // parsing fails, and the listener gets the raw message.
                    if(!mForced && mNeuMediaPlayerThread != null) {
                        synchronized (NeuMediaPlayer.this) {
                            mErrorMessage.put(mType, mParams);
                        }
                    }else if (mErrorListener != null) {
                        String message = Util.findKeyValue(mParams, "message");
                        int code = 0;
                        try{
                            JSONObject jsonEvent = JSONObjectInstrumentation.init(message);
                            code = jsonEvent.getInt("code");
                        }catch (Exception e)
                        {
                        }
                        mErrorListener.onError(mPlayer, 4, code, message);
                    }
                    break;
                // playback completed
                case 393250:
                    if (mCompletionListener != null) {
                        mCompletionListener.onCompletion(mPlayer);
                    }
                    break;
                // VOD source finished
                case 393248: {
                    // Tells each existing player the source has ended; without a video player,
                    // video counts as finished so that the end of audio alone completes playback.
                    if (mAudioPlayer != null) {
                        mAudioPlayer.setSourceEOS(true);
                    }
                    if (mVideoPlayer != null) {
                        mVideoPlayer.setSourceEOS(true);
                    } else {
                        mVideoPlayerEOS = true;
                    }
                    break;
                }
                // timed metadata
                case 393231: {
                    // Dispatches on the codec value: 30002 to the ID3 listener, 30003 to the cue
                    // listener, others ignored. Payloads arrive as hex text and are decoded to
                    // bytes.
                    String codecParam = Util.findKeyValue(mParams, "codec");
                    if (!codecParam.isEmpty()) {
                        int codec = Util.String2int(codecParam);
                        switch (codec) {
                            // ID3
                            case 30002: {
                                if (mID3DataStreamListener != null) {
                                    // dts is divided by 1000, e.g. 90,000,000 becomes 90,000;
                                    // sequence is passed unscaled.
                                    long dts = Util.String2long(Util.findKeyValue(mParams, "dts")) / 1000L;
                                    long id3SeqIndex = Util.String2long(Util.findKeyValue(mParams, "sequence"));

                                    String id3Data = Util.findKeyValue(mParams, "data");
                                    byte[] id3ByteData = Util.fromHexString(id3Data);
                                    mID3DataStreamListener.onID3DataStream(mPlayer, dts, id3SeqIndex, id3ByteData, id3ByteData.length);
                                }
                            }
                            break;
                            // cue in/out
                            case 30003: {
                                if (mCueInOutListener != null) {
                                    String cueinoutData = Util.findKeyValue(mParams, "data");
                                    byte[] cueinoutByteData = Util.fromHexString(cueinoutData);
                                    mCueInOutListener.onCueInOut(mPlayer, cueinoutByteData, cueinoutByteData.length);
                                }
                            }
                            break;
                            default:
                                break;
                        }
                    }

                }
                break;
                // unknown tag
                case 393232: {
                    // Tags are stored under keys 0 to tagCount-1, e.g. a tagCount of 2 reads keys
                    // 0 and 1 in order; a tagCount of 0 gives an empty list. The tag is built even
                    // when no listener is set.
                    DataType.UnKnownTag unKnownTag = new DataType.UnKnownTag();
                    unKnownTag.sequenceIndex = Util.String2long(Util.findKeyValue(mParams, "sequenceIndex"));
                    int tagCount = Util.String2int(Util.findKeyValue(mParams, "tagCount"));
                    for (int i = 0; i < tagCount; i++) {
                        String key = i + "";
                        String value = Util.findKeyValue(mParams, key);
                        unKnownTag.tags.add(value);
                    }

                    if (mUnKnownTagListener != null) {
                        mUnKnownTagListener.onUnknownTag(unKnownTag);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Worker thread named with TAG that runs onNeuMediaPlayerThread at priority 10, the highest
     * Java thread priority.
     */
    private class NeuMediaPlayerThread extends ThreadEx {
        private NeuMediaPlayer mNeuMediaPlayer = null;

        public NeuMediaPlayerThread(NeuMediaPlayer neuMediaPlayer) {
            mNeuMediaPlayer = neuMediaPlayer;

            setName(TAG);
            setPriority(10);
        }

        @Override
        public void run() {
            mNeuMediaPlayer.onNeuMediaPlayerThread();
        }
    }
}
