/*
 * Drives playback on a Cast receiver through the RemoteMediaClient held by NLCastManager, adapting
 * it to the MediaConnection remote-control contract. prepareAsync requests the receiver status and
 * registers remoteCallback. When the first status arrives, onStatusLoaded either loads the
 * provider's media (as a single item, or into the queue when playlists are enabled) or adopts
 * whatever the receiver is already playing. Both paths end in onPrepared, which sets loadState to
 * 3. From then on, status callbacks go to onStatusUpdated, which reports interruptions, remote
 * errors and completion. The fields loadState, pendingSeekPosition and flags are shared by these
 * paths, and a seekTo before onPrepared only stores the position for onPrepared to apply.
 */
package com.garlavo.android.chromecast.nlplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.NLCastManager;
import com.garlavo.android.chromecast.provider.NLCastProvider;
import com.garlavo.android.chromecast.provider.NLQueueDataProvider;
import com.garlavo.android.chromecast.utils.CastLogger;
import com.garlavo.android.chromecast.utils.CastUtil;
import com.garlavo.media.control.MediaConnection;

/**
 * 用于和Cast设备通信的媒体控制接口的实现类。
 *
 */
public class NLCastControl extends MediaConnection.AbstractRemoteControl {

    /**
     * 播放的视频被外力的因素打断或者取消时的错误信息。
     */
    public static final String ERROR_VIDEO_INTERRUPTED = "ERROR_VIDEO_INTERRUPTED";

    /**
     * 表示当需要停止播放时，发送给Cast设备Stop的命令。
     */
    public static final int FLAG_STOP_MEDIA_ENABLED = 0x01;

    /**
     * 表示当异步访问Cast设备异常时，是否需要回调用户Error的信息。
     */
    public static final int FLAG_HANDLE_PLAYBACK_ERROR = 0x02;

    /**
     * 表示当前的实现是否支持在准备完成前Seek。
     */
    public static final boolean S_CAN_PRE_SEEK = true;

    private static final CastLogger logger = CastLogger.create(NLCastControl.class);

    /**
     * Bitmask of FLAG_STOP_MEDIA_ENABLED and FLAG_HANDLE_PLAYBACK_ERROR. For example, 0x03 makes
     * stop() send a stop command and also routes failed results of start, pause, stop and seek to
     * reportChannelError.
     */
    private int flags;

    /**
     * Created lazily by onErrorAsync. onError removes its queued what=1 messages, so any
     * asynchronous errors still waiting are dropped once an error has been delivered.
     */
    private Handler errorHandler;

    /**
     * Used only to look up NLQueueDataProvider when queueing.
     */
    private Context context;

    /**
     * Set to null by release. After that, getRemoteClient returns null, so commands that need the
     * client report "no current media session".
     */
    private NLCastManager manager;

    /**
     * Non-null while polling may run. onError, stop and release remove statusPoller and null this
     * field, and statusPoller's result callback checks for null to end the polling chain.
     */
    private Handler pollHandler;

    /**
     * Created on the first failed status request in prepareAsync. The runnable calls
     * onStatusLoaded 3500 ms later, but only if loadState is still 0; release removes it.
     */
    private Handler retryHandler;
    private Runnable retryRunnable;

    /**
     * Seek target kept by seekTo while loadState is not 3. onPrepared seeks to it and resets it to
     * 0, so 0 means no pending seek and a requested seek to 0 is not replayed.
     */
    private long pendingSeekPosition;

    /**
     * 视频Stream的类型。
     *
     * @see MediaInfo#getStreamType() MediaInfo.getStreamType()
     */
    private int streamType = 0;

    /**
     * Load phase: 0 from prepareAsync (and initially), 1 while onStatusLoaded is loading media, 3
     * once onPrepared has run. remoteCallback routes status updates by this value, and start()
     * does nothing while it is 0.
     */
    private int loadState;
    /**
     * Changed only through setBuffering, so the listener hears transitions and not repeats.
     */
    private boolean buffering;

    /**
     * Cached from the receiver's media metadata and replaced only by positive sizes that differ
     * from the cache.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * Last player state passed up through super.onStatusUpdated, so the superclass is told of each
     * state change once.
     */
    private int lastReportedState = 0;

    /**
     * Starts at -1, which differs from every MediaStatus player state, so the first
     * onStatusUpdated call always gets past the duplicate check.
     */
    private int lastPlayerState = -1;

    /**
     * Read once from the manager in the constructor; later changes in the manager are not seen by
     * this control.
     */
    private final boolean playlistEnabled;
    private final boolean captionsEnabled;

    /**
     * Source of the media to cast. When it is null, nothing can be loaded, and onStatusLoaded
     * adopts the receiver's current state instead.
     */
    private final NLCastProvider provider;

    /**
     * Requests fresh status and, when the result arrives, calls onPrepared if the receiver is
     * playing; otherwise it reposts itself through schedulePoll one second later. The chain keeps
     * going until playback is seen or pollHandler is nulled.
     */
    private final Runnable statusPoller = new Runnable() {
        @Override
        public void run() {
            RemoteMediaClient remoteClient = getRemoteClient();
            if (remoteClient == null) {
                return;
            }

            // If status data has been received, scan complete. Otherwise, continue polling.
            remoteClient.requestStatus().setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                @Override
                public void onResult(RemoteMediaClient.MediaChannelResult result) {
                    // A null pollHandler means polling was cancelled while this request was in
                    // flight, so the result is ignored.
                    if (pollHandler == null) {
                        return;
                    }
                    if (isPlaying()) {
                        onPrepared();
                    } else {
                        schedulePoll();
                    }
                }
            });
        }
    };

    /**
     * Registered in prepareAsync's status result and removed in release.
     */
    private final RemoteMediaClient.Callback remoteCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onMetadataUpdated() {
            NLCastControl.this.onMetadataUpdated();
        }

        @Override
        public void onStatusUpdated() {
            // Buffering is tracked on every status update, whatever the load phase.
            setBuffering(MediaStatus.PLAYER_STATE_BUFFERING == getPlayerState());
            // Phase 0 turns the first status update into the load decision, and phase 3 forwards
            // it to state handling. Phase 1 is ignored, so updates produced by our own load don't
            // start the load again.
            switch (loadState) {
                case 0:
                    onStatusLoaded();
                    break;
                case 3:
                    NLCastControl.this.onStatusUpdated();
                    break;
            }
        }
    };

    /**
     * 构造函数。
     *
     * @param context Cast设备相关的上下文。
     * @param connection 对连接对象的引用。
     * @param provider 数据提供者。
     */
    public NLCastControl(Context context, NLCastMediaConnection connection, NLCastProvider provider) {
        this.context = context;
        // playlistEnabled and captionsEnabled below are snapshotted from this manager.
        this.manager = NLCast.getManager();
        this.playlistEnabled = manager.isEnablePlaylist();
        this.captionsEnabled = manager.isEnableCaptionsPreference();
        this.provider = provider;
    }

    /**
     * @return 获取Remote Client的引用。
     */
    private RemoteMediaClient getRemoteClient() {
        return manager == null ? null : manager.getRemoteMediaClient();
    }

    /**
     * 当发送上报Error消息时，执行此方法。
     * 
     * @param what 错误类型。
     * @param extra 附加错误码。
     * @param channelResult the Cast device channel result, which is associated to the "what" parameter.
     */
    private void reportChannelError(int what, int extra, RemoteMediaClient.MediaChannelResult channelResult) {
        // The receiver's status message, when there is one, becomes the error text; otherwise the
        // text passed to onError is null.
        logger.warn("onChannelResultError [what:{}, extra:{}, channelResult{}]", what, extra, channelResult);
        String text = null;
        Status status;
        if (channelResult != null && (status = channelResult.getStatus()) != null) {
            text = status.getStatusMessage();
        }
        onError(what, extra, text);
    }

    /**
     * 播放一个视频。
     *
     * @param mediaInfo 需要播放的媒体信息。
     */
    private void loadMedia(MediaInfo mediaInfo) {
        logger.info("play [mediaInfo:{}]", mediaInfo == null ? null : mediaInfo.getContentId());
        RemoteMediaClient remoteMediaClient = getRemoteClient();
        // Without a client or media, the error is reported synchronously and nothing is sent.
        if (remoteMediaClient == null || mediaInfo == null) {
            onError(4, 2, "no current media session");
            return;
        }
        // Autoplay starts playback as soon as the item loads; the preload time is in seconds.
        MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
                .setAutoplay(true)
                .setPreloadTime(20.0)
                .build();

        // Loads a one-item queue starting at index 0 with repeat off, replacing the receiver's
        // queue; success goes straight to onPrepared.
        PendingResult pendingResult = remoteMediaClient.queueLoad(new MediaQueueItem[]{mediaQueueItem},
                0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);

        pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
            @Override
            public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                if (!mediaChannelResult.getStatus().isSuccess()) {
                    reportChannelError(4, 2, mediaChannelResult);
                    return;
                }
                onPrepared();
            }
        });
    }

    /**
     * 设置是否处于已缓冲的状态。
     *
     * @param buffering 表示是否处于已缓冲的状态。
     */
    private void setBuffering(boolean buffering) {
        // Only real transitions are reported, e.g. false→true fires once, and a second true is
        // ignored.
        if (buffering != this.buffering) {
            this.buffering = buffering;
            onBufferingStatusChanged(this.buffering);
        }
    }

    /**
     * 调度请求Polling状态的消息。
     */
    private void schedulePoll() {
        // A new Handler binds to the calling thread's Looper. It is created here if none exists.
        if (pollHandler == null) {
            pollHandler = new Handler();
        }
        // statusPoller runs after 1000 ms on pollHandler's thread.
        pollHandler.postDelayed(statusPoller, 1000);
    }

    /**
     * 通过Cast设备来播放一个视频，并将其作为Cast Queue playlist的子项。
     *
     * @param mediaInfo 当前需要播放的Cast设备的媒体信息媒体。
     */
    private void playInQueue(MediaInfo mediaInfo) {
        logger.info("queuePlay [mediaInfo:{}]", mediaInfo == null ? null : mediaInfo.getContentId());
        RemoteMediaClient remoteMediaClient = getRemoteClient();
        NLQueueDataProvider queueManager = NLQueueDataProvider.getInstance(context);
        if (remoteMediaClient == null || queueManager == null) {
            onError(4, 2, "no current media session");
            return;
        }
        MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
                .setAutoplay(true)
                .setPreloadTime(20.0).build();
        PendingResult pendingResult;
        int itemCount = queueManager.getCount();
        // Detached local queue with items: the whole receiver queue is rebuilt from the local
        // items plus the new one, starting at index itemCount. For example, 3 local items give
        // start index 3.
        if (queueManager.isQueueDetached() && itemCount > 0) {
            MediaQueueItem[] items = CastUtil.rebuildQueueAndAppend(queueManager.getItems(), mediaQueueItem);
            pendingResult = remoteMediaClient.queueLoad(items, itemCount, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                @Override
                public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                    if (!mediaChannelResult.getStatus().isSuccess()) {
                        reportChannelError(4, 2, mediaChannelResult);
                        return;
                    }
                    onPrepared();
                }
            });
        } else {
            MediaQueueItem[] array = new MediaQueueItem[]{mediaQueueItem};
            // Empty queue: the single item is loaded at index 0, the same as loadMedia.
            if (itemCount == 0) {
                pendingResult = remoteMediaClient.queueLoad(array, itemCount, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                    @Override
                    public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                        if (!mediaChannelResult.getStatus().isSuccess()) {
                            reportChannelError(4, 2, mediaChannelResult);
                            return;
                        }
                        onPrepared();
                    }
                });
            } else {
                // queueInsertItems inserts the item before the current item id, so on success
                // queuePrev steps playback back onto the newly inserted item. onPrepared then
                // comes later, from queuePrev's polling, rather than from this callback.
                pendingResult = remoteMediaClient.queueInsertItems(array, queueManager.getCurrentItemId(), null);
                pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                    @Override
                    public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                        if (!mediaChannelResult.getStatus().isSuccess()) {
                            reportChannelError(4, 2, mediaChannelResult);
                            return;
                        }
                        queuePrev();
                    }
                });
            }
        }
    }

    /**
     * @return 获取播放状态。
     *
     * @see com.google.android.gms.cast.MediaStatus#getPlayerState() MediaStatus.getPlayerState()
     */
    private int getPlayerState() {
        RemoteMediaClient remoteClient = getRemoteClient();
        if (remoteClient != null) {
            MediaStatus mediaStatus = remoteClient.getMediaStatus();
            if (mediaStatus != null) {
                return mediaStatus.getPlayerState();
            }
        }
        // PLAYER_STATE_UNKNOWN is returned when there is no client or no status yet.
        return MediaStatus.PLAYER_STATE_UNKNOWN;
    }

    /**
     * 添加控制标记位flag。
     *
     * @param flag1 添加到flags属性的标志。
     *
     * @return 返回当前对象的引用。
     */
    public NLCastControl addFlags(int flag1) {
        // Adds bits without touching the others, e.g. flags 0x01 with addFlags(0x02) gives 0x03.
        flags |= flag1;
        return this;
    }

    @Override
    public boolean canPreSeek() {
        return S_CAN_PRE_SEEK;
    }

    /**
     * 清除控制标记位flag。
     *
     * @param flag1 待清除的标志。
     *
     * @return 返回当前对象的应用。
     */
    public NLCastControl clearFlags(int flag1) {
        // Clears only the given bits, e.g. 0x03 with clearFlags(0x01) gives 0x02.
        flags &= ~flag1;
        return this;
    }

    @Override
    public long getCurrentPosition() {
        RemoteMediaClient remoteClient = getRemoteClient();
        if (remoteClient != null) {
            // The client's position is an approximation interpolated since its last status.
            // Without a client, the manager's last valid position is used, and -1 is returned
            // after release.
            return remoteClient.getApproximateStreamPosition();
        } else if (manager == null) {
            return -1;
        }
        return manager.getLastValidPosition();
    }

    @Override
    public long getDuration() {
        RemoteMediaClient remoteClient = getRemoteClient();
        // 0 when there is no client.
        return remoteClient != null ? remoteClient.getStreamDuration() : 0;
    }

    @Override
    public int getExtraFeatures() {
        return 0;
    }

    /**
     * @return 获取当前的控制标志位。
     */
    public int getFlags() {
        return flags;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public boolean isBuffering() {
        return buffering;
    }

    @Override
    public boolean isLive() {
        // streamType is filled in only by onPrepared, so this is false before preparation.
        return streamType == MediaInfo.STREAM_TYPE_LIVE;
    }

    @Override
    public boolean isPaused() {
        // Pause, play and stop state are read live from the receiver status on each call rather
        // than cached.
        return getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED;
    }

    @Override
    public boolean isPlaying() {
        return getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    @Override
    public boolean isStopped() {
        int state = getPlayerState();
        // State 0 is MediaStatus.PLAYER_STATE_UNKNOWN, so a missing client or missing status also
        // counts as stopped.
        return state == 0 || state == MediaStatus.PLAYER_STATE_IDLE;
    }

    @Override
    protected void onError(int what, int extra, String text) {
        logger.warn("onError [what:{}, extra:{}, text{}]", what, extra, text);
        // Any error ends polling and drops queued asynchronous errors before the superclass is
        // told, so a poll or retry cannot continue after a failure.
        if (pollHandler != null) {
            pollHandler.removeCallbacks(statusPoller);
            pollHandler = null;
        }
        if (errorHandler != null) {
            errorHandler.removeMessages(1);
        }
        super.onError(what, extra, text);
    }

    /**
     * 以异步方式上报错误信息。
     *
     * @param what 错误类型。
     * @param extra 附加错误码。
     * @param text 扩展信息如"已中断"或者其他错误提示信息。
     */
    protected void onErrorAsync(int what, int extra, String text) {
        logger.warn("onErrorAsync [what:{}, extra:{}, text{}]", what, extra, text);
        if (errorHandler == null) {
            // The Handler binds to the Looper of the thread that first calls this method. Its
            // callback unpacks the codes from arg1 and arg2 and the text from obj.
            errorHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    onError(msg.arg1, msg.arg2, (String) msg.obj);
                    return true;
                }
            });
        }
        // Posting defers onError to a later loop iteration, so the status handling that raised the
        // error finishes first.
        errorHandler.sendMessage(errorHandler.obtainMessage(1, what, extra, text));
    }

    /**
     * 当元数据更新加载出来的时候执行。
     */
    protected void onMetadataUpdated() {
        logger.info("onMetadataUpdated");
        RemoteMediaClient remoteClient = getRemoteClient();
        // Metadata updates can arrive with no client or no media; nothing is changed then.
        if (remoteClient == null) {
            return;
        }
        MediaInfo mediaInfo = remoteClient.getMediaInfo();
        if (mediaInfo == null) {
            return;
        }
        MediaMetadata metadata = mediaInfo.getMetadata();
        if (metadata != null) {
            int videoWidth = metadata.getInt(MediaMetadata.KEY_WIDTH);
            int videoHeight = metadata.getInt(MediaMetadata.KEY_HEIGHT);
            // For example, an update with 1920x1080 after 1280x720 reports once, and a repeat of
            // 1920x1080 or a 0 height reports nothing.
            if (videoWidth > 0 && videoHeight > 0 && (this.videoWidth != videoWidth || this.videoHeight != videoHeight)) {
                this.videoWidth = videoWidth;
                this.videoHeight = videoHeight;
                onVideoSizeChanged(videoWidth, videoHeight);
            }
        }
    }

    /**
     * 相当于在视频播放过程中初始化播放组件。
     */
    @Override
    protected void onPrepared() {
        logger.info("onPrepared");
        RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient == null) {
            onError(4, 2, "no current media session");
            return;
        }
        // Phase 3 is set before super.onPrepared and the pending seek, so seekTo here sends the
        // seek instead of storing it again, and remoteCallback begins routing updates to
        // onStatusUpdated.
        loadState = 3;
        MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
        if (mediaInfo != null) {
            streamType = mediaInfo.getStreamType();
        }
        // Refreshes the cached video size for the media just prepared.
        onMetadataUpdated();
        super.onPrepared();
        // For example, seekTo(30000) before preparation stores 30000, which is sent here and then
        // cleared.
        if (pendingSeekPosition > 0) {
            // if pending seek, start playback at this point
            seekTo(pendingSeekPosition);
            pendingSeekPosition = 0;
        }
    }

    /**
     * 当视频初始加载完毕时，执行。
     */
    protected void onStatusLoaded() {
        logger.info("onStatusLoaded");
        RemoteMediaClient remoteClient = getRemoteClient();
        if (remoteClient == null) {
            onError(4, 2, "no current media session");
            return;
        }
        // Phase 1 makes remoteCallback ignore the status updates caused by the load below.
        loadState = 1;
        boolean playNow;
        if (isStopped()) {
            // regardless of playlist enabled, if provider is null, it means there is no way to get the correct media info.
            // so we just consider the status is synced.
            playNow = provider != null;
        } else if (provider == null) {
            // If current provider is null, it means there is no ways to get the media info.
            // so, if something is casting, we consider we are synced with what is casting.
            // we just keep going.
            playNow = false;
        } else if (provider.getMediaInfo() == null) {
            // With no media on the provider or the receiver side there is nothing to load or
            // compare, so the receiver's state is adopted.
            playNow = false;
        } else if (remoteClient.getMediaInfo() == null) {
            playNow = false;
        } else {
            // if this provider is same as the connected one, it means it is synced,
            // or it maybe not synced.
            playNow = !CastUtil.equals(manager.getCastProvider(), provider);
        }
        if (playNow) {
            // if the provider is not null, it means the provider can get a valid media info.
            // and the current playback is nothing. we should load current media item.
            MediaInfo mediaInfo = provider.getMediaInfo();
            // A failed load call is logged and reported as an error.
            try {
                if (playlistEnabled) {
                    playInQueue(mediaInfo);
                } else {
                    loadMedia(mediaInfo);
                }
            } catch (Exception e) {
                logger.warn("Calling 'load' failed.");
                onError(4, 2, e.getMessage());
            }
        } else {
            // Nothing is loaded, so whatever the receiver holds is treated as this control's media
            // and preparation completes at once.
            onPrepared();
        }
    }

    @Override
    protected void onStatusUpdated() {
        RemoteMediaClient remoteClient = getRemoteClient();
        if (remoteClient == null) {
            return;
        }
        int playerState = getPlayerState();
        // trigger onStatusUpdated only when player state changed
        if (lastPlayerState == playerState) {
            return;
        }
        lastPlayerState = playerState;

        // compare the casting provider with current provider to know whether the session was interrupted or not.
        if (loadState == 3 && provider != null) {
            NLCastProvider connectedProvider = manager.getCastProvider();
            if (connectedProvider != null && !CastUtil.equals(connectedProvider, provider)) {
                // Another provider now owns the receiver: the error is reported asynchronously
                // with extra code 19, and the idle-reason handling is skipped.
                onErrorAsync(4, 19, ERROR_VIDEO_INTERRUPTED);
                return;
            }
        }

        MediaStatus mediaStatus = remoteClient.getMediaStatus();
        if (mediaStatus != null) {
            // A canceled or error idle reason is reported asynchronously. A finished reason counts
            // as completion only while the player is actually idle.
            switch(mediaStatus.getIdleReason()) {
                case MediaStatus.IDLE_REASON_CANCELED:
                    onErrorAsync(4, 19, "remote canceled");
                    break;
                case MediaStatus.IDLE_REASON_ERROR:
                    onErrorAsync(4, 19, "remote error");
                    break;
                case MediaStatus.IDLE_REASON_FINISHED:
                    if (MediaStatus.PLAYER_STATE_IDLE == mediaStatus.getPlayerState()) {
                        onCompletion();
                    }
                    break;
            }
        }
        // The state is read again after the checks above, and the superclass hears only a state
        // that differs from the last one reported.
        playerState = getPlayerState();
        if (lastReportedState != playerState) {
            lastReportedState = playerState;
            super.onStatusUpdated();
        }
    }

    @Override
    public void pause() {
        logger.info("pause");
        final RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient == null) {
            onErrorAsync(4, 1, "no current media session");
            return;
        }
        try {
            // With FLAG_HANDLE_PLAYBACK_ERROR the command is sent unconditionally and failures are
            // reported. Otherwise it is sent only when a media session exists, and any result,
            // success or not, just refreshes status.
            if ((flags & FLAG_HANDLE_PLAYBACK_ERROR) != 0) {
                PendingResult pendingResult = remoteMediaClient.pause();
                pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                    @Override
                    public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                        if (!mediaChannelResult.getStatus().isSuccess()) {
                            reportChannelError(4, 1, mediaChannelResult);
                        }
                    }
                });
            } else {
                if (remoteMediaClient.hasMediaSession()) {
                    PendingResult pendingResult = remoteMediaClient.pause();
                    pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                        @Override
                        public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                            onStatusUpdated();
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Exceptions thrown by the client are logged and not reported as errors.
            logger.info("Failed to call pause()", e);
        }
    }

    @Override
    public void prepareAsync() {
        logger.info("prepareAsync");
        RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient == null) {
            onErrorAsync(4, 2, "no current media session");
            return;
        }
        // Phase 0 arms the load decision. Both this result and the first remoteCallback update
        // check for phase 0, so onStatusLoaded runs only once; whichever comes first moves the
        // phase on.
        loadState = 0;
        try {
            PendingResult pendingResult = remoteMediaClient.requestStatus();
            pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                @Override
                public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                    if (manager != null) {
                        // The remote callback is registered whether the status request succeeded
                        // or not.
                        manager.addCallback(remoteCallback);
                    }
                    if (mediaChannelResult.getStatus().isSuccess()) {
                        if (loadState == 0) {
                            onStatusLoaded();
                        }
                    } else {
                        // if not success, try again later.
                        if (retryHandler == null) {
                            retryHandler = new Handler();
                        }
                        if (retryRunnable == null) {
                            retryRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (loadState == 0) {
                                        onStatusLoaded();
                                    }
                                }
                            };
                        }
                        // A single retry is posted; the runnable does not reschedule itself if it
                        // fails again.
                        retryHandler.postDelayed(retryRunnable, 3500);
                    }
                    // Caption support is reported on every status result, success or failure.
                    onClosedCaptionDetected(captionsEnabled);
                }
            });
        } catch (Exception e) {
            logger.warn("Failed to call requestStatus()", e);
        }
    }

    /**
     * 播放Queue playlist中的上一个项。
     */
    protected void queuePrev() {
        logger.info("queuePrev");
        RemoteMediaClient remoteMediaClient = getRemoteClient();
        NLQueueDataProvider queueManager = NLQueueDataProvider.getInstance(context);
        if (remoteMediaClient == null || queueManager == null) {
            onError(4, 2, "no current media session");
            return;
        }
        // On success, polling restarts immediately: a pending poll is removed and statusPoller
        // runs now, so the first check skips the one-second delay and repeats until the receiver
        // plays.
        PendingResult pendingResult = remoteMediaClient.queuePrev(null);
        pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
            @Override
            public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                if (!mediaChannelResult.getStatus().isSuccess()) {
                    reportChannelError(4, 2, mediaChannelResult);
                    return;
                }
                if (pollHandler == null) {
                    pollHandler = new Handler();
                }
                pollHandler.removeCallbacks(statusPoller);
                statusPoller.run();
            }
        });
    }

    @Override
    public void release() {
        logger.info("release");
        // Teardown order: polling, then the status retry, then the client callback. Nulling
        // manager last makes every later getRemoteClient call return null.
        if (pollHandler != null) {
            pollHandler.removeCallbacks(statusPoller);
            pollHandler = null;
        }
        if (retryHandler != null) {
            retryHandler.removeCallbacks(retryRunnable);
        }
        if (manager != null) {
            manager.removeCallback(remoteCallback);
        }
        manager = null;
    }

    @Override
    public void seekTo(long position) {
        logger.info("seekTo [position:{}]", position);
        // Any position set while loadState is not 3 is handled here.
        if (loadState != 3) {
            // if not loaded, can not call seek directly.
            // just hold the position, it will start with the position eventually.
            if (manager == null || provider == null || !manager.isCasting(provider.getContentId())) {
                pendingSeekPosition = position;
            }
            return;
        }
        RemoteMediaClient remoteClient = getRemoteClient();
        if (remoteClient == null) {
            onErrorAsync(4, 3, "no current media session");
            return;
        }

        try {
            PendingResult pendingResult = remoteClient.seek(position);
            pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                @Override
                public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                    // Without FLAG_HANDLE_PLAYBACK_ERROR, onSeekCompleted fires even when the seek
                    // failed.
                    if ((flags & FLAG_HANDLE_PLAYBACK_ERROR) != 0) {
                        if (!mediaChannelResult.getStatus().isSuccess()) {
                            reportChannelError(4, 3, mediaChannelResult);
                            return;
                        }
                    }
                    onSeekCompleted();
                }
            });
        } catch (Exception e) {
            logger.info("Failed to call seek()", e);
        }
    }

    /**
     * 不支持设置音量。
     * @param leftVolume the volume of the left channel
     * @param rightVolume the volume of the right channel
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    /**
     * 设置分组标志位flags。
     *
     * @param flags 一旦设置，会替换之前设置的标志位。
     *
     * @return 返回当前对象的引用。
     */
    public NLCastControl setFlags(int flags) {
        // Replaces all bits, e.g. setFlags(FLAG_STOP_MEDIA_ENABLED) after addFlags(0x02) leaves
        // 0x01.
        this.flags = flags;
        return this;
    }

    @Override
    public void start() {
        // A start before the first status result is dropped, not deferred.
        if (loadState == 0) {
            return;
        }
        logger.info("start");
        final RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient == null) {
            onErrorAsync(4, 1, "no current media session");
            return;
        }
        try {
            // Same flag handling as pause(), with play() as the command.
            if ((flags & FLAG_HANDLE_PLAYBACK_ERROR) != 0) {
                PendingResult pendingResult = remoteMediaClient.play();
                pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                    @Override
                    public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                        if (!mediaChannelResult.getStatus().isSuccess()) {
                            reportChannelError(4, 1, mediaChannelResult);
                        }
                    }
                });
            } else {
                if (remoteMediaClient.hasMediaSession()) {
                    PendingResult pendingResult = remoteMediaClient.play();
                    pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                        @Override
                        public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                            onStatusUpdated();
                        }
                    });
                }
            }
        } catch (Exception e) {
            logger.info("Failed to call play()", e);
        }
    }

    @Override
    public void stop() {
        logger.info("stop");
        // Polling always stops, but the receiver is sent a stop command only when
        // FLAG_STOP_MEDIA_ENABLED is set; otherwise playback on the device continues.
        if (pollHandler != null) {
            pollHandler.removeCallbacks(statusPoller);
            pollHandler = null;
        }
        if ((flags & FLAG_STOP_MEDIA_ENABLED) != 0) {
            final RemoteMediaClient remoteMediaClient = getRemoteClient();
            if (remoteMediaClient == null) {
                onErrorAsync(4, 1, "no current media session");
                return;
            }
            try {
                if ((flags & FLAG_HANDLE_PLAYBACK_ERROR) != 0) {
                    PendingResult pendingResult = remoteMediaClient.stop();
                    pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                        @Override
                        public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                            if (!mediaChannelResult.getStatus().isSuccess()) {
                                reportChannelError(4, 1, mediaChannelResult);
                            }
                        }
                    });
                } else {
                    // The result is ignored when playback errors are not being handled.
                    remoteMediaClient.stop();
                }
            } catch (Exception e) {
                logger.info("Failed to call stop()", e);
            }
        }
    }

}
