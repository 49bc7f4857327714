/*
 * Wraps another MediaControl and forwards nearly every call to it, returning a neutral default
 * (null, 0, false, or 1 for speed) when nothing is wrapped. When the wrapped player is a
 * MediaPlayerManager, one MediaEventsListener is bound to it for seven event kinds, and each event
 * is passed on to every listener registered through the add and remove methods. When the wrapped
 * player is another AudioControl, that control's listener object is shared, so registrations on
 * either control reach the same sets. A player must be wrapped, through wrap or the Context
 * constructor, before listeners are added; destroy drops the wrapped player and the registrations.
 * Video-only members and the single-listener setters throw UnsupportedOperationException.
 */
package com.garlavo.media.control;

import android.content.Context;

import com.garlavo.media.core.DataType.IdBitrate;
import com.garlavo.media.core.DataType.IdLanguage;
import com.garlavo.media.core.DataType.IdThumbnail;
import com.garlavo.media.core.DataType.SeekRange;
import com.garlavo.media.core.NeuPlayer;
import com.garlavo.media.core.drm.MediaDrmCallback;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Use this player to play audio.
 */
public class AudioControl implements MediaControl {

    /**
     * Set only when the wrapped player is a MediaPlayerManager; it is the only object destroy
     * releases and unbinds, so a wrapped AudioControl is never released from here.
     */
    private MediaPlayerManager mManager;
    /**
     * Target of every forwarded call; null before wrap and after destroy, which makes each
     * forwarding method return its default instead of throwing.
     */
    private MediaControl mPlayer;
    /**
     * Holds the listener sets that the add and remove methods edit; null when nothing is wrapped
     * or the wrapped player is neither a MediaPlayerManager nor an AudioControl, and in that case
     * registrations are silently dropped.
     */
    private MediaEventsListener mListener;

    /**
     * Leaves every field null, so all calls are no-ops or return defaults until wrap is called.
     */
    public AudioControl() {
    }

    /**
     * Creates an audio MediaPlayerManager and wraps it, which also creates and binds a fresh
     * MediaEventsListener.
     */
    public AudioControl(Context context) {
        wrap(MediaPlayerManager.newAudioInstance(context));
    }

    /**
     * Installs the same object for all seven manager hooks; passing null, as destroy does,
     * detaches every hook in one call so the manager stops calling into a discarded listener.
     */
    private static void bindListener(MediaPlayerManager manager, MediaEventsListener listener) {
        manager.setCallback(listener);
        manager.setOnPreparedListener(listener);
        manager.setOnID3DataStreamUpdateListener(listener);
        manager.setOnCodecInformationReadyListener(listener);
        manager.setOnCompletionListener(listener);
        manager.setOnErrorListener(listener);
        manager.setOnRequestRestartListener(listener);
    }

    /**
     * The callback is ignored if it is null or no listener exists yet, so callbacks added before
     * wrap are lost rather than queued; adding the same callback twice keeps one entry because the
     * set is a LinkedHashSet.
     */
    public void addCallback(Callback callback) {
        if (callback != null && mListener != null) {
            mListener.mCallbacks.add(callback);
        }
    }

    /**
     * Same rules as addCallback: null input or no wrapped player with a listener means nothing is
     * stored.
     */
    public void addOnCodecInformationReadyListener(OnCodecInformationReadyListener listener) {
        if (listener != null && mListener != null) {
            mListener.mOnCodecInformationReadyListeners.add(listener);
        }
    }

    /**
     * Completion listeners are kept in their own set, separate from Callback, and fire only
     * through onCompletion.
     */
    public void addOnCompletionListener(OnCompletionListener listener) {
        if (listener != null && mListener != null) {
            mListener.mOnCompletionListeners.add(listener);
        }
    }

    /**
     * Error listeners are kept apart from Callback; each registered one receives every MediaError
     * the manager reports.
     */
    public void addOnErrorListener(OnErrorListener listener) {
        if (listener != null && mListener != null) {
            mListener.mOnErrorListeners.add(listener);
        }
    }

    /**
     * Same rules as addCallback; duplicates are collapsed by the set.
     */
    public void addOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener) {
        if (listener != null && mListener != null) {
            mListener.mOnID3DataStreamUpdateListeners.add(listener);
        }
    }

    /**
     * Unlike the other add methods, position listeners are not stored here; the argument goes
     * straight to the wrapped player with no null check of its own.
     */
    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener) throws NullPointerException, IllegalArgumentException {
        if (mPlayer != null) {
            mPlayer.addOnPositionUpdateListener(listener);
        }
    }

    /**
     * Same direct hand-off as the single-argument form, with the interval passed through
     * unchanged.
     */
    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener, long interval) throws NullPointerException, IllegalArgumentException {
        if (mPlayer != null) {
            mPlayer.addOnPositionUpdateListener(listener, interval);
        }
    }

    /**
     * Prepared listeners fire in the order they were added, because LinkedHashSet iterates in
     * insertion order.
     */
    public void addOnPreparedListener(OnPreparedListener listener) {
        if (listener != null && mListener != null) {
            mListener.mOnPreparedListeners.add(listener);
        }
    }

    /**
     * Every restart listener is consulted on a restart request; see onRequestRestart for how their
     * answers combine.
     */
    public void addOnRequestRestartListener(OnRequestRestartListener listener) {
        if (listener != null && mListener != null) {
            mListener.mOnRequestRestartListeners.add(listener);
        }
    }

    /**
     * Returns false when nothing is wrapped, so an unwrapped control reports no extra features.
     */
    @Override
    public boolean checkExtraFeatures(int feature) {
        if (mPlayer != null) {
            return mPlayer.checkExtraFeatures(feature);
        }
        return false;
    }

    /**
     * Clears the references first, then releases media on the manager and unbinds its hooks.
     * Registrations are lost with mListener, so after a new wrap they must be added again.
     */
    public void destroy() {
        mPlayer = null;
        mListener = null;
        if (mManager != null) {
            mManager.releaseMedia();
            bindListener(mManager, null);
            mManager = null;
        }
    }

    @Override
    public MediaAdvertisement getAdvertisement() {
        if (mPlayer != null) {
            return mPlayer.getAdvertisement();
        }
        return null;
    }

    @Override
    public List<IdLanguage> getAudioStreams() {
        if (mPlayer != null) {
            return mPlayer.getAudioStreams();
        }
        return null;
    }

    @Override
    public int getBandwidth() {
        // Returns 0 when nothing is wrapped.
        if (mPlayer != null) {
            return mPlayer.getBandwidth();
        }
        return 0;
    }

    @Override
    public List<IdBitrate> getBitrates() {
        if (mPlayer != null) {
            return mPlayer.getBitrates();
        }
        return null;
    }

    @Override
    public long getBytesLoaded() {
        if (mPlayer != null) {
            return mPlayer.getBytesLoaded();
        }
        return 0;
    }

    @Override
    public Map<String, String> getCodecInformation() {
        if (mPlayer != null) {
            return mPlayer.getCodecInformation();
        }
        return null;
    }

    @Override
    public MediaConfigurator getConfigurator() {
        if (mPlayer != null) {
            return mPlayer.getConfigurator();
        }
        return null;
    }

    @Override
    public IdLanguage getCurrentAudioStream() {
        if (mPlayer != null) {
            return mPlayer.getCurrentAudioStream();
        }
        return null;
    }

    @Override
    public IdBitrate getCurrentBitrate() {
        if (mPlayer != null) {
            return mPlayer.getCurrentBitrate();
        }
        return null;
    }

    /**
     * Closed captions are not supported by this audio control; this and the other video or caption
     * members below throw instead of forwarding.
     */
    @Override
    @Deprecated
    public int getCurrentClosedCaption() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getCurrentDecoder() {
        if (mPlayer != null) {
            return mPlayer.getCurrentDecoder();
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public IdLanguage getCurrentSubtitle() {
        if (mPlayer != null) {
            return mPlayer.getCurrentSubtitle();
        }
        return null;
    }

    @Override
    public int getDataSourceType() {
        if (mPlayer != null) {
            return mPlayer.getDataSourceType();
        }
        return 0;
    }

    @Override
    public String getDebugInformation() {
        if (mPlayer != null) {
            return mPlayer.getDebugInformation();
        }
        return null;
    }

    @Override
    public int getDropFrameCount() {
        if (mPlayer != null) {
            return mPlayer.getDropFrameCount();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public MediaError getLastError() {
        if (mPlayer != null) {
            return mPlayer.getLastError();
        }
        return null;
    }

    @Override
    public MediaConnection getMediaConnection() {
        if (mPlayer != null) {
            return mPlayer.getMediaConnection();
        }
        return null;
    }

    @Override
    public MediaRequest getMediaRequest() {
        if (mPlayer != null) {
            return mPlayer.getMediaRequest();
        }
        return null;
    }

    @Override
    public MediaStrategy getMediaStrategy() {
        if (mPlayer != null) {
            return mPlayer.getMediaStrategy();
        }
        return null;
    }

    @Override
    public MultiCDNBytes[] getMultiCDNBytes() {
        if (mPlayer != null) {
            return mPlayer.getMultiCDNBytes();
        }
        return null;
    }

    @Override
    public String getMultiCDNBytesString() {
        if (mPlayer != null) {
            return mPlayer.getMultiCDNBytesString();
        }
        return null;
    }

    /**
     * Returns 1 when nothing is wrapped, the same ratio scale that setPlaybackSpeed accepts.
     */
    @Override
    public double getPlaybackSpeed() {
        if (mPlayer != null) {
            return mPlayer.getPlaybackSpeed();
        }
        return 1;
    }

    @Override
    public NeuPlayer getRawPlayer() {
        if (mPlayer != null) {
            return mPlayer.getRawPlayer();
        }
        return null;
    }

    @Override
    public SeekRange getSeekRange() {
        if (mPlayer != null) {
            return mPlayer.getSeekRange();
        }
        return null;
    }

    @Override
    public List<IdLanguage> getSubtitles() {
        if (mPlayer != null) {
            return mPlayer.getSubtitles();
        }
        return null;
    }

    @Override
    public int getSuggestedDataSourceType() {
        if (mPlayer != null) {
            return mPlayer.getSuggestedDataSourceType();
        }
        return 0;
    }

    /**
     * Thumbnails are not offered by this audio control even when the wrapped player could supply
     * them.
     */
    @Override
    public List<IdThumbnail> getThumbnails() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public int getVideoHeight() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public int getVideoWidth() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public boolean hasClosedCaption() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isAdvertisementCompleted() {
        if (mPlayer != null) {
            return mPlayer.isAdvertisementCompleted();
        }
        return false;
    }

    @Override
    public boolean isBuffering() {
        if (mPlayer != null) {
            return mPlayer.isBuffering();
        }
        return false;
    }

    @Override
    public boolean isCompleted() {
        if (mPlayer != null) {
            return mPlayer.isCompleted();
        }
        return false;
    }

    @Override
    @Deprecated
    public boolean isFullScreen() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isInDebugMode() {
        if (mPlayer != null) {
            return mPlayer.isInDebugMode();
        }
        return false;
    }

    @Override
    public boolean isLive() {
        if (mPlayer != null) {
            return mPlayer.isLive();
        }
        return false;
    }

    @Override
    public boolean isMbr() {
        if (mPlayer != null) {
            return mPlayer.isMbr();
        }
        return false;
    }

    @Override
    public boolean isMediaConnectionEnabled() {
        if (mPlayer != null) {
            return mPlayer.isMediaConnectionEnabled();
        }
        return false;
    }

    @Override
    public boolean isMediaEnabled() {
        if (mPlayer != null) {
            return mPlayer.isMediaEnabled();
        }
        return false;
    }

    @Override
    public boolean isMultiAudioStreams() {
        if (mPlayer != null) {
            return mPlayer.isMultiAudioStreams();
        }
        return false;
    }

    @Override
    public boolean isMute() {
        if (mPlayer != null) {
            return mPlayer.isMute();
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void mute(boolean mute) {
        if (mPlayer != null) {
            mPlayer.mute(mute);
        }
    }

    @Override
    public boolean openAdvertisement(Runnable onTimePositionUpdatedTask) {
        if (mPlayer != null) {
            return mPlayer.openAdvertisement(onTimePositionUpdatedTask);
        }
        return false;
    }

    /**
     * Does nothing when no player is wrapped, so the request is neither stored nor replayed after
     * a later wrap.
     */
    @Override
    public void openMedia(MediaRequest request) throws NullPointerException {
        if (mPlayer != null) {
            mPlayer.openMedia(request);
        }
    }

    @Override
    public void pauseAdvertisement() {
        if (mPlayer != null) {
            mPlayer.pauseAdvertisement();
        }
    }

    @Override
    public void pauseMedia() {
        if (mPlayer != null) {
            mPlayer.pauseMedia();
        }
    }

    /**
     * Releases only the wrapped player's media; the listener bindings and registrations stay until
     * destroy.
     */
    @Override
    public void releaseMedia() {
        if (mPlayer != null) {
            mPlayer.releaseMedia();
        }
    }

    /**
     * Removing a callback that was never added, or a null one, has no effect.
     */
    public void removeCallback(Callback callback) {
        if (callback != null && mListener != null) {
            mListener.mCallbacks.remove(callback);
        }
    }

    public void removeOnCodecInformationReadyListener(OnCodecInformationReadyListener listener) {
        if (listener != null && mListener != null) {
            mListener.mOnCodecInformationReadyListeners.remove(listener);
        }
    }

    public void removeOnCompletionListener(OnCompletionListener listener) {
        if (listener != null && mListener != null) {
            mListener.mOnCompletionListeners.remove(listener);
        }
    }

    public void removeOnErrorListener(OnErrorListener listener) {
        if (listener != null && mListener != null) {
            mListener.mOnErrorListeners.remove(listener);
        }
    }

    public void removeOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener) {
        if (listener != null && mListener != null) {
            mListener.mOnID3DataStreamUpdateListeners.remove(listener);
        }
    }

    /**
     * Mirrors addOnPositionUpdateListener by going straight to the wrapped player rather than to a
     * listener set.
     */
    @Override
    public void removeOnPositionUpdateListener(OnPositionUpdateListener listener) {
        if (mPlayer != null) {
            mPlayer.removeOnPositionUpdateListener(listener);
        }
    }

    public void removeOnPreparedListener(OnPreparedListener listener) {
        if (listener != null && mListener != null) {
            mListener.mOnPreparedListeners.remove(listener);
        }
    }

    public void removeOnRequestRestartListener(OnRequestRestartListener listener) {
        if (listener != null && mListener != null) {
            mListener.mOnRequestRestartListeners.remove(listener);
        }
    }

    @Override
    public void restartMedia() {
        if (mPlayer != null) {
            mPlayer.restartMedia();
        }
    }

    @Override
    public void resumeAdvertisement() {
        if (mPlayer != null) {
            mPlayer.resumeAdvertisement();
        }
    }

    @Override
    public void resumeMedia() {
        if (mPlayer != null) {
            mPlayer.resumeMedia();
        }
    }

    @Override
    public void seekTo(long msec) {
        if (mPlayer != null) {
            mPlayer.seekTo(msec);
        }
    }

    @Override
    public void setAdvertisement(MediaAdvertisement advertisement) {
        if (mPlayer != null) {
            mPlayer.setAdvertisement(advertisement);
        }
    }

    @Override
    public void setAdvertisementMode(int advertisementMode) {
        if (mPlayer != null) {
            mPlayer.setAdvertisementMode(advertisementMode);
        }
    }

    @Override
    public void setBandwidthRange(int min, int max) {
        if (mPlayer != null) {
            mPlayer.setBandwidthRange(min, max);
        }
    }

    @Override
    public void setConfigurator(MediaConfigurator configurator) {
        if (mPlayer != null) {
            mPlayer.setConfigurator(configurator);
        }
    }

    /**
     * Routes to setDefaultBitrate, so the value is taken as a bitrate and forwarded to the wrapped
     * player's setDefaultBitrate.
     */
    @Override
    public void setDefaultBandwidth(int defaultBandwidth) {
        setDefaultBitrate(defaultBandwidth);
    }

    @Override
    public void setDefaultBitrate(int defaultBitrate) {
        if (mPlayer != null) {
            mPlayer.setDefaultBitrate(defaultBitrate);
        }
    }

    @Override
    @Deprecated
    public void setDefaultClosedCaption(int defaultClosedCaption) {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards with a null fallback language to the two-argument form.
     */
    @Override
    public void setDefaultLanguage(String defaultLanguage) {
        setDefaultLanguage(defaultLanguage, null);
    }

    @Override
    public void setDefaultLanguage(String defaultLanguage, String fallbackLanguage) {
        if (mPlayer != null) {
            mPlayer.setDefaultLanguage(defaultLanguage, fallbackLanguage);
        }
    }

    @Override
    @Deprecated
    public void setFullScreen(boolean fullScreen) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setKeyRedirect(String format, String redirect) {
        if (mPlayer != null) {
            mPlayer.setKeyRedirect(format, redirect);
        }
    }

    @Override
    public void setKeyRedirect(String format, byte[] redirect) {
        if (mPlayer != null) {
            mPlayer.setKeyRedirect(format, redirect);
        }
    }

    @Override
    public void setMediaAnalytics(MediaAnalytics analytics) {
        if (mPlayer != null) {
            mPlayer.setMediaAnalytics(analytics);
        }
    }

    @Override
    public void setMediaConnection(MediaConnection mediaConnection) {
        if (mPlayer != null) {
            mPlayer.setMediaConnection(mediaConnection);
        }
    }

    @Override
    public void setMediaDrmCallback(MediaDrmCallback drmCallback) {
        if (mPlayer != null) {
            mPlayer.setMediaDrmCallback(drmCallback);
        }
    }

    @Override
    public void setMediaEnabled(boolean mediaEnabled) {
        if (mPlayer != null) {
            mPlayer.setMediaEnabled(mediaEnabled);
        }
    }

    @Override
    public void setMediaStrategy(MediaStrategy strategy) {
        if (mPlayer != null) {
            mPlayer.setMediaStrategy(strategy);
        }
    }

    /**
     * Single-listener setters are not supported; the add and remove methods must be used so that
     * several listeners can share one event.
     */
    @Override
    public void setOnAdStitcherUpdateListener(OnAdStitcherUpdateListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void setOnCodecInformationReadyListener(OnCodecInformationReadyListener listener) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws so that the manager's completion hook, already owned by MediaEventsListener, cannot
     * be replaced from here.
     */
    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnCuePointEventListener(OnCuePointEventListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void setOnFullScreenChangedListener(OnFullScreenChangedListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void setOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void setOnPreparedListener(OnPreparedListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnRequestRestartListener(OnRequestRestartListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPlaybackSpeed(double ratio) {
        if (mPlayer != null) {
            mPlayer.setPlaybackSpeed(ratio);
        }
    }

    @Override
    public void setRequestHeaders(Map<String, String> headers) {
        if (mPlayer != null) {
            mPlayer.setRequestHeaders(headers);
        }
    }

    @Override
    public void setRequestTimeout(int connectTimeout, int readTimeout, int writeTimeout) {
        if (mPlayer != null) {
            mPlayer.setRequestTimeout(connectTimeout, readTimeout, writeTimeout);
        }
    }

    /**
     * Unlike the other deprecated members here, this one is still forwarded to the wrapped player.
     */
    @Override
    @Deprecated
    public void setRestartConditions(int conditions) {
        if (mPlayer != null) {
            mPlayer.setRestartConditions(conditions);
        }
    }

    @Override
    @Deprecated
    public void setScreenOnWhilePlaying(boolean screenOn) {
        // Screen handling is not offered by this audio control.
        throw new UnsupportedOperationException();
    }

    @Override
    public void switchAudioStream(IdLanguage idLanguage) {
        if (mPlayer != null) {
            mPlayer.switchAudioStream(idLanguage);
        }
    }

    @Override
    public void switchBitrate(IdBitrate idiBitrate) {
        if (mPlayer != null) {
            mPlayer.switchBitrate(idiBitrate);
        }
    }

    @Override
    @Deprecated
    public void switchClosedCaption(int closedCaption) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void switchDebugMode(boolean enabled) {
        if (mPlayer != null) {
            mPlayer.switchDebugMode(enabled);
        }
    }

    @Override
    public void switchSubtitle(IdLanguage language) {
        if (mPlayer != null) {
            mPlayer.switchSubtitle(language);
        }
    }

    @Override
    public void toLive() {
        if (mPlayer != null) {
            mPlayer.toLive();
        }
    }

    /**
     * Calls destroy first, so wrapping again releases the previous manager and drops all
     * registrations. For a MediaPlayerManager a new listener is created and bound. For another
     * AudioControl its listener is shared, but mManager stays null, so this control's destroy will
     * not release that inner manager. Any other MediaControl gets only forwarding, with no
     * listener.
     */
    public AudioControl wrap(MediaControl player) {
        destroy();
        mPlayer = player;

        if (player instanceof MediaPlayerManager) {
            mManager = (MediaPlayerManager) player;
            mListener = new MediaEventsListener();
            bindListener(mManager, mListener);

        } else if (player instanceof AudioControl) {
            mListener = ((AudioControl) player).mListener;
        }
        return this;
    }

    /**
     * Single object the manager calls for every event; each method loops over the matching set and
     * calls every registered listener in insertion order. A listener must not add or remove from
     * the set being looped over during its own call, because the LinkedHashSet iterator is
     * fail-fast and would throw ConcurrentModificationException.
     */
    private static class MediaEventsListener implements
            Callback,
            OnPreparedListener,
            OnID3DataStreamUpdateListener,
            OnCodecInformationReadyListener,
            OnCompletionListener,
            OnErrorListener,
            OnRequestRestartListener {

        /**
         * One set per event kind; each starts empty and is filled only through AudioControl's add
         * methods.
         */
        Set<OnPreparedListener> mOnPreparedListeners = new LinkedHashSet<>();
        Set<OnID3DataStreamUpdateListener> mOnID3DataStreamUpdateListeners = new LinkedHashSet<>();
        Set<OnCodecInformationReadyListener> mOnCodecInformationReadyListeners = new LinkedHashSet<>();
        Set<OnCompletionListener> mOnCompletionListeners = new LinkedHashSet<>();
        Set<OnErrorListener> mOnErrorListeners = new LinkedHashSet<>();
        Set<OnRequestRestartListener> mOnRequestRestartListeners = new LinkedHashSet<>();
        /**
         * Receives the broad Callback events such as open, pause, seek, bitrate and subtitle
         * changes, which are dispatched separately from the six dedicated listener sets above.
         */
        Set<Callback> mCallbacks = new LinkedHashSet<>();

        /**
         * Each Callback event method below follows this pattern: the arguments are passed
         * unchanged to every registered callback.
         */
        @Override
        public void onAdvertisementPrepared(MediaAdvertisement advert) {
            for (Callback callback : mCallbacks) {
                callback.onAdvertisementPrepared(advert);
            }
        }

        @Override
        public void onAdvertisementStart(MediaAdvertisement advert) {
            for (Callback callback : mCallbacks) {
                callback.onAdvertisementStart(advert);
            }
        }

        @Override
        public void onAdvertisementStop(MediaAdvertisement advert) {
            for (Callback callback : mCallbacks) {
                callback.onAdvertisementStop(advert);
            }
        }

        /**
         * curr is passed through untouched; this loop does not check it against the list size.
         */
        @Override
        public void onAudioStreamLoaded(List<IdLanguage> idLanguages, int curr) {
            for (Callback callback : mCallbacks) {
                callback.onAudioStreamLoaded(idLanguages, curr);
            }
        }

        @Override
        public void onAudioStreamSwitched(IdLanguage idLanguage) {
            for (Callback callback : mCallbacks) {
                callback.onAudioStreamSwitched(idLanguage);
            }
        }

        @Override
        @Deprecated
        public void onBitrateChanged(int bps) {
            for (Callback callback : mCallbacks) {
                callback.onBitrateChanged(bps);
            }
        }

        @Override
        public void onBitrateLoaded(List<IdBitrate> idiBitrates, int curr) {
            for (Callback callback : mCallbacks) {
                callback.onBitrateLoaded(idiBitrates, curr);
            }
        }

        @Override
        public void onBitrateSwitched(IdBitrate idiBitrate) {
            for (Callback callback : mCallbacks) {
                callback.onBitrateSwitched(idiBitrate);
            }
        }

        @Override
        public void onBufferStateChanged(boolean buffering) {
            for (Callback callback : mCallbacks) {
                callback.onBufferStateChanged(buffering);
            }
        }

        @Override
        public void onBufferTime(long times) {
            for (Callback callback : mCallbacks) {
                callback.onBufferTime(times);
            }
        }

        @Override
        public void onClosedCaptionDetected(int index) {
            for (Callback callback : mCallbacks) {
                callback.onClosedCaptionDetected(index);
            }
        }

        @Override
        public void onClosedCaptionSwitched(int index) {
            for (Callback callback : mCallbacks) {
                callback.onClosedCaptionSwitched(index);
            }
        }

        /**
         * The same map instance goes to every listener, so a change one listener makes is seen by
         * the ones after it.
         */
        @Override
        public void onCodecInformationReady(Map<String, String> format) {
            for (OnCodecInformationReadyListener listener : mOnCodecInformationReadyListeners) {
                listener.onCodecInformationReady(format);
            }
        }

        /**
         * Only completion listeners are called here; Callback objects are not told about
         * completion.
         */
        @Override
        public void onCompletion() {
            for (OnCompletionListener listener : mOnCompletionListeners) {
                listener.onCompletion();
            }
        }

        @Override
        public void onConnectionChanged(MediaConnection mediaConnection, boolean completable) {
            for (Callback callback : mCallbacks) {
                callback.onConnectionChanged(mediaConnection, completable);
            }
        }

        @Override
        public void onConnectionStatusUpdated() {
            for (Callback callback : mCallbacks) {
                callback.onConnectionStatusUpdated();
            }
        }

        @Override
        public void onDebugModeChanged(boolean debug) {
            for (Callback callback : mCallbacks) {
                callback.onDebugModeChanged(debug);
            }
        }

        @Override
        public void onDecoderChanged(int which) {
            for (Callback callback : mCallbacks) {
                callback.onDecoderChanged(which);
            }
        }

        /**
         * Errors go only to the error listener set, not to Callback.
         */
        @Override
        public void onError(MediaError error) {
            for (OnErrorListener listener : mOnErrorListeners) {
                listener.onError(error);
            }
        }

        /**
         * The same byte array is handed to each listener in turn, so a listener that changes it
         * alters what later listeners receive.
         */
        @Override
        public void onID3DataStreamUpdate(long timestamp, long duration, byte[] data, int index) {
            for (OnID3DataStreamUpdateListener listener : mOnID3DataStreamUpdateListeners) {
                listener.onID3DataStreamUpdate(timestamp, duration, data, index);
            }
        }

        @Override
        public void onOpen(MediaRequest request) {
            for (Callback callback : mCallbacks) {
                callback.onOpen(request);
            }
        }

        @Override
        public void onPause(boolean completable) {
            for (Callback callback : mCallbacks) {
                callback.onPause(completable);
            }
        }

        /**
         * Called by the manager once bound through bindListener; with no listeners registered it
         * does nothing.
         */
        @Override
        public void onPrepared() {
            for (OnPreparedListener listener : mOnPreparedListeners) {
                listener.onPrepared();
            }
        }

        @Override
        public void onPreparing(MediaRequest request) {
            for (Callback callback : mCallbacks) {
                callback.onPreparing(request);
            }
        }

        @Override
        public void onRelease(boolean completable) {
            for (Callback callback : mCallbacks) {
                callback.onRelease(completable);
            }
        }

        /**
         * Uses |= rather than ||, so every listener is called even after one has returned true.
         * Example: answers false, true, false call all three and return true; an empty set returns
         * false, so no listener intercepts the restart.
         */
        @Override
        public boolean onRequestRestart(Long times) {
            boolean intercepted = false;
            for (OnRequestRestartListener listener : mOnRequestRestartListeners) {
                intercepted |= listener.onRequestRestart(times);
            }
            return intercepted;
        }

        @Override
        public void onReset(boolean completable) {
            for (Callback callback : mCallbacks) {
                callback.onReset(completable);
            }
        }

        @Override
        public void onResume(boolean completable) {
            for (Callback callback : mCallbacks) {
                callback.onResume(completable);
            }
        }

        /**
         * msec is passed on as received from the manager.
         */
        @Override
        public void onSeek(long msec) {
            for (Callback callback : mCallbacks) {
                callback.onSeek(msec);
            }
        }

        @Override
        public void onSeekCompleted() {
            for (Callback callback : mCallbacks) {
                callback.onSeekCompleted();
            }
        }

        @Override
        public void onSeekLive() {
            for (Callback callback : mCallbacks) {
                callback.onSeekLive();
            }
        }

        /**
         * Deprecated in the Callback interface but still dispatched, so callbacks that handle it
         * keep receiving seek range updates.
         */
        @Override
        @Deprecated
        public void onSeekRangeChanged(SeekRange seekRange) {
            for (Callback callback : mCallbacks) {
                callback.onSeekRangeChanged(seekRange);
            }
        }

        @Override
        public void onSubtitleLoaded(List<IdLanguage> list, int selected) {
            for (Callback callback : mCallbacks) {
                callback.onSubtitleLoaded(list, selected);
            }
        }

        @Override
        public void onSubtitleSwitched(IdLanguage idLanguage) {
            for (Callback callback : mCallbacks) {
                callback.onSubtitleSwitched(idLanguage);
            }
        }

        /**
         * Dispatched to callbacks even though getThumbnails on the outer control throws.
         */
        @Override
        public void onThumbnailLoaded(List<IdThumbnail> thumbnails) {
            for (Callback callback : mCallbacks) {
                callback.onThumbnailLoaded(thumbnails);
            }
        }

        /**
         * Forwarded unchanged even though this control rejects video size queries; callbacks
         * decide whether to use it.
         */
        @Override
        public void onVideoSizeChanged(int widthPixel, int heightPixel) {
            for (Callback callback : mCallbacks) {
                callback.onVideoSizeChanged(widthPixel, heightPixel);
            }
        }
    }
}
