package com.garlavo.media.control;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.garlavo.media.control.assist.AdStitching;
import com.garlavo.media.control.util.MediaUtil;
import com.garlavo.media.core.ClosedCaptionRender;
import com.garlavo.media.core.DataType;
import com.garlavo.media.core.NeuMediaPlayer;
import com.garlavo.media.core.NeuPlayer;
import com.garlavo.media.core.SubtitleRenderView;
import com.garlavo.media.core.drm.MediaDrmCallback;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The MediaControl behind VideoView and AudioControl. It drives one NeuPlayer per opened request,
 * or the RemoteControl of an enabled MediaConnection, and turns the player's listeners into the
 * Callback, listener and MediaTracker events of MediaControl. All calls and events run on the
 * thread that created it, which must have a Looper (the main thread in practice).
 */
public class MediaPlayerManager implements MediaControl {

    private static final String TAG = "MediaPlayerManager";

    private static boolean sDebugging;
    private static boolean sPlayerInitialized;

    private final Context mContext;
    private final boolean mVideo;
    private final Handler mHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());

    private NeuPlayer mPlayer;
    private MediaConnection.RemoteControl mRemoteControl;
    private MediaConnection mMediaConnection;
    private MediaRequest mMediaRequest;
    private MediaError mLastError;
    private MediaConfigurator mConfigurator;
    private MediaStrategy mMediaStrategy;
    private MediaAnalytics mMediaAnalytics;
    private MediaAnalytics.MediaTracker mTracker;
    private MediaDrmCallback mMediaDrmCallback;
    private MediaAdvertisement mAdvertisement;

    private Callback mCallback;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnRequestRestartListener mOnRequestRestartListener;
    private OnFullScreenChangedListener mOnFullScreenChangedListener;
    private OnID3DataStreamUpdateListener mOnID3DataStreamUpdateListener;
    private OnAdStitcherUpdateListener mOnAdStitcherUpdateListener;
    private OnCuePointEventListener mOnCuePointEventListener;
    private OnCodecInformationReadyListener mOnCodecInformationReadyListener;
    private final Map<OnPositionUpdateListener, PositionUpdater> mPositionUpdaters = new LinkedHashMap<>();

    private ClosedCaptionRender mClosedCaptionRender;
    private SubtitleRenderView mSubtitleRender;
    private SurfaceHolder mSurfaceHolder;

    private final Map<String, String> mRequestHeaders = new LinkedHashMap<>();
    private final Map<String, byte[]> mKeyRedirectData = new LinkedHashMap<>();
    private final Map<String, String> mKeyRedirectUris = new LinkedHashMap<>();
    private int mConnectTimeout = -1;
    private int mReadTimeout = -1;
    private int mWriteTimeout = -1;

    private int mState = STATE_IDLE;
    private int mCurrentDecoder = DECODER_UNSPECIFIED;
    private int mRestartConditions;
    private int mAdvertisementMode = AD_MODE_NONE;
    private int mMinBandwidth = BANDWIDTH_NO_LIMIT;
    private int mMaxBandwidth = BANDWIDTH_NO_LIMIT;
    private int mDefaultBitrate = BITRATE_ID_AUTO;
    private int mCurrentClosedCaption = CLOSED_CAPTION_CHANNEL_OFF;
    private double mPlaybackSpeed = PlaybackSpeed.NORMAL;

    private boolean mMediaEnabled = true;
    private boolean mPausedByUser;
    private boolean mPausedBySystem;
    private boolean mBuffering;
    private boolean mMute;
    private boolean mFullScreen;
    private boolean mScreenOnWhilePlaying;
    private boolean mDebugMode;
    private boolean mSupportPauseInBackground;
    private boolean mSupportPlayInBackground;
    private boolean mForceUseInsecureDecoder;
    private boolean mReopenOnSurface;
    private boolean mAdvertisementPlaying;
    private boolean mAdvertisementCompleted;
    private Runnable mAfterAdvertisement;
    private AdStitching mAdStitching;
    private long mPendingSeek = -1;
    private long mLastPosition;

    private DataType.IdBitrate mCurrentBitrate = BITRATE_AUTO;
    private DataType.IdLanguage mCurrentSubtitle;
    private DataType.IdLanguage mCurrentAudioStream;

    protected MediaPlayerManager(Context context, boolean video) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mVideo = video;
        mConfigurator = video
                ? MediaConfigurator.DefaultMediaConfigurator.newVideoInstance(mContext)
                : MediaConfigurator.DefaultMediaConfigurator.newAudioInstance(mContext);
        mMediaStrategy = mConfigurator.getMediaStrategy();
        initPlayer(mContext);
    }

    public static MediaPlayerManager newVideoInstance(Context context) {
        return new MediaPlayerManager(context, true);
    }

    public static MediaPlayerManager newAudioInstance(Context context) {
        return new MediaPlayerManager(context, false);
    }

    /**
     * Loads the player library once per process; later calls return the first result.
     */
    public static synchronized boolean initPlayer(Context context) {
        if (!sPlayerInitialized) {
            sPlayerInitialized = NeuPlayer.loadLibrary(context) && NeuPlayer.init();
        }
        return sPlayerInitialized;
    }

    public static void setDebugging(boolean debugging) {
        sDebugging = debugging;
    }

    // ---------------------------------------------------------------------------------------
    // Hooks used by VideoView and AudioControl

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setClosedCaptionRender(ClosedCaptionRender render) {
        mClosedCaptionRender = render;
    }

    public void setSubtitleRender(SubtitleRenderView render) {
        mSubtitleRender = render;
    }

    /**
     * A surface that comes back after unbindSurface(false) reopens the request where it stopped.
     */
    public void bindSurface(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
        if (mReopenOnSurface && mMediaRequest != null) {
            mReopenOnSurface = false;
            mPendingSeek = mLastPosition;
            prepareMedia();
        }
    }

    /**
     * @param keepPlayer true keeps the player and only takes the surface away (playback is paused
     *                   unless play in background is supported); false releases the player and
     *                   reopens the request on the next bindSurface.
     */
    public void unbindSurface(boolean keepPlayer) {
        mSurfaceHolder = null;
        if (mPlayer == null) {
            return;
        }
        if (keepPlayer) {
            mPlayer.setDisplay(null);
            if (!mSupportPlayInBackground && isPlaying()) {
                pauseInternal(false);
            }
        } else if (mVideo && mState != STATE_IDLE && mState != STATE_ERROR && mState != STATE_COMPLETED) {
            mLastPosition = getCurrentPosition();
            releasePlayer();
            mReopenOnSurface = true;
        }
    }

    public boolean isSupportPauseInBackground() {
        return mSupportPauseInBackground;
    }

    public void setSupportPauseInBackground(boolean support) {
        mSupportPauseInBackground = support;
    }

    public boolean isSupportPlayInBackground() {
        return mSupportPlayInBackground;
    }

    public void setSupportPlayInBackground(boolean support) {
        mSupportPlayInBackground = support;
    }

    public void setForceUseInsecureDecoder(boolean insecure) {
        mForceUseInsecureDecoder = insecure;
        if (insecure && mPlayer != null) {
            mPlayer.setForceUseInsecureDecoder();
        }
    }

    public boolean isThumbnailsAvailable() {
        List<DataType.IdThumbnail> thumbnails = getThumbnails();
        return thumbnails != null && !thumbnails.isEmpty();
    }

    // ---------------------------------------------------------------------------------------
    // Request set-up

    @Override
    public void setRequestTimeout(int connect, int read, int write) {
        mConnectTimeout = connect;
        mReadTimeout = read;
        mWriteTimeout = write;
    }

    @Override
    public void setRequestHeaders(Map<String, String> headers) {
        mRequestHeaders.clear();
        if (headers != null) {
            mRequestHeaders.putAll(headers);
        }
    }

    /**
     * The engine takes redirected key bytes only (setKeyRedirect(String, byte[])); URI redirects
     * are kept and listed in the debug information.
     */
    @Override
    public void setKeyRedirect(String keyUri, String destUri) {
        if (keyUri == null) {
            return;
        }
        if (destUri == null) {
            mKeyRedirectUris.remove(keyUri);
        } else {
            mKeyRedirectUris.put(keyUri, destUri);
        }
    }

    @Override
    public void setKeyRedirect(String keyUri, byte[] keyData) {
        if (keyUri == null) {
            return;
        }
        if (keyData == null) {
            mKeyRedirectData.remove(keyUri);
        } else {
            mKeyRedirectData.put(keyUri, keyData);
        }
    }

    /**
     * An enabled connection takes over the next request; switching it on or off while a request
     * plays restarts that request on the other side at the current position.
     */
    @Override
    public void setMediaConnection(MediaConnection connection) {
        if (mMediaConnection == connection) {
            return;
        }
        if (mMediaConnection != null) {
            mMediaConnection.removeOnConnectionChangedListener(mConnectionChangedListener);
        }
        mMediaConnection = connection;
        if (connection != null) {
            connection.addOnConnectionChangedListener(mConnectionChangedListener);
        }
    }

    @Override
    public MediaConnection getMediaConnection() {
        return mMediaConnection;
    }

    @Override
    public boolean isMediaConnectionEnabled() {
        return mMediaConnection != null && mMediaConnection.isEnabled();
    }

    private final MediaConnection.OnConnectionChangedListener mConnectionChangedListener =
            new MediaConnection.OnConnectionChangedListener() {
                @Override
                public void onConnectionChanged(MediaConnection connection) {
                    final boolean connected = connection.isEnabled();
                    if (mCallback != null) {
                        mCallback.onConnectionChanged(connection, connected);
                    }
                    if (mMediaRequest != null && mState != STATE_IDLE && mState != STATE_COMPLETED) {
                        mPendingSeek = getCurrentPosition();
                        releasePlayer();
                        prepareMedia();
                    }
                }
            };

    // ---------------------------------------------------------------------------------------
    // Playback

    @Override
    public void openMedia(final MediaRequest request) throws NullPointerException {
        if (request == null) {
            throw new NullPointerException("request");
        }
        if (mMediaRequest != null) {
            releaseInternal(false);
        }
        mMediaRequest = request;
        mLastError = null;
        mPausedByUser = false;
        mAdvertisementCompleted = false;
        mPendingSeek = request.getPosition() != null ? request.getPosition() : -1;
        mConfigurator.beginSession();
        if (mCallback != null) {
            mCallback.onOpen(request);
        }
        if (mTracker != null) {
            mTracker.trackOpen();
        }
        final boolean adBefore = request.isAdvertisementEnabled()
                && (mAdvertisementMode & AD_MODE_BEFORE_PREPARING) != 0;
        if (!adBefore || !openAdvertisement(new Runnable() {
            @Override
            public void run() {
                if (mMediaRequest == request) {
                    prepareMedia();
                }
            }
        })) {
            prepareMedia();
        }
    }

    private void prepareMedia() {
        final MediaRequest request = mMediaRequest;
        setState(STATE_PREPARING);
        if (mCallback != null) {
            mCallback.onPreparing(request);
        }
        if (mTracker != null) {
            mTracker.trackPreparing();
        }

        if (isMediaConnectionEnabled()) {
            MediaConnection.RemoteControl remote = mMediaConnection.getRemoteControl(this, request);
            if (remote != null) {
                mRemoteControl = remote;
                remote.setCallback(mRemoteCallback);
                changeDecoder(DECODER_CONNECTION);
                remote.prepareAsync();
                return;
            }
        }

        if (!initPlayer(mContext)) {
            onError(new MediaError(1, MEDIA_ERROR_UNKNOWN, "Failed to init player library."));
            return;
        }

        NeuPlayer player = new NeuPlayer();
        mPlayer = player;
        bindPlayer(player);

        if (mConnectTimeout >= 0 || mReadTimeout >= 0 || mWriteTimeout >= 0) {
            player.setHttpTimeout(mConnectTimeout, mReadTimeout, mWriteTimeout);
        }
        if (mForceUseInsecureDecoder) {
            player.setForceUseInsecureDecoder();
        }
        final int decoder = chooseDecoder();
        player.setDecodeMode(decoder == DECODER_GARLAVO_SOFTWARE ? 2 : decoder == DECODER_GARLAVO_HARDWARE ? 1 : 0);
        changeDecoder(decoder);

        int bandwidth = mConfigurator.getSessionBandwidth();
        if (bandwidth > 0) {
            player.setBandwidthRange(BANDWIDTH_NO_LIMIT, bandwidth);
        } else if (mMinBandwidth != BANDWIDTH_NO_LIMIT || mMaxBandwidth != BANDWIDTH_NO_LIMIT) {
            player.setBandwidthRange(mMinBandwidth, mMaxBandwidth);
        }
        if (mDefaultBitrate != BITRATE_ID_AUTO) {
            player.setDefaultBitrate(mDefaultBitrate);
        }
        String language = mConfigurator.getSessionLanguage();
        if (language == null) {
            language = mConfigurator.getDefaultLanguage();
        }
        if (language != null) {
            player.setDefaultLanguage(language, language);
        }
        mCurrentClosedCaption = mConfigurator.getSessionClosedCaption() != CLOSED_CAPTION_CHANNEL_OFF
                ? mConfigurator.getSessionClosedCaption() : mConfigurator.getDefaultClosedCaption();

        MediaEncryption encryption = request.getMediaEncryption();
        if (encryption != null) {
            DataType.KeyData keyData = new DataType.KeyData();
            keyData.deviceKey = encryption.getDeviceKey();
            keyData.publicKey = encryption.getPublicKey();
            keyData.privateKey = encryption.getPrivateKey();
            keyData.decryptKey = encryption.getDecryptKey();
            player.setKeyData(keyData);
        }
        for (Map.Entry<String, byte[]> entry : mKeyRedirectData.entrySet()) {
            player.setKeyRedirect(entry.getKey(), entry.getValue());
        }
        if (mMediaDrmCallback != null) {
            player.setMediaDrmCallback(mMediaDrmCallback);
        }
        if (!TextUtils.isEmpty(request.getDRMLicenseServer())) {
            try {
                player.initDrmSessionMgr(request.getContentType());
            } catch (Exception e) {
                onError(new MediaError(4, MEDIA_ERROR_UNKNOWN, "DRM: " + e.getMessage()));
                return;
            }
        }

        DataType.SourceType sourceType;
        if (request.getDataSourceType() == DATA_SOURCE_TYPE_OFFLINE_MP4) {
            sourceType = DataType.SourceType.OFFLINE_MP4;
        } else if (request.isM3u8DataSource()) {
            sourceType = DataType.SourceType.HLS;
        } else if (MediaRequest.CONTENT_TYPE_MP4.equals(request.getContentType())) {
            sourceType = DataType.SourceType.MP4;
        } else {
            sourceType = DataType.SourceType.OTHER;
        }
        player.setDataSource(request.getDataSource(), sourceType, new LinkedHashMap<>(mRequestHeaders));
        if (mVideo && mSurfaceHolder != null) {
            player.setDisplay(mSurfaceHolder);
        }
        player.setPlaybackSpeed(mPlaybackSpeed);
        if (mMute) {
            player.setVolume(0f, 0f);
        }
        player.prepareAsync();
    }

    /**
     * The strategy's preferred decoder wins; otherwise the hardware decoder is taken within the
     * strategy's SDK range and under its bandwidth threshold, the software one elsewhere.
     */
    private int chooseDecoder() {
        MediaStrategy strategy = mMediaStrategy != null ? mMediaStrategy : new MediaStrategy();
        if (strategy.preferredDecoder != DECODER_UNSPECIFIED) {
            return strategy.preferredDecoder;
        }
        if (Build.VERSION.SDK_INT < strategy.minHardwareDecoderSDK
                || Build.VERSION.SDK_INT > strategy.maxHardwareDecoderSDK) {
            return DECODER_GARLAVO_SOFTWARE;
        }
        if (strategy.softwareBandwidthThreshold > 0 && mMaxBandwidth > 0
                && mMaxBandwidth <= strategy.softwareBandwidthThreshold) {
            return DECODER_GARLAVO_SOFTWARE;
        }
        return DECODER_GARLAVO_HARDWARE;
    }

    private void changeDecoder(int decoder) {
        if (mCurrentDecoder != decoder) {
            mCurrentDecoder = decoder;
            if (mCallback != null) {
                mCallback.onDecoderChanged(decoder);
            }
        }
    }

    private void bindPlayer(final NeuPlayer player) {
        player.setOnPreparedListener(new NeuMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NeuMediaPlayer mp) {
                if (mp == mPlayer) {
                    onMediaPrepared();
                }
            }
        });
        player.setOnCompletionListener(new NeuMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NeuMediaPlayer mp) {
                if (mp == mPlayer) {
                    onMediaCompleted();
                }
            }
        });
        player.setOnErrorListener(new NeuMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(NeuMediaPlayer mp, int category, int code, String message) {
                if (mp == mPlayer) {
                    MediaPlayerManager.this.onError(new MediaError(category, code, message));
                }
                return true;
            }

            @Override
            public boolean onWarning(NeuMediaPlayer mp, String message) {
                if (mTracker != null) {
                    mTracker.trackWarning(message);
                }
                return true;
            }

            @Override
            public boolean onDownloadError(NeuMediaPlayer mp, DataType.DownloadError error) {
                if (mTracker != null) {
                    mTracker.trackWarning(String.valueOf(error));
                }
                return true;
            }
        });
        player.setOnBufferTimeListener(new NeuMediaPlayer.OnBufferTimeListener() {
            @Override
            public void onBufferStart() {
                setBuffering(true, 0);
            }

            @Override
            public void onBufferFinish(long timeMs) {
                setBuffering(false, timeMs);
            }
        });
        player.setOnSeekCompleteListener(new NeuMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(NeuMediaPlayer mp, long actualPosition) {
                if (mCallback != null) {
                    mCallback.onSeekCompleted();
                }
                if (mTracker != null) {
                    mTracker.trackSeekCompleted();
                }
            }
        });
        player.setOnVideoSizeChangedListener(new NeuMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(NeuMediaPlayer mp, int width, int height) {
                if (mCallback != null) {
                    mCallback.onVideoSizeChanged(width, height);
                }
            }
        });
        player.setOnBitrateChangedListener(new NeuMediaPlayer.OnBitrateChangedListener() {
            @Override
            public void onBitrateChanged(NeuMediaPlayer mp, int bitrateId) {
                onBitrateChangedInternal(bitrateId);
            }
        });
        player.setOnSeekRangeChangedListener(new NeuMediaPlayer.OnSeekRangeChangedListener() {
            @Override
            public void onSeekRangeChanged(NeuMediaPlayer mp, DataType.SeekRange seekRange) {
                if (mCallback != null) {
                    mCallback.onSeekRangeChanged(seekRange);
                }
            }
        });
        player.setOnClosedCaptionDetectedListener(new NeuMediaPlayer.OnClosedCaptionDetectedListener() {
            @Override
            public void onClosedCaptionDetected(NeuMediaPlayer mp, boolean hasClosedCaption) {
                if (mCallback != null) {
                    mCallback.onClosedCaptionDetected(hasClosedCaption ? Math.max(1, mp.closedCaptionChannel()) : 0);
                }
            }

            @Override
            public void onClosedCaptionDetected(NeuMediaPlayer mp, int channel, boolean text) {
                if (mCallback != null) {
                    mCallback.onClosedCaptionDetected(channel);
                }
            }
        });
        player.setOnClosedCaptionTextListener(new NeuMediaPlayer.OnClosedCaptionTextListener() {
            @Override
            public void onClosedCaptionReset(NeuMediaPlayer mp) {
                if (mClosedCaptionRender != null) {
                    mClosedCaptionRender.reset();
                }
            }

            @Override
            public void onClosedCaptionText(NeuMediaPlayer mp, int id, long pts, String text) {
                if (mClosedCaptionRender != null && id == mCurrentClosedCaption) {
                    mClosedCaptionRender.postSample(pts, text);
                }
            }
        });
        player.setSubtitleStreamDataListener(new NeuMediaPlayer.OnSubtitleStreamDataListener() {
            @Override
            public void onSubtitleStreamData(NeuMediaPlayer mp, int trackId, int sequenceIndex, long pts, long duration,
                                             int x, int y, int width, int height, byte[] data, int dataLength) {
                if (mSubtitleRender != null && data != null) {
                    mSubtitleRender.postSubtitle(pts, duration,
                            new String(data, 0, Math.min(dataLength, data.length), Charset.forName("UTF-8")));
                }
            }
        });
        player.setOnID3DataStreamListener(new NeuMediaPlayer.OnID3DataStreamListener() {
            @Override
            public void onID3DataStream(NeuMediaPlayer mp, long pts, long sequence, byte[] data, int dataLength) {
                if (mOnID3DataStreamUpdateListener != null) {
                    mOnID3DataStreamUpdateListener.onID3DataStreamUpdate(pts, 0, data, dataLength);
                }
            }
        });
        player.setOnCueInOutListener(new NeuMediaPlayer.OnCueInOutListener() {
            @Override
            public void onCueInOut(NeuMediaPlayer mp, byte[] data, int dataLength) {
                if (mOnCuePointEventListener == null) {
                    return;
                }
                String cue = data != null ? new String(data, 0, Math.min(dataLength, data.length), Charset.forName("UTF-8")) : "";
                if (cue.toUpperCase().contains("CUE-IN")) {
                    mOnCuePointEventListener.onCueIn();
                } else {
                    mOnCuePointEventListener.onCueOut();
                }
            }
        });
        player.setOnUnKnownTagListener(new NeuPlayer.OnUnKnownTagListener() {
            @Override
            public void onUnknownTag(DataType.UnKnownTag tag) {
                onAdStitchingTag(tag);
            }
        });
        player.setOnCodecInformationListener(new NeuMediaPlayer.OnCodecInformationListener() {
            @Override
            public void onCodecInformationReady(NeuMediaPlayer mp) {
                Map<String, String> information = mp.getInformations();
                if (mTracker != null) {
                    mTracker.trackCodecInformationReady(information);
                }
                if (mOnCodecInformationReadyListener != null) {
                    mOnCodecInformationReadyListener.onCodecInformationReady(information);
                }
            }
        });
    }

    /**
     * With ad stitching on, a tag group carrying tags starts a stitched ad (its tags are the track
     * data) and an empty group ends it.
     */
    private void onAdStitchingTag(DataType.UnKnownTag tag) {
        if (!mConfigurator.isAdStitchingEnabled() || tag == null) {
            return;
        }
        if (tag.tags != null && !tag.tags.isEmpty()) {
            mAdStitching = AdStitching.AdStitchingUtil.createAdStitching(
                    mMediaRequest != null ? mMediaRequest.getDataSource() : null, TextUtils.join("\n", tag.tags));
            if (mOnAdStitcherUpdateListener != null) {
                mOnAdStitcherUpdateListener.onAdStart(mAdStitching);
            }
        } else {
            endAdStitching();
        }
    }

    private void endAdStitching() {
        if (mAdStitching != null) {
            mAdStitching = null;
            if (mOnAdStitcherUpdateListener != null) {
                mOnAdStitcherUpdateListener.onAdEnd();
            }
        }
    }

    private void onMediaPrepared() {
        setState(STATE_PREPARED);
        if (mPlayer != null) {
            List<DataType.IdBitrate> bitrates = mPlayer.getBitrates();
            if (mCallback != null && bitrates != null && !bitrates.isEmpty()) {
                mCallback.onBitrateLoaded(bitrates, indexOfBitrate(bitrates, mPlayer.getBitrateId()));
            }
            List<DataType.IdLanguage> subtitles = mPlayer.getSubtitleStreams();
            if (subtitles != null && !subtitles.isEmpty()) {
                int index = indexOfLanguage(subtitles, mPlayer.getSubtitleStreamId());
                mCurrentSubtitle = index >= 0 ? subtitles.get(index) : null;
                if (mCallback != null) {
                    mCallback.onSubtitleLoaded(subtitles, index);
                }
            }
            List<DataType.IdLanguage> audioStreams = mPlayer.getAudioStreams();
            if (audioStreams != null && !audioStreams.isEmpty()) {
                int index = indexOfLanguage(audioStreams, mPlayer.getAudioStreamId());
                mCurrentAudioStream = index >= 0 ? audioStreams.get(index) : null;
                if (mCallback != null) {
                    mCallback.onAudioStreamLoaded(audioStreams, index);
                }
            }
            List<DataType.IdThumbnail> thumbnails = mPlayer.getThumbnailStreams();
            if (mCallback != null && thumbnails != null && !thumbnails.isEmpty()) {
                mCallback.onThumbnailLoaded(thumbnails);
            }
            if (mCurrentClosedCaption != CLOSED_CAPTION_CHANNEL_OFF && mPlayer.hasClosedCaption()) {
                mPlayer.selectClosedCaption(mCurrentClosedCaption);
            }
        }
        if (mTracker != null) {
            mTracker.trackPrepared(getDuration());
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared();
        }
        if (mPendingSeek > 0) {
            seekInternal(mPendingSeek, false);
        }
        mPendingSeek = -1;

        final boolean adAfter = mMediaRequest != null && mMediaRequest.isAdvertisementEnabled()
                && (mAdvertisementMode & AD_MODE_AFTER_PREPARING) != 0;
        if (adAfter && openAdvertisement(new Runnable() {
            @Override
            public void run() {
                startIfAllowed();
            }
        })) {
            return;
        }
        startIfAllowed();
    }

    private void startIfAllowed() {
        if (mPausedByUser) {
            setState(STATE_PAUSED);
            return;
        }
        if (!mMediaEnabled) {
            mPausedBySystem = true;
            setState(STATE_PAUSED);
            return;
        }
        startPlayback();
    }

    private void startPlayback() {
        if (mRemoteControl != null) {
            mRemoteControl.start();
        } else if (mPlayer != null) {
            mPlayer.start();
        } else {
            return;
        }
        setState(STATE_PLAYING);
        startPositionUpdates();
    }

    private void onMediaCompleted() {
        mLastPosition = getDuration();
        setState(STATE_COMPLETED);
        stopPositionUpdates();
        endAdStitching();
        if (mTracker != null) {
            mTracker.trackCompletion();
        }
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    private void onError(MediaError error) {
        mLastError = error;
        setState(STATE_ERROR);
        stopPositionUpdates();
        endAdStitching();
        if (mTracker != null) {
            mTracker.trackError(true);
        }
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(error);
        }
    }

    private void setBuffering(boolean buffering, long time) {
        if (mBuffering == buffering) {
            return;
        }
        mBuffering = buffering;
        if (mTracker != null) {
            if (buffering) {
                mTracker.trackBufferStart();
            } else {
                mTracker.trackBufferComplete(time);
            }
        }
        if (mCallback != null) {
            if (!buffering) {
                mCallback.onBufferTime(time);
            }
            mCallback.onBufferStateChanged(buffering);
        }
    }

    private void onBitrateChangedInternal(int bitrateId) {
        DataType.IdBitrate bitrate = findBitrate(bitrateId);
        if (bitrate != null) {
            mCurrentBitrate = bitrate;
        }
        if (mTracker != null) {
            if (bitrate != null) {
                mTracker.trackBitrateSwitched(bitrate);
                mTracker.trackBitrateChanged(bitrate.bitrate);
            }
        }
        if (mCallback != null) {
            mCallback.onBitrateChanged(bitrateId);
            if (bitrate != null) {
                mCallback.onBitrateSwitched(bitrate);
            }
        }
        if ((mRestartConditions & RESTART_CONDITION_BITRATE_CHANGED) != 0) {
            requestRestart();
        }
    }

    private void requestRestart() {
        long position = getCurrentPosition();
        if (mOnRequestRestartListener == null || mOnRequestRestartListener.onRequestRestart(position)) {
            restartMedia();
        }
    }

    private DataType.IdBitrate findBitrate(int id) {
        if (mPlayer == null) {
            return null;
        }
        List<DataType.IdBitrate> bitrates = mPlayer.getBitrates();
        if (bitrates != null) {
            for (DataType.IdBitrate bitrate : bitrates) {
                if (bitrate.id == id) {
                    return bitrate;
                }
            }
        }
        return null;
    }

    private static int indexOfBitrate(List<DataType.IdBitrate> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfLanguage(List<DataType.IdLanguage> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    private void setState(int state) {
        mState = state;
    }

    @Override
    public void pauseMedia() {
        mPausedByUser = true;
        pauseInternal(true);
    }

    private void pauseInternal(boolean userOperation) {
        if (mAdvertisementPlaying) {
            pauseAdvertisement();
        }
        if (mState != STATE_PLAYING && mState != STATE_PREPARED) {
            return;
        }
        if (mRemoteControl != null) {
            mRemoteControl.pause();
        } else if (mPlayer != null) {
            mPlayer.pause();
        }
        if (!userOperation) {
            mPausedBySystem = true;
        }
        setState(STATE_PAUSED);
        stopPositionUpdates();
        if (mCallback != null) {
            mCallback.onPause(userOperation);
        }
        if (mTracker != null) {
            mTracker.trackPause(userOperation);
        }
    }

    @Override
    public void resumeMedia() {
        mPausedByUser = false;
        resumeInternal(true);
    }

    private void resumeInternal(boolean userOperation) {
        if (mAdvertisementPlaying) {
            resumeAdvertisement();
            return;
        }
        if (mState == STATE_COMPLETED) {
            seekInternal(0, false);
        } else if (mState != STATE_PAUSED && mState != STATE_PREPARED) {
            return;
        }
        if (!mMediaEnabled) {
            mPausedBySystem = true;
            return;
        }
        mPausedBySystem = false;
        startPlayback();
        if (mCallback != null) {
            mCallback.onResume(userOperation);
        }
        if (mTracker != null) {
            mTracker.trackResume(userOperation);
        }
    }

    @Override
    public void restartMedia() {
        if (mMediaRequest == null) {
            return;
        }
        long position = mState == STATE_COMPLETED ? 0 : getCurrentPosition();
        boolean live = isLive();
        releasePlayer();
        if (mCallback != null) {
            mCallback.onReset(false);
        }
        if (mTracker != null) {
            mTracker.trackReset(false);
        }
        mPendingSeek = live ? -1 : position;
        prepareMedia();
    }

    @Override
    public void releaseMedia() {
        releaseInternal(true);
    }

    private void releaseInternal(boolean userOperation) {
        final boolean opened = mMediaRequest != null;
        stopAdvertisement();
        releasePlayer();
        mMediaRequest = null;
        mReopenOnSurface = false;
        mPendingSeek = -1;
        mPausedBySystem = false;
        mCurrentBitrate = BITRATE_AUTO;
        mCurrentSubtitle = null;
        mCurrentAudioStream = null;
        setState(STATE_IDLE);
        if (opened) {
            if (mCallback != null) {
                mCallback.onRelease(userOperation);
            }
            if (mTracker != null) {
                mTracker.trackRelease(userOperation);
            }
        }
    }

    private void releasePlayer() {
        stopPositionUpdates();
        endAdStitching();
        mBuffering = false;
        if (mRemoteControl != null) {
            mRemoteControl.setCallback(null);
            mRemoteControl.release();
            mRemoteControl = null;
        }
        if (mPlayer != null) {
            NeuPlayer player = mPlayer;
            mPlayer = null;
            player.release();
        }
        if (mClosedCaptionRender != null) {
            mClosedCaptionRender.reset();
        }
        if (mSubtitleRender != null) {
            mSubtitleRender.reset();
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        mScreenOnWhilePlaying = screenOn;
        if (mPlayer != null) {
            mPlayer.setScreenOnWhilePlaying(screenOn);
        }
    }

    @Override
    public boolean isMediaEnabled() {
        return mMediaEnabled;
    }

    /**
     * Disabling pauses playback as a system pause; enabling resumes what that pause stopped.
     */
    @Override
    public void setMediaEnabled(boolean enabled) {
        if (mMediaEnabled == enabled) {
            return;
        }
        mMediaEnabled = enabled;
        if (!enabled) {
            if (mState == STATE_PLAYING) {
                pauseInternal(false);
            }
        } else if (mPausedBySystem && !mPausedByUser) {
            mPausedBySystem = false;
            resumeInternal(false);
        }
    }

    @Override
    public boolean checkExtraFeatures(int extraFeatures) {
        int features = 0;
        if (mRemoteControl != null) {
            features = mRemoteControl.getExtraFeatures();
        } else if (mState != STATE_IDLE && getDuration() <= 0) {
            features |= EXTRA_FEATURE_INVALID_DURATION;
        }
        return (features & extraFeatures) == extraFeatures;
    }

    @Override
    public boolean isCompleted() {
        return mState == STATE_COMPLETED;
    }

    @Override
    public boolean isBuffering() {
        if (mRemoteControl != null) {
            return mRemoteControl.isBuffering();
        }
        return mBuffering;
    }

    @Override
    public boolean isPlaying() {
        if (mRemoteControl != null) {
            return mRemoteControl.isPlaying();
        }
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public long getBytesLoaded() {
        String value = getInformation("bytesLoaded");
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
            }
        }
        long total = 0;
        MultiCDNBytes[] bytes = getMultiCDNBytes();
        if (bytes != null) {
            for (MultiCDNBytes b : bytes) {
                if (b != null) {
                    total += b.bytesLoaded;
                }
            }
        }
        return total;
    }

    private String getInformation(String key) {
        if (mPlayer == null) {
            return null;
        }
        Map<String, String> information = mPlayer.getInformations();
        return information != null ? information.get(key) : null;
    }

    @Override
    public void setBandwidthRange(int min, int max) {
        mMinBandwidth = min;
        mMaxBandwidth = max;
        if (mPlayer != null) {
            mPlayer.setBandwidthRange(min, max);
        }
    }

    @Override
    public int getBandwidth() {
        return mMaxBandwidth;
    }

    @Override
    public void seekTo(long position) {
        if (mState == STATE_IDLE || mState == STATE_PREPARING) {
            mPendingSeek = position;
            return;
        }
        seekInternal(position, true);
    }

    private void seekInternal(long position, boolean notify) {
        if (mRemoteControl != null) {
            if (!mRemoteControl.canSeek()) {
                return;
            }
            mRemoteControl.seekTo(position);
        } else if (mPlayer != null) {
            mPlayer.seekTo(position);
        } else {
            return;
        }
        if (mState == STATE_COMPLETED) {
            setState(STATE_PAUSED);
        }
        if (mClosedCaptionRender != null) {
            mClosedCaptionRender.reset();
        }
        if (mSubtitleRender != null) {
            mSubtitleRender.reset();
        }
        if (notify) {
            if (mCallback != null) {
                mCallback.onSeek(position);
            }
            if (mTracker != null) {
                mTracker.trackSeek(position);
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mRemoteControl != null) {
            return mRemoteControl.getCurrentPosition();
        }
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return mLastPosition;
    }

    @Override
    public int getDuration() {
        if (mRemoteControl != null) {
            return (int) mRemoteControl.getDuration();
        }
        if (mPlayer != null) {
            return (int) mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void setRestartConditions(int conditions) {
        mRestartConditions = conditions;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnRequestRestartListener(OnRequestRestartListener listener) {
        mOnRequestRestartListener = listener;
    }

    @Override
    public void setOnFullScreenChangedListener(OnFullScreenChangedListener listener) {
        mOnFullScreenChangedListener = listener;
    }

    @Override
    public void setOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener) {
        mOnID3DataStreamUpdateListener = listener;
    }

    @Override
    public boolean isLive() {
        if (mRemoteControl != null) {
            return mRemoteControl.isLive();
        }
        return mPlayer != null && mPlayer.isLive();
    }

    @Override
    public int getVideoWidth() {
        if (mRemoteControl != null) {
            return mRemoteControl.getVideoWidth();
        }
        return mPlayer != null && mPlayer.getVideoSize() != null ? mPlayer.getVideoSize().width : 0;
    }

    @Override
    public int getVideoHeight() {
        if (mRemoteControl != null) {
            return mRemoteControl.getVideoHeight();
        }
        return mPlayer != null && mPlayer.getVideoSize() != null ? mPlayer.getVideoSize().height : 0;
    }

    @Override
    public int getCurrentDecoder() {
        return mCurrentDecoder;
    }

    @Override
    public boolean isFullScreen() {
        return mFullScreen;
    }

    @Override
    public void setFullScreen(boolean fullscreen) {
        if (mFullScreen != fullscreen) {
            mFullScreen = fullscreen;
            if (mOnFullScreenChangedListener != null) {
                mOnFullScreenChangedListener.onFullScreenChanged(fullscreen);
            }
        }
    }

    @Override
    public boolean isMute() {
        return mMute;
    }

    @Override
    public void mute(boolean isMute) {
        mMute = isMute;
        float volume = isMute ? 0f : 1f;
        if (mRemoteControl != null) {
            mRemoteControl.setVolume(volume, volume);
        } else if (mPlayer != null) {
            mPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public boolean hasClosedCaption() {
        return mPlayer != null && mPlayer.hasClosedCaption();
    }

    @Override
    public int getCurrentClosedCaption() {
        return mCurrentClosedCaption;
    }

    @Override
    public void switchClosedCaption(int channel) {
        mCurrentClosedCaption = channel;
        mConfigurator.setSessionDefaultClosedCaption(channel);
        if (mClosedCaptionRender != null) {
            mClosedCaptionRender.reset();
        }
        if (mPlayer != null && channel != CLOSED_CAPTION_CHANNEL_OFF) {
            mPlayer.selectClosedCaption(channel);
        }
        if (mCallback != null) {
            mCallback.onClosedCaptionSwitched(channel);
        }
    }

    @Override
    public void setDefaultClosedCaption(int channel) {
        mConfigurator.setDefaultClosedCaption(channel);
    }

    @Override
    public DataType.IdBitrate getCurrentBitrate() {
        return mCurrentBitrate;
    }

    @Override
    public void setDefaultLanguage(String language, String language2) {
        mConfigurator.setDefaultLanguage(language, language2);
    }

    @Override
    public void setDefaultLanguage(String language) {
        mConfigurator.setDefaultLanguage(language, null);
    }

    @Override
    public List<DataType.IdLanguage> getSubtitles() {
        List<DataType.IdLanguage> list = mPlayer != null ? mPlayer.getSubtitleStreams() : null;
        return list != null ? list : Collections.<DataType.IdLanguage>emptyList();
    }

    @Override
    public DataType.IdLanguage getCurrentSubtitle() {
        return mCurrentSubtitle;
    }

    @Override
    public void switchSubtitle(DataType.IdLanguage subtitle) {
        mCurrentSubtitle = subtitle;
        if (mSubtitleRender != null) {
            mSubtitleRender.reset();
        }
        if (mPlayer != null) {
            mPlayer.switchSubtitleStream(subtitle != null ? subtitle.id : -1);
        }
        if (mCallback != null) {
            mCallback.onSubtitleSwitched(subtitle);
        }
    }

    @Override
    public List<DataType.IdLanguage> getAudioStreams() {
        List<DataType.IdLanguage> list = mPlayer != null ? mPlayer.getAudioStreams() : null;
        return list != null ? list : Collections.<DataType.IdLanguage>emptyList();
    }

    @Override
    public DataType.IdLanguage getCurrentAudioStream() {
        return mCurrentAudioStream;
    }

    @Override
    public void switchAudioStream(DataType.IdLanguage audioStream) {
        if (audioStream == null) {
            return;
        }
        mCurrentAudioStream = audioStream;
        mConfigurator.setSessionDefaultLanguage(audioStream.language, audioStream.name);
        if (mPlayer != null) {
            mPlayer.switchAudioStream(audioStream.id);
        }
        if (mCallback != null) {
            mCallback.onAudioStreamSwitched(audioStream);
        }
        if ((mRestartConditions & RESTART_CONDITION_AUDIO_STREAM_CHANGED) != 0) {
            requestRestart();
        }
    }

    @Override
    public void setMediaStrategy(MediaStrategy mediaStrategy) {
        mMediaStrategy = mediaStrategy;
        mConfigurator.setMediaStrategy(mediaStrategy);
    }

    @Override
    public MediaStrategy getMediaStrategy() {
        return mMediaStrategy;
    }

    @Override
    public void setDefaultBandwidth(int bandwidth) {
        mConfigurator.setDefaultBandwidth(bandwidth);
    }

    @Override
    public void setDefaultBitrate(int bitrate) {
        mDefaultBitrate = bitrate;
    }

    @Override
    public boolean isInDebugMode() {
        return mDebugMode || sDebugging;
    }

    @Override
    public void switchDebugMode(boolean enabled) {
        if (mDebugMode != enabled) {
            mDebugMode = enabled;
            if (mCallback != null) {
                mCallback.onDebugModeChanged(enabled);
            }
        }
    }

    @Override
    public String getDebugInformation() {
        StringBuffer builder = new StringBuffer();
        builder.append("version: ").append(VERSION).append('\n');
        builder.append("state: ").append(mState).append('\n');
        builder.append("decoder: ").append(mCurrentDecoder).append('\n');
        if (mMediaRequest != null) {
            mMediaRequest.toString(builder, "  ");
        }
        builder.append("position: ").append(getCurrentPosition()).append(" / ").append(getDuration()).append('\n');
        builder.append("bitrate: ").append(mCurrentBitrate != null ? mCurrentBitrate.bitrate : 0).append('\n');
        builder.append("buffering: ").append(isBuffering()).append('\n');
        builder.append("dropped frames: ").append(getDropFrameCount()).append('\n');
        for (Map.Entry<String, String> entry : mKeyRedirectUris.entrySet()) {
            builder.append("key redirect: ").append(entry.getKey()).append(" -> ").append(entry.getValue()).append('\n');
        }
        if (mLastError != null) {
            builder.append("last error: ").append(mLastError).append('\n');
        }
        return builder.toString();
    }

    @Override
    public MediaRequest getMediaRequest() {
        return mMediaRequest;
    }

    @Override
    public MediaError getLastError() {
        return mLastError;
    }

    @Override
    public NeuPlayer getRawPlayer() {
        return mPlayer;
    }

    // ---------------------------------------------------------------------------------------
    // Position updates

    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener) throws NullPointerException, IllegalArgumentException {
        addOnPositionUpdateListener(listener, DEFAULT_UPDATE_POSITION_INTERVAL);
    }

    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener, long interval) throws NullPointerException, IllegalArgumentException {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        if (interval <= 0) {
            throw new IllegalArgumentException("interval must be positive: " + interval);
        }
        removeOnPositionUpdateListener(listener);
        PositionUpdater updater = new PositionUpdater(listener, interval);
        mPositionUpdaters.put(listener, updater);
        if (mState == STATE_PLAYING) {
            updater.start();
        }
    }

    @Override
    public void removeOnPositionUpdateListener(OnPositionUpdateListener listener) {
        PositionUpdater updater = mPositionUpdaters.remove(listener);
        if (updater != null) {
            updater.stop();
        }
    }

    private void startPositionUpdates() {
        mHandler.removeCallbacks(mRenderUpdater);
        mHandler.post(mRenderUpdater);
        for (PositionUpdater updater : new ArrayList<>(mPositionUpdaters.values())) {
            updater.start();
        }
    }

    private void stopPositionUpdates() {
        mHandler.removeCallbacks(mRenderUpdater);
        for (PositionUpdater updater : new ArrayList<>(mPositionUpdaters.values())) {
            updater.stop();
        }
    }

    /**
     * Moves captions and subtitles along with playback.
     */
    private final Runnable mRenderUpdater = new Runnable() {
        @Override
        public void run() {
            long position = getCurrentPosition();
            mLastPosition = position;
            if (mClosedCaptionRender != null) {
                mClosedCaptionRender.updatePosition(position);
            }
            if (mSubtitleRender != null) {
                mSubtitleRender.updatePosition(position);
            }
            mHandler.postDelayed(this, 100);
        }
    };

    private final class PositionUpdater implements Runnable {
        private final OnPositionUpdateListener mListener;
        private final long mInterval;

        PositionUpdater(OnPositionUpdateListener listener, long interval) {
            mListener = listener;
            mInterval = interval;
        }

        void start() {
            mHandler.removeCallbacks(this);
            mHandler.post(this);
        }

        void stop() {
            mHandler.removeCallbacks(this);
        }

        @Override
        public void run() {
            mListener.onPositionUpdate(getCurrentPosition());
            mHandler.postDelayed(this, mInterval);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Misc

    @Override
    public void setMediaDrmCallback(MediaDrmCallback callback) {
        mMediaDrmCallback = callback;
        if (mPlayer != null) {
            mPlayer.setMediaDrmCallback(callback);
        }
    }

    @Override
    public int getDataSourceType() {
        if (mMediaRequest != null && mMediaRequest.getDataSourceType() != DATA_SOURCE_TYPE_UNKNOWN) {
            return mMediaRequest.getDataSourceType();
        }
        return getSuggestedDataSourceType();
    }

    @Override
    public int getSuggestedDataSourceType() {
        if (mState == STATE_IDLE || mState == STATE_PREPARING) {
            return DATA_SOURCE_TYPE_UNKNOWN;
        }
        return isLive() ? DATA_SOURCE_TYPE_LIVE : DATA_SOURCE_TYPE_ARCHIVE;
    }

    @Override
    public MultiCDNBytes[] getMultiCDNBytes() {
        return MediaUtil.parseMultiCDNBytes(getMultiCDNBytesString());
    }

    @Override
    public int getDropFrameCount() {
        if (mPlayer == null) {
            return 0;
        }
        DataType.PlayerInfo info = mPlayer.getPlayerInfo();
        return info != null ? (int) info.dropFrameCount : 0;
    }

    @Override
    public String getMultiCDNBytesString() {
        return getInformation("multiCDNBytes");
    }

    @Override
    public MediaConfigurator getConfigurator() {
        return mConfigurator;
    }

    @Override
    public void setConfigurator(MediaConfigurator configurator) {
        if (configurator != null) {
            mConfigurator = configurator;
            mMediaStrategy = configurator.getMediaStrategy();
        }
    }

    @Override
    public void setMediaAnalytics(MediaAnalytics mediaAnalytics) {
        if (mMediaAnalytics == mediaAnalytics) {
            return;
        }
        if (mMediaAnalytics != null && mTracker != null) {
            mMediaAnalytics.destroyTracker(mTracker);
        }
        mTracker = null;
        mMediaAnalytics = mediaAnalytics;
        if (mediaAnalytics != null) {
            mTracker = mediaAnalytics.createTracker(this);
        }
    }

    @Override
    public double getPlaybackSpeed() {
        return mPlaybackSpeed;
    }

    @Override
    public void setPlaybackSpeed(double playbackSpeed) {
        mPlaybackSpeed = playbackSpeed;
        if (mPlayer != null) {
            mPlayer.setPlaybackSpeed(playbackSpeed);
        }
    }

    @Override
    public Map<String, String> getCodecInformation() {
        return mPlayer != null ? mPlayer.getInformations() : null;
    }

    @Override
    public boolean isMultiAudioStreams() {
        return getAudioStreams().size() > 1;
    }

    @Override
    public boolean isMbr() {
        return mPlayer != null && mPlayer.isMbr();
    }

    @Override
    public List<DataType.IdBitrate> getBitrates() {
        List<DataType.IdBitrate> list = mPlayer != null ? mPlayer.getBitrates() : null;
        return list != null ? list : Collections.<DataType.IdBitrate>emptyList();
    }

    @Override
    public void switchBitrate(DataType.IdBitrate bitrate) {
        if (bitrate == null) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.switchBitrate(bitrate.id);
        }
        mCurrentBitrate = bitrate;
        if (mCallback != null) {
            mCallback.onBitrateSwitched(bitrate);
        }
        if (mTracker != null) {
            mTracker.trackBitrateSwitched(bitrate);
        }
    }

    @Override
    public void toLive() {
        if (!isLive()) {
            return;
        }
        DataType.SeekRange range = getSeekRange();
        if (range != null) {
            seekInternal(range.endTime, false);
        }
        if (mCallback != null) {
            mCallback.onSeekLive();
        }
    }

    @Override
    public DataType.SeekRange getSeekRange() {
        return mPlayer != null ? mPlayer.getSeekRange() : null;
    }

    @Override
    public void setOnAdStitcherUpdateListener(OnAdStitcherUpdateListener listener) {
        mOnAdStitcherUpdateListener = listener;
    }

    @Override
    public void setOnCuePointEventListener(OnCuePointEventListener listener) {
        mOnCuePointEventListener = listener;
    }

    @Override
    public void setOnCodecInformationReadyListener(OnCodecInformationReadyListener listener) {
        mOnCodecInformationReadyListener = listener;
    }

    @Override
    public List<DataType.IdThumbnail> getThumbnails() {
        List<DataType.IdThumbnail> list = mPlayer != null ? mPlayer.getThumbnailStreams() : null;
        return list != null ? list : Collections.<DataType.IdThumbnail>emptyList();
    }

    // ---------------------------------------------------------------------------------------
    // Advertisements

    @Override
    public void setAdvertisementMode(int advertisementMode) {
        mAdvertisementMode = advertisementMode;
    }

    @Override
    public void setAdvertisement(MediaAdvertisement advertisement) {
        if (mAdvertisement == advertisement) {
            return;
        }
        Runnable action = mAfterAdvertisement;
        stopAdvertisement();
        mAdvertisement = advertisement;
        mAdvertisementCompleted = false;
        if (action != null) {
            action.run();
        }
    }

    @Override
    public MediaAdvertisement getAdvertisement() {
        return mAdvertisement;
    }

    /**
     * Plays the advertisement and runs action once it stops (finished or failed).
     *
     * @return false when there is nothing to play, so the caller goes on by itself.
     */
    @Override
    public boolean openAdvertisement(final Runnable action) {
        final MediaAdvertisement ad = mAdvertisement;
        if (ad == null || mAdvertisementCompleted || mAdvertisementPlaying) {
            return false;
        }
        mAdvertisementPlaying = true;
        mAfterAdvertisement = action;
        ad.prepare(new MediaAdvertisement.Listener() {
            @Override
            public void onPrepared() {
                if (mAdvertisement != ad || !mAdvertisementPlaying) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.onAdvertisementPrepared(ad);
                }
                ad.start();
            }

            @Override
            public void onStarted() {
                if (mAdvertisement == ad && mCallback != null) {
                    mCallback.onAdvertisementStart(ad);
                }
            }

            @Override
            public void onCompleted() {
                finishAdvertisement(ad);
            }

            @Override
            public void onError(String message) {
                if (mTracker != null) {
                    mTracker.trackWarning("advertisement: " + message);
                }
                finishAdvertisement(ad);
            }
        });
        return true;
    }

    private void finishAdvertisement(MediaAdvertisement ad) {
        if (mAdvertisement != ad || !mAdvertisementPlaying) {
            return;
        }
        mAdvertisementPlaying = false;
        mAdvertisementCompleted = true;
        if (mCallback != null) {
            mCallback.onAdvertisementStop(ad);
        }
        Runnable action = mAfterAdvertisement;
        mAfterAdvertisement = null;
        if (action != null) {
            action.run();
        }
    }

    private void stopAdvertisement() {
        MediaAdvertisement ad = mAdvertisement;
        if (ad != null && mAdvertisementPlaying) {
            mAdvertisementPlaying = false;
            mAfterAdvertisement = null;
            ad.stop();
            if (mCallback != null) {
                mCallback.onAdvertisementStop(ad);
            }
        }
    }

    @Override
    public boolean isAdvertisementCompleted() {
        return mAdvertisement == null || mAdvertisementCompleted;
    }

    @Override
    public void pauseAdvertisement() {
        if (mAdvertisement != null && mAdvertisementPlaying) {
            mAdvertisement.pause();
        }
    }

    @Override
    public void resumeAdvertisement() {
        if (mAdvertisement != null && mAdvertisementPlaying) {
            mAdvertisement.resume();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Remote playback

    private final MediaConnection.RemoteControl.Callback mRemoteCallback = new MediaConnection.RemoteControl.Callback() {
        @Override
        public void onPrepared(MediaConnection.RemoteControl remoteControl) {
            if (remoteControl == mRemoteControl) {
                onMediaPrepared();
            }
        }

        @Override
        public void onVideoSizeChanged(MediaConnection.RemoteControl remoteControl, int width, int height) {
            if (mCallback != null) {
                mCallback.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onBufferingUpdate(MediaConnection.RemoteControl remoteControl, int percent) {
        }

        @Override
        public void onBufferStateChanged(MediaConnection.RemoteControl remoteControl, boolean buffering) {
            setBuffering(buffering, 0);
        }

        @Override
        public void onClosedCaptionDetected(MediaConnection.RemoteControl remoteControl, boolean detected) {
            if (mCallback != null) {
                mCallback.onClosedCaptionDetected(detected ? 1 : 0);
            }
        }

        @Override
        public void onCompletion(MediaConnection.RemoteControl remoteControl) {
            if (remoteControl == mRemoteControl) {
                onMediaCompleted();
            }
        }

        @Override
        public void onError(MediaConnection.RemoteControl remoteControl, int what, int extra, String msg) {
            if (remoteControl == mRemoteControl) {
                MediaPlayerManager.this.onError(new MediaError(what, extra, msg));
            }
        }

        @Override
        public void onSeekCompleted(MediaConnection.RemoteControl remoteControl) {
            if (mCallback != null) {
                mCallback.onSeekCompleted();
            }
            if (mTracker != null) {
                mTracker.trackSeekCompleted();
            }
        }

        @Override
        public void onStatusUpdated(MediaConnection.RemoteControl remoteControl) {
            if (mCallback != null) {
                mCallback.onConnectionStatusUpdated();
            }
        }
    };
}
