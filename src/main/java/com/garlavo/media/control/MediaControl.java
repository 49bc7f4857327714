/*
 * Declares the public contract of a media player controller. Int constants name the data source
 * types, decoders, basic states, bandwidth sentinels, advertisement modes and bitrate selection.
 * Methods cover opening, pausing, seeking, track and bitrate switching, advertisements and
 * diagnostics, and small listener interfaces report single events to the caller. The richer
 * Callback interface comes in two ready forms. SimpleCallback is an empty base to extend.
 * WrappedCallback forwards each event to an inner Callback that can be swapped or cleared at any
 * time, and it drops events while no target is set. PlaybackSpeed holds the common speed
 * multipliers.
 */
package com.garlavo.media.control;

import com.garlavo.media.control.assist.AdStitching;
import com.garlavo.media.core.DataType;
import com.garlavo.media.core.NeuPlayer;
import com.garlavo.media.core.drm.MediaDrmCallback;

import java.util.List;
import java.util.Map;

public interface MediaControl
{
    String VERSION = "7.0922";

    //Data Source Types:
    int DATA_SOURCE_TYPE_UNKNOWN = 0;
    /**
     * Plain sequential codes rather than bit flags, with 0 reserved for unknown, so compare them
     * with == and never combine them.
     */
    int DATA_SOURCE_TYPE_ARCHIVE = 1;
    int DATA_SOURCE_TYPE_LIVE = 2;
    int DATA_SOURCE_TYPE_OFFLINE_MP4 = 3;

    //Decoder Types:
    int DECODER_UNSPECIFIED = 0;
    /**
     * Also sequential codes, with 0 meaning no decoder has been specified. Each value names
     * exactly one decoder, so values must not be ORed together.
     */
    int DECODER_NATIVE_HARDWARE = 1;
    int DECODER_GARLAVO_HARDWARE = 2;
    int DECODER_GARLAVO_SOFTWARE = 3;
    int DECODER_CONNECTION = 4;

    //Media Error Types:
    int MEDIA_ERROR_UNKNOWN = 1;

    //Basic States:
    int STATE_IDLE = 0;
    /**
     * Seven distinct state values from 0 to 6. A controller is in one of them at a time, so these
     * are not masks.
     */
    int STATE_PREPARING = 1;
    int STATE_PREPARED = 2;
    int STATE_PLAYING = 3;
    int STATE_PAUSED = 4;
    int STATE_COMPLETED = 5;
    int STATE_ERROR = 6;

    //Restart conditions:
    @Deprecated
    int RESTART_CONDITION_BITRATE_CHANGED = 0x1;
    @Deprecated
    int RESTART_CONDITION_AUDIO_STREAM_CHANGED = 0x2;

    //Bandwidth definitions:
    int BANDWIDTH_NO_LIMIT = -1;
    int BANDWIDTH_AUTO = 0;

    //Advertisement modes:
    int AD_MODE_NONE = 0;
    int AD_MODE_BEFORE_PREPARING = 1;
    int AD_MODE_AFTER_PREPARING = 2;
    /**
     * AD_MODE_BOTH evaluates to 1 | 2 = 3. Test a mode with (mode & AD_MODE_BEFORE_PREPARING) !=
     * 0, which holds for both 1 and 3, rather than with ==.
     */
    int AD_MODE_BOTH = AD_MODE_BEFORE_PREPARING | AD_MODE_AFTER_PREPARING;

    /**
     * A single bit in the extra-feature mask. AbstractRemoteControl reports 0 by default, so this
     * bit is clear unless an implementation sets it.
     */
    int EXTRA_FEATURE_INVALID_DURATION = 0x1;

    int DEFAULT_SOFTWARE_BANDWIDTH_THRESHOLD = -1;

    int DEFAULT_MIN_HARDWARE_DECODER_SDK = 14; // ICE_CREAM_SANDWICH
    int DEFAULT_MAX_HARDWARE_DECODER_SDK = 999; // far future

    int DEFAULT_UPDATE_POSITION_INTERVAL = 500;

    /**
     * Channel 0 stands for captions switched off, so a real caption channel number has to be
     * non-zero.
     */
    int CLOSED_CAPTION_CHANNEL_OFF = 0;

    /**
     * Uses -1 so that the automatic choice cannot collide with a bitrate id of 0.
     */
    int BITRATE_ID_AUTO = -1;
    /**
     * A single shared instance, built once from BITRATE_ID_AUTO with 0 and null for its other two
     * arguments. Because it is a constant, code receiving it should not try to modify it.
     */
    DataType.IdBitrate BITRATE_AUTO = new DataType.IdBitrate(BITRATE_ID_AUTO, 0, null);

    void setRequestTimeout(int connect, int read, int write);

    void setRequestHeaders(Map<String, String> headers);

    void setKeyRedirect(String keyUri, String destUri);

    void setKeyRedirect(String keyUri, byte[] keyData);

    void setMediaConnection(MediaConnection connection);

    /**
     * NullPointerException is unchecked, so declaring it here documents the failure case without
     * forcing callers to catch it.
     */
    public void openMedia(MediaRequest request) throws NullPointerException;

    public void pauseMedia();

    public void resumeMedia();

    public void restartMedia();

    public void releaseMedia();

    public void setScreenOnWhilePlaying(boolean screenOn);

    public boolean isMediaConnectionEnabled();

    public boolean isMediaEnabled();

    public void setMediaEnabled(boolean enabled);

    public boolean checkExtraFeatures(int extraFeatures);

    public boolean isCompleted();

    public boolean isBuffering();

    public boolean isPlaying();

    public long getBytesLoaded();

    public void setBandwidthRange(int min, int max);

    public int getBandwidth();

    public void seekTo(long position);

    public long getCurrentPosition();

    public int getDuration();

    /**
     * Takes the deprecated RESTART_CONDITION_ bits, combined with bitwise OR.
     */
    @Deprecated
    public void setRestartConditions(int conditions);

    public void setOnPreparedListener(OnPreparedListener listener);

    public void setOnCompletionListener(OnCompletionListener listener);

    public void setOnErrorListener(OnErrorListener listener);

    public void setOnRequestRestartListener(OnRequestRestartListener listener);

    public void setOnFullScreenChangedListener(OnFullScreenChangedListener listener);

    public void setOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener);

    boolean isLive();

    int getVideoWidth();

    int getVideoHeight();

    int getCurrentDecoder();

    public boolean isFullScreen();

    public void setFullScreen(boolean fullscreen);

    public boolean isMute();

    public void mute(boolean isMute);

    public boolean hasClosedCaption();

    public int getCurrentClosedCaption();

    public void switchClosedCaption(int channel);

    public void setDefaultClosedCaption(int channel);

    public DataType.IdBitrate getCurrentBitrate();

    public void setDefaultLanguage(String language, String language2);

    public void setDefaultLanguage(String language);

    List<DataType.IdLanguage> getSubtitles();

    DataType.IdLanguage getCurrentSubtitle();

    public void switchSubtitle(DataType.IdLanguage subtitle);

    List<DataType.IdLanguage> getAudioStreams();

    DataType.IdLanguage getCurrentAudioStream();

    public void switchAudioStream(DataType.IdLanguage audioStream);

    public void setMediaStrategy(MediaStrategy mediaStrategy);

    public MediaStrategy getMediaStrategy();

    @Deprecated
    public void setDefaultBandwidth(int bandwidth);

    public void setDefaultBitrate(int bitrate);

    boolean isInDebugMode();

    void switchDebugMode(boolean enabled);

    String getDebugInformation();

    MediaRequest getMediaRequest();

    MediaError getLastError();

    NeuPlayer getRawPlayer();

    MediaConnection getMediaConnection();

    /**
     * Both declared exceptions are unchecked and show that the listener and the arguments are
     * validated. The two-argument form below takes an explicit interval, while this form takes
     * none.
     */
    void addOnPositionUpdateListener(OnPositionUpdateListener listener) throws NullPointerException, IllegalArgumentException;

    void addOnPositionUpdateListener(OnPositionUpdateListener listener, long interval) throws NullPointerException, IllegalArgumentException;

    void removeOnPositionUpdateListener(OnPositionUpdateListener listener);

    void setMediaDrmCallback(MediaDrmCallback callback);

    int getDataSourceType();

    int getSuggestedDataSourceType();

    MultiCDNBytes[] getMultiCDNBytes();

    int getDropFrameCount();

    String getMultiCDNBytesString();

    MediaConfigurator getConfigurator();

    void setConfigurator(MediaConfigurator configurator);

    void setMediaAnalytics(MediaAnalytics mediaAnalytics);

    double getPlaybackSpeed();

    void setPlaybackSpeed(double playbackSpeed);

    void setAdvertisementMode(int advertisementMode);

    void setAdvertisement(MediaAdvertisement advertisement);

    MediaAdvertisement getAdvertisement();

    boolean openAdvertisement(Runnable action);

    boolean isAdvertisementCompleted();

    Map<String, String> getCodecInformation();

    boolean isMultiAudioStreams();

    boolean isMbr();

    List<DataType.IdBitrate> getBitrates();

    void switchBitrate(DataType.IdBitrate bitrate);

    void toLive();

    DataType.SeekRange getSeekRange();

    void setOnAdStitcherUpdateListener(OnAdStitcherUpdateListener listener);

    void setOnCuePointEventListener(OnCuePointEventListener listener);

    void setOnCodecInformationReadyListener(OnCodecInformationReadyListener listener);

    List<DataType.IdThumbnail> getThumbnails();

    void pauseAdvertisement();

    void resumeAdvertisement();

    /**
     * Receives the position as a long, the same type getCurrentPosition returns.
     */
    interface OnPositionUpdateListener
    {
        void onPositionUpdate(long position);
    }

    interface OnAdStitcherUpdateListener
    {
        void onAdStart(AdStitching adStitching);
        void onAdEnd();
    }

    interface OnCuePointEventListener
    {
        void onCueIn();
        void onCueOut();
    }

    interface OnPreparedListener
    {
        public void onPrepared();
    }

    interface OnCompletionListener
    {
        public void onCompletion();
    }

    interface OnErrorListener
    {
        public void onError(MediaError ex);
    }

    /**
     * The boolean result lets the listener answer the restart request. The position is a boxed
     * Long, so it can be null and must be unboxed with care.
     */
    interface OnRequestRestartListener
    {
        public boolean onRequestRestart(Long Position);
    }

    interface OnFullScreenChangedListener
    {
        public void onFullScreenChanged(boolean fullscreen);
    }

    interface OnID3DataStreamUpdateListener
    {
        void onID3DataStreamUpdate(long startTime, long duration, byte[] data, int size);
    }

    interface OnCodecInformationReadyListener
    {
        void onCodecInformationReady(Map<String, String> information);
    }

    /**
     * Lifecycle and track events in finer detail than the single-purpose listeners above. The
     * userOperation flags in reset, pause, resume and release separate calls made by the user from
     * other causes.
     */
    interface Callback
    {
        void onOpen(MediaRequest request);

        void onPreparing(MediaRequest request);

        void onConnectionStatusUpdated();

        void onDecoderChanged(int decoder);

        void onConnectionChanged(MediaConnection connection, boolean connected);

        void onReset(boolean userOperation);

        void onPause(boolean userOperation);

        void onResume(boolean userOperation);

        void onRelease(boolean userOperation);

        void onSeek(long position);

        void onSeekCompleted();

        void onSeekLive();

        /**
         * Reports an index, whereas onBitrateSwitched reports the IdBitrate itself. Both exist
         * side by side, and this one is deprecated.
         */
        @Deprecated
        void onBitrateChanged(int bitrateIndex);

        void onBitrateSwitched(DataType.IdBitrate bitrate);

        /**
         * The list arrives with a defaultIndex. Subtitles and audio streams follow the same
         * pattern in onSubtitleLoaded and onAudioStreamLoaded.
         */
        void onBitrateLoaded(java.util.List<DataType.IdBitrate> bitrateList, int defaultIndex);

        @Deprecated
        void onSeekRangeChanged(DataType.SeekRange seekRange);

        void onBufferTime(long time);

        void onBufferStateChanged(boolean inBuffering);

        void onVideoSizeChanged(int width, int height);

        void onClosedCaptionDetected(int channelCount);

        void onClosedCaptionSwitched(int channel);

        void onSubtitleLoaded(List<DataType.IdLanguage> subtitleList, int defaultIndex);

        void onAudioStreamLoaded(List<DataType.IdLanguage> audioStreamList, int defaultIndex);

        void onSubtitleSwitched(DataType.IdLanguage subtitle);

        void onAudioStreamSwitched(DataType.IdLanguage audioStream);

        void onDebugModeChanged(boolean debugMode);

        void onAdvertisementPrepared(MediaAdvertisement advertisement);

        void onAdvertisementStart(MediaAdvertisement advertisement);

        void onAdvertisementStop(MediaAdvertisement advertisement);

        void onThumbnailLoaded(List<DataType.IdThumbnail> thumbnailList);
    }

    /**
     * Declared abstract even though every handler has an empty body. Instantiating it therefore
     * needs a subclass, typically an anonymous one that overrides a few events.
     */
    abstract class SimpleCallback implements Callback
    {
        @Override
        public void onOpen(MediaRequest request)
        {
        }

        @Override
        public void onPreparing(MediaRequest request)
        {
        }

        @Override
        public void onConnectionStatusUpdated()
        {
        }

        @Override
        public void onDecoderChanged(int decoder)
        {
        }

        @Override
        public void onConnectionChanged(MediaConnection connection, boolean connected)
        {
        }

        @Override
        public void onReset(boolean userOperation)
        {
        }

        @Override
        public void onPause(boolean userOperation)
        {
        }

        @Override
        public void onResume(boolean userOperation)
        {
        }

        @Override
        public void onRelease(boolean userOperation)
        {
        }

        @Override
        public void onSeek(long position)
        {
        }

        @Override
        public void onSeekCompleted()
        {
        }

        @Override
        public void onSeekLive()
        {
        }

        @Override
        public void onBitrateChanged(int bitrateIndex)
        {
        }

        @Override
        public void onBitrateSwitched(DataType.IdBitrate bitrate)
        {
        }

        @Override
        public void onBitrateLoaded(java.util.List<DataType.IdBitrate> bitrateList, int defaultIndex)
        {
        }

        @Override
        public void onSeekRangeChanged(DataType.SeekRange seekRange)
        {
        }

        @Override
        public void onBufferTime(long time)
        {
        }

        @Override
        public void onBufferStateChanged(boolean inBuffering)
        {
        }

        @Override
        public void onVideoSizeChanged(int width, int height)
        {
        }

        @Override
        public void onClosedCaptionDetected(int channelCount)
        {
        }

        @Override
        public void onClosedCaptionSwitched(int channel)
        {
        }

        @Override
        public void onSubtitleLoaded(List<DataType.IdLanguage> subtitleList, int defaultIndex)
        {
        }

        @Override
        public void onAudioStreamLoaded(List<DataType.IdLanguage> audioStreamList, int defaultIndex)
        {
        }

        @Override
        public void onSubtitleSwitched(DataType.IdLanguage subtitle)
        {
        }

        @Override
        public void onAudioStreamSwitched(DataType.IdLanguage audioStream)
        {
        }

        @Override
        public void onDebugModeChanged(boolean debugMode)
        {
        }

        @Override
        public void onAdvertisementPrepared(MediaAdvertisement advertisement)
        {
        }

        @Override
        public void onAdvertisementStart(MediaAdvertisement advertisement)
        {
        }

        @Override
        public void onAdvertisementStop(MediaAdvertisement advertisement)
        {
        }

        @Override
        public void onThumbnailLoaded(List<DataType.IdThumbnail> thumbnailList)
        {
        }
    }

    /**
     * Decouples whoever raises events from whoever handles them. The producer keeps one
     * WrappedCallback, and the handler behind it can be swapped or removed through setCallback
     * without re-registering anything.
     */
    class WrappedCallback implements Callback
    {
        /**
         * Null until setCallback is called, and it may be set back to null. Each forwarding method
         * checks it first, so events are discarded while it is null.
         */
        private Callback mCallback;

        /**
         * Replaces the target outright; only one callback is ever wrapped at a time.
         */
        public void setCallback(Callback callback)
        {
            mCallback = callback;
        }

        public void onOpen(MediaRequest mediaRequest)
        {
            if (mCallback != null)
                mCallback.onOpen(mediaRequest);
        }

        public void onPreparing(MediaRequest mediaRequest)
        {
            if (mCallback != null)
                mCallback.onPreparing(mediaRequest);
        }

        @Override
        public void onConnectionStatusUpdated()
        {
            if (mCallback != null)
            {
                mCallback.onConnectionStatusUpdated();
            }
        }

        public void onDecoderChanged(int decoder)
        {
            if (mCallback != null)
            {
                mCallback.onDecoderChanged(decoder);
            }
        }

        public void onConnectionChanged(MediaConnection connection, boolean connected)
        {
            if (mCallback != null)
            {
                mCallback.onConnectionChanged(connection, connected);
            }
        }

        public void onReset(boolean userOperation)
        {
            if (mCallback != null)
            {
                mCallback.onReset(userOperation);
            }
        }

        public void onPause(boolean userOperation)
        {
            if (mCallback != null)
            {
                mCallback.onPause(userOperation);
            }
        }

        public void onResume(boolean userOperation)
        {
            if (mCallback != null)
            {
                mCallback.onResume(userOperation);
            }
        }

        public void onRelease(boolean userOperation)
        {
            if (mCallback != null)
            {
                mCallback.onRelease(userOperation);
            }
        }

        public void onSeek(long position)
        {
            if (mCallback != null)
            {
                mCallback.onSeek(position);
            }
        }

        public void onSeekCompleted()
        {
            if (mCallback != null)
            {
                mCallback.onSeekCompleted();
            }
        }

        public void onSeekLive()
        {
            if (mCallback != null)
            {
                mCallback.onSeekLive();
            }
        }

        /**
         * The deprecated index-based event is still forwarded, so a wrapped target that overrides
         * it keeps receiving it.
         */
        @Override
        public void onBitrateChanged(int bitrateIndex)
        {
            if (mCallback != null)
            {
                mCallback.onBitrateChanged(bitrateIndex);
            }
        }

        @Override
        public void onBitrateSwitched(DataType.IdBitrate bitrate)
        {
            if (mCallback != null)
            {
                mCallback.onBitrateSwitched(bitrate);
            }
        }

        @Override
        public void onBitrateLoaded(java.util.List<DataType.IdBitrate> bitrateList, int defaultIndex)
        {
            if (mCallback != null)
            {
                mCallback.onBitrateLoaded(bitrateList, defaultIndex);
            }
        }

        /**
         * Forwarded like the others even though the target method is deprecated.
         */
        public void onSeekRangeChanged(DataType.SeekRange seekRange)
        {
            if (mCallback != null)
            {
                mCallback.onSeekRangeChanged(seekRange);
            }
        }

        @Override
        public void onBufferTime(long time)
        {
            if (mCallback != null)
            {
                mCallback.onBufferTime(time);
            }
        }

        @Override
        public void onBufferStateChanged(boolean inBuffering)
        {
            if (mCallback != null)
            {
                mCallback.onBufferStateChanged(inBuffering);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height)
        {
            if (mCallback != null)
            {
                mCallback.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onClosedCaptionDetected(int channelCount)
        {
            if (mCallback != null)
            {
                mCallback.onClosedCaptionDetected(channelCount);
            }
        }

        @Override
        public void onClosedCaptionSwitched(int channel)
        {
            if (mCallback != null)
            {
                mCallback.onClosedCaptionSwitched(channel);
            }
        }

        @Override
        public void onSubtitleLoaded(List<DataType.IdLanguage> subtitleList, int defaultIndex)
        {
            if (mCallback != null)
            {
                mCallback.onSubtitleLoaded(subtitleList, defaultIndex);
            }
        }

        @Override
        public void onAudioStreamLoaded(List<DataType.IdLanguage> audioStreamList, int defaultIndex)
        {
            if (mCallback != null)
            {
                mCallback.onAudioStreamLoaded(audioStreamList, defaultIndex);
            }
        }

        @Override
        public void onSubtitleSwitched(DataType.IdLanguage subtitle)
        {
            if (mCallback != null)
            {
                mCallback.onSubtitleSwitched(subtitle);
            }
        }

        @Override
        public void onAudioStreamSwitched(DataType.IdLanguage audioStream)
        {
            if (mCallback != null)
            {
                mCallback.onAudioStreamSwitched(audioStream);
            }
        }

        /**
         * Only the flag is passed through. Whether debug mode is actually on is decided elsewhere.
         */
        public void onDebugModeChanged(boolean debugMode)
        {
            if (mCallback != null)
            {
                mCallback.onDebugModeChanged(debugMode);
            }
        }

        @Override
        public void onAdvertisementPrepared(MediaAdvertisement advertisement)
        {
            if (mCallback != null)
            {
                mCallback.onAdvertisementPrepared(advertisement);
            }
        }

        @Override
        public void onAdvertisementStart(MediaAdvertisement advertisement)
        {
            if (mCallback != null)
            {
                mCallback.onAdvertisementStart(advertisement);
            }
        }

        @Override
        public void onAdvertisementStop(MediaAdvertisement advertisement)
        {
            if (mCallback != null)
            {
                mCallback.onAdvertisementStop(advertisement);
            }
        }

        /**
         * The last forwarding method; it follows the same pattern and passes the list on
         * unchanged.
         */
        @Override
        public void onThumbnailLoaded(List<DataType.IdThumbnail> thumbnailList)
        {
            if (mCallback != null)
            {
                mCallback.onThumbnailLoaded(thumbnailList);
            }
        }
    }

    /**
     * Multipliers of normal speed as doubles, matching setPlaybackSpeed(double). For example,
     * SLOW_ONE_EIGHTH is 0.125, which is 1/8 of NORMAL, and FAST_2X doubles it.
     */
    class PlaybackSpeed
    {
        /**
         * 1 keeps the media at its own rate, and the other constants scale from this value.
         */
        public static final double NORMAL = 1;
        public static final double FAST_2X = 2;
        public static final double SLOW_HALF = 0.5;
        public static final double SLOW_QUARTER = 0.25;
        public static final double SLOW_ONE_EIGHTH = 0.125;
    }
}
