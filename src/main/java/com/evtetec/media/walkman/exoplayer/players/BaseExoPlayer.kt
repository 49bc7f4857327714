/*
 * Wraps a media3 ExoPlayer behind the Walkman interface and turns its callbacks into RxJava
 * streams for status, errors, buffering, bitrate, dropped frames, captions, ID3 frames and timed
 * metadata. prepare() attaches the player listeners and subscriptions once per cycle, loads the
 * stored media source, and resolves on the first STATE_READY or fails on the first error published
 * before it. start() then hands the surface holder to the player, records startup time and
 * releases metadata that was held back until playback began. ID3 frames pass from the metadata
 * callback into id3FrameSource, whose streams are forwarded into subjects, while a
 * MetadataRepository chosen per stream URI feeds metadataObservable(). Shared flags such as
 * started, playing, playbackState and released decide what seeks, surfaces and views do, and
 * release() disposes all of it.
 */
package com.evtetec.media.walkman.exoplayer.players

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.SurfaceHolder
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Size
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.common.error.Severity
import com.evtetec.media.player.common.Bitrate
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.media.plugin.event.StallingEvent
import com.evtetec.media.player.common.model.TrackRole
import com.evtetec.media.walkman.Walkman
import com.evtetec.media.walkman.exoplayer.ReactivePlayerListener
import com.evtetec.media.walkman.exoplayer.helpers.LogLevel
import com.evtetec.media.walkman.exoplayer.id3frame.Id3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.UplynkId3FrameSource
import com.evtetec.media.walkman.exoplayer.metadata.AssetInfoMetadataRepository
import com.evtetec.media.walkman.exoplayer.metadata.DmmMetadataRepository
import com.evtetec.media.walkman.exoplayer.metadata.MetadataRepository
import com.evtetec.media.walkman.exoplayer.metadata.NoOpMetadataRepository
import data.source.DataSourceInfo
import data.source.PrivFrameInfo
import player.id3.DefaultId3FrameSourceProvider
import player.id3.Id3FrameSourceProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import mediasources.AdTagSource
import app.player.source.MediaSourceFactory
import media.TrackDisplayName
import media.PlaybackMetrics
import media.MetadataEvent
import app.playback.events.CaptionSettings
import app.playback.events.SystemCaptionSettings
import app.playback.events.MediaSourceEventRelay
import app.playback.events.PlaybackAnalyticsListener
import app.playback.events.MediaLoadEventAggregator
import player.support.ExoPlayerConfiguration
import player.support.ViewportHolder
import player.support.applyInitialBitrateEstimates
import player.support.logDebug
import player.support.buildUserAgent
import player.support.logError
import player.support.runOnMainThread
import player.support.toRoleFlags
import player.support.toTrackRoles
import player.support.currentWindowStartTime

/**
 * Open base whose hooks insertDataSource, createAdTagSource and updatePosition can be overridden;
 * subclasses can read exoPlayer and id3FrameSource but only this class reassigns them.
 */
open class BaseExoPlayer(
    context: Context,
    id3FrameSource: Id3FrameSource,
    private val id3FrameSourceFactory: Id3FrameSourceProvider = DefaultId3FrameSourceProvider(),
    baseDataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory().setUserAgent(buildUserAgent()),
    private val captionStyleManager: CaptionSettings = SystemCaptionSettings(context),
    private val logLevel: LogLevel = LogLevel.NONE,
    config: ExoPlayerConfiguration = ExoPlayerConfiguration()
) : Walkman {
    private var subtitleView: SubtitleView? = null
    /**
     * Last polled playhead in milliseconds; for live items it is made relative to
     * initialPlayheadOffset by updatePosition, so it starts near zero rather than at wall-clock
     * time.
     */
    private var position: Long = 0L
    /**
     * Milliseconds truncated to Int; refreshed on prepare success, timeline changes and media item
     * transitions.
     */
    private var duration: Int = 0
    /**
     * Mirrors playWhenReady; combined with playbackState it drives isPlaying() and the
     * keep-screen-on flag.
     */
    private var playing: Boolean = false
    private var released: Boolean = false
    private var mediaSource: MediaSource? = null
    /**
     * Absolute playhead (window start plus position) captured at the first READY of a prepare
     * cycle; live positions are measured from here.
     */
    private var initialPlayheadOffset: Long = 0L
    /**
     * Uptime taken in prepare(); start() subtracts it from the uptime at first start to publish
     * startup time.
     */
    private var prepareStartTimeMs: Long = 0L
    private var id3TextSubscription: Disposable? = null
    private var id3BinarySubscription: Disposable? = null
    private var metadataSubscription: Disposable? = null
    private var looping: Boolean = false
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Set on BUFFERING so that READY emits StallingEvent.ENDED only after a matching STARTED.
     */
    private var stalling: Boolean = false
    /**
     * Stays false until the first start(); until then the player gets no surface holder and new
     * metadata streams delay their subscription.
     */
    private var started: Boolean = false
    /**
     * Set by seekTo before the first start; it makes the metadata stream drop its replayed first
     * item, which belongs to the old position.
     */
    private var seekRequestedBeforeStart: Boolean = false

    /**
     * Replaced by selectId3FrameSource only when the provider returns a different class; each
     * replacement is followed by a resubscription.
     */
    protected var id3FrameSource: Id3FrameSource = id3FrameSource
        private set

    /**
     * Emitted by the first-READY callback; prepareMediaSource waits on its first item.
     */
    private val preparedSubject = PublishSubject.create<Walkman>()
    private val bufferingPercentSubject = PublishSubject.create<Int>()
    private val errorSubject = PublishSubject.create<MediaException>()
    private val seekSubject = PublishSubject.create<Walkman>()
    /**
     * Behavior subject, so late subscribers immediately get the latest status.
     */
    private val playbackStatusSubject = BehaviorSubject.create<PlaybackStatus>()
    /**
     * hide() keeps callers from casting back to the subject and pushing events; share() gives
     * every subscriber one upstream subscription.
     */
    private val bufferingObservable: Observable<Int> = bufferingPercentSubject.hide().share()
    private val errorObservable: Observable<MediaException> = errorSubject.hide().share()
    private val seekObservable: Observable<Walkman> = seekSubject.hide().share()
    private val trackChangedSubject = PublishSubject.create<Unit>()
    private val videoSizeSubject = BehaviorSubject.create<Pair<Int, Int>>()
    private val playbackSubject = PublishSubject.create<Walkman>()
    private val stallingSubject = PublishSubject.create<StallingEvent>()
    private val renderedFirstFrameSubject = PublishSubject.create<Unit>()
    /**
     * Behavior subjects keep the last bitrate so getPlaybackMetrics can read it synchronously
     * through value.
     */
    private val bitrateSubject = BehaviorSubject.create<Long>()
    private val averageBitrateSubject = BehaviorSubject.create<Long>()
    /**
     * Starts at 0 so metrics and subscribers see a count before any frames are dropped.
     */
    private val droppedFramesSubject = BehaviorSubject.createDefault(0L)
    private val fpsSubject = BehaviorSubject.create<Long>()
    private val startupTimeSubject = BehaviorSubject.create<Long>()
    private val videoSizeObservable: Observable<Pair<Int, Int>> = videoSizeSubject.hide().share()
    private val completionObservable: Observable<Walkman> = playbackSubject.hide().share()
    private val stallingObservable: Observable<StallingEvent> = stallingSubject.hide().share()
    /**
     * distinctUntilChanged stops repeated identical bitrates from reaching subscribers on every
     * media load.
     */
    private val bitrateObservable: Observable<Long> = bitrateSubject.hide().distinctUntilChanged().share()
    private val averageBitrateObservable: Observable<Long> =
        averageBitrateSubject.hide().distinctUntilChanged().share()
    private val droppedFramesObservable: Observable<Long> = droppedFramesSubject.distinctUntilChanged().share()
    private val framesPerSecondObservable: Observable<Long> = fpsSubject.distinctUntilChanged().share()
    private val startupTimeObservable: Observable<Long> = startupTimeSubject.distinctUntilChanged().share()
    private val playbackStatusObservable: Observable<PlaybackStatus> = playbackStatusSubject.hide().share()
    private val metadataSubject = PublishSubject.create<MetadataEvent>()
    private val id3TextSubject = PublishSubject.create<Pair<String, String>>()
    private val privFrameInfoSubject = PublishSubject.create<PrivFrameInfo>()
    private val metadataConnectible: Observable<MetadataEvent> = metadataSubject.hide().share()
    private val id3TextObservable: Observable<Pair<String, String>> = id3TextSubject.hide().share()
    private val privFrameInfoObservable: Observable<PrivFrameInfo> = privFrameInfoSubject.hide().share()
    private val id3Decoder = Id3Decoder()
    /**
     * Either a fresh meter built with adjusted initial estimates or the process-wide singleton;
     * the same instance measures transfers and feeds the player's adaptive selection.
     */
    private val bandwidthMeter: DefaultBandwidthMeter = if (config.lowestInitialBitrateEstimatesEnabled) {
        DefaultBandwidthMeter.Builder(context).applyInitialBitrateEstimates().build()
    } else {
        DefaultBandwidthMeter.getSingletonInstance(context)
    }
    /**
     * Passed to DefaultTrackSelector as its track selection factory; selectTrackWithViewPort
     * writes the surface size into its viewPort.
     */
    private val trackSelectionFactory = ViewportHolder()
    /**
     * Last state seen by the state subscription; starts IDLE, lets ENDED be reported once per
     * transition and feeds isPlaying().
     */
    private var playbackState: Int = Player.STATE_IDLE
    /**
     * -1 until a prepare succeeds or a media item transition reports the real index.
     */
    private var mediaItemIndex: Int = -1

    private val onCueCallback: (List<Cue>) -> Unit = { cueList ->
        if (cueList.size > 1 && cueList.first().line > 0.0) {
            // Several positioned cues are merged into one multi-line cue placed like the first one
            val firstCue = cueList.first()
            // Only text and the first cue's placement are carried over; styling and placement of
            // later cues are dropped.
            val mergedCue = Cue.Builder()
                .setText(cueList.map { it.text }.joinToString("\n"))
                .setTextAlignment(firstCue.textAlignment)
                .setMultiRowAlignment(firstCue.multiRowAlignment)
                .setLineAnchor(firstCue.lineAnchor)
                .setPosition(firstCue.position)
                .setPositionAnchor(firstCue.positionAnchor)
                .setVerticalType(firstCue.verticalType)
                .setLine(firstCue.line, firstCue.lineType)
                .build()
            subtitleView?.setCues(listOf(mergedCue))
        } else {
            subtitleView?.setCues(cueList)
        }
        logDebug("onCueCallback: Cue list: $cueList")
    }

    /**
     * Walks every metadata entry; event messages are run through the ID3 decoder and only the
     * first decoded frame is kept, a null decode result is dropped, and entries that are not ID3
     * frames are filtered out before reaching id3FrameSource.
     */
    private val onMetadataCallback: (Metadata) -> Unit = { metadata ->
        (0 until metadata.length())
            .mapNotNull { index ->
                val entry = metadata.get(index)
                if (entry is EventMessage) {
                    // ID3 data carried inside an event message is decoded to its first frame
                    id3Decoder.decode(entry.messageData, entry.messageData.size)?.get(0)
                } else {
                    entry
                }
            }
            .filterIsInstance<Id3Frame>()
            .forEach { frame -> id3FrameSource.handleFrame(frame) }
    }

    /**
     * Only surfaceChanged acts: each new surface size becomes the track selection viewport;
     * creation and destruction are ignored here.
     */
    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            logDebug("SurfaceHolderCallback::surfaceChanged(holder: $surfaceHolder, format: $format, width: $width, height: $height) called")
            selectTrackWithViewPort(width, height)
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }
    }

    /**
     * Adapter that exposes player events as streams; it is added to the player in
     * setupPlayerListeners and removed in removeListeners.
     */
    private val playerListener = ReactivePlayerListener(onCueCallback, onMetadataCallback)
    private val mediaSourceEventsListener = MediaSourceEventRelay()
    private val analyticsListener = PlaybackAnalyticsListener()
    private val subtitleLoadErrorListener = MediaLoadEventAggregator()
    /**
     * Main-thread handler on which the media source factory delivers source events.
     */
    private val mainHandler = Handler(context.mainLooper)
    /**
     * Wraps the base factory so that non-HTTP URIs such as local files also load, and reports
     * every transfer to the bandwidth meter.
     */
    private val dataSourceFactory: DataSource.Factory =
        DefaultDataSource.Factory(context, baseDataSourceFactory).setTransferListener(bandwidthMeter)
    private val mediaSourceFactory =
        MediaSourceFactory(dataSourceFactory, mainHandler, mediaSourceEventsListener, subtitleLoadErrorListener)
    /**
     * Starts as a no-op; setUpMetadataObservable replaces it according to the ID3 source class and
     * the DMM flag.
     */
    private var metadataRepository: MetadataRepository = NoOpMetadataRepository()
    /**
     * Synthetic group with a single empty format that is never selected; prepareTextTracks puts it
     * at index 0 to stand for captions off.
     */
    private val offTextTrackGroup = Tracks.Group(
        TrackGroup("OffTextTrack", Format.Builder().build()),
        false,
        intArrayOf(C.FORMAT_HANDLED),
        booleanArrayOf(false)
    )

    /**
     * Runs before exoPlayer is assigned, since properties initialize in declaration order; the
     * default enableDmm of false keeps setUpMetadataObservable off the branch that reads
     * exoPlayer.
     */
    init {
        subscribeToId3FrameSource()
        setUpMetadataObservable()
    }

    /**
     * Built on the main looper, so player callbacks arrive on the main thread and player calls are
     * made from it; the viewport holder steers track selection by surface size.
     */
    protected var exoPlayer: ExoPlayer = ExoPlayer.Builder(context, DefaultRenderersFactory(context))
        .setLooper(Looper.getMainLooper())
        .setTrackSelector(DefaultTrackSelector(context, trackSelectionFactory))
        .setBandwidthMeter(bandwidthMeter)
        .build()
        private set

    /**
     * A verbose event logger is attached only at LogLevel.ALL.
     */
    init {
        if (logLevel == LogLevel.ALL) {
            exoPlayer.addAnalyticsListener(EventLogger("BaseExoPlayer"))
        }
    }

    /**
     * clear() in disposeSubscriptions empties it but leaves it usable, so the next prepare can add
     * to it again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Each entry pairs a player track group with its display name; the list order defines the
     * indices returned by getSelectedAudioTrackIndex and getSelectedTextTrackIndex.
     */
    private var audioTracks: List<Pair<Tracks.Group, TrackDisplayName.AudioTrack>> = emptyList()
    private var textTracks: List<Pair<Tracks.Group, TrackDisplayName.TextTrack2>> = emptyList()
    /**
     * Never changed in this class, so the screen is kept on exactly while playing.
     */
    private var keepScreenOn: Boolean = true
    /**
     * Atomic guard so player listeners are added once; removeListeners resets it to allow
     * re-adding.
     */
    private val listenersAttached = AtomicBoolean(false)
    /**
     * Guard for the one-time block in prepareSubscriptions; disposeSubscriptions resets it.
     */
    private val subscriptionsPrepared = AtomicBoolean(false)

    companion object {
        private const val ORG_MEDIA_PLATFORM = "MP"
        private const val SERVICE_EXOPLAYER = "WKM"
        private const val ERROR_CODE_DRM = "10001"
        private const val ERROR_CODE_RENDERER = "10002"
        private const val ERROR_CODE_SOURCE = "10003"
        private const val ERROR_CODE_BEHIND_LIVE_WINDOW = "10004"
        private const val ERROR_CODE_UNKNOWN = "000"

        // Checks run in order: DRM first, then the behind-live-window error code, then the
        // ExoPlaybackException type. Example: a source-type ExoPlaybackException gives
        // UNEXPECTED_ERROR, FAILURE, ERROR_CODE_SOURCE and "Source error: …"; an exception that is
        // not an ExoPlaybackException has a null type and falls to "Unknown error".
        fun map(exception: Exception): MediaException {
            val reason: Reason
            val message: String
            val severity: Severity
            val errorCode: String

            when {
                exception is UnsupportedDrmException -> {
                    reason = Reason.UNSUPPORTED_DRM
                    severity = Severity.FAILURE
                    message = "DRM error: ${exception.message}"
                    errorCode = ERROR_CODE_DRM
                }
                (exception as? PlaybackException)?.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                    reason = Reason.MEDIA_UNAVAILABLE
                    severity = Severity.WARNING
                    message = "Playback behind live window error: ${exception.message}"
                    errorCode = ERROR_CODE_BEHIND_LIVE_WINDOW
                }
                else -> {
                    reason = Reason.UNEXPECTED_ERROR
                    severity = Severity.FAILURE
                    when ((exception as? ExoPlaybackException)?.type) {
                        ExoPlaybackException.TYPE_RENDERER -> {
                            message = "Renderer error: ${exception.message}"
                            errorCode = ERROR_CODE_RENDERER
                        }
                        ExoPlaybackException.TYPE_SOURCE -> {
                            message = "Source error: ${exception.message}"
                            errorCode = ERROR_CODE_SOURCE
                        }
                        ExoPlaybackException.TYPE_UNEXPECTED -> {
                            message = "Unexpected error: ${exception.message}"
                            errorCode = ERROR_CODE_UNKNOWN
                        }
                        else -> {
                            message = "Unknown error: ${exception.message}"
                            errorCode = ERROR_CODE_UNKNOWN
                        }
                    }
                }
            }

            // The original exception is attached to the result so callers can inspect it.
            return MediaException(reason, ORG_MEDIA_PLATFORM, SERVICE_EXOPLAYER, errorCode, message, exception, severity)
        }
    }

    /**
     * The repository is released on every call, while player listeners are removed only if
     * attached; the flag reset lets setupPlayerListeners add them again.
     */
    private fun removeListeners() {
        metadataRepository.release()
        if (listenersAttached.get()) {
            exoPlayer.removeListener(playerListener)
            exoPlayer.removeAnalyticsListener(analyticsListener)
            listenersAttached.set(false)
        }
    }

    /**
     * Integer division truncates: 2,500,000 bps gives 2500 in KBPS and 2 in MBPS, and any value
     * below one unit becomes 0.
     */
    private fun convertBitrate(bitrate: Long, requestBitrate: Bitrate): Long {
        return when (requestBitrate) {
            Bitrate.BPS -> {
                bitrate
            }
            Bitrate.KBPS -> {
                bitrate / 1000
            }
            Bitrate.MBPS -> {
                bitrate / (1000 * 1000)
            }
            Bitrate.GBPS -> {
                bitrate / (1000 * 1000 * 1000)
            }
        }
    }

    /**
     * Nulling the ID3 subscriptions makes a later selectId3FrameSource with the same source class
     * resubscribe; resetting the flag lets prepareSubscriptions rebuild its one-time block.
     */
    private fun disposeSubscriptions() {
        disposables.clear()
        id3TextSubscription?.dispose()
        id3TextSubscription = null
        id3BinarySubscription?.dispose()
        id3BinarySubscription = null
        metadataSubscription?.dispose()
        metadataSubscription = null
        subscriptionsPrepared.set(false)
    }

    /**
     * Every error routed here also moves the status to FAILED; errors pushed straight into
     * errorSubject do not.
     */
    private fun reportError(error: MediaException) {
        errorSubject.onNext(error)
        playbackStatusSubject.onNext(PlaybackStatus.FAILED)
    }

    /**
     * Replaces a failed item with a copy that has no external subtitle: the copy goes in after the
     * old item, the old item is removed, and the copy ends at the old index. Example: index 2 gets
     * its copy at 3, removing 2 shifts it back to 2. If the item was current, playback seeks back
     * to the saved position.
     */
    private fun reloadExternalSubtitles(dataSourceInfo: DataSourceInfo) {
        val index = findMediaSourceIndex(dataSourceInfo)
        if (index != null) {
            val currentPosition = position
            insertDataSource(dataSourceInfo.copy(externalSubtitle = null), index + 1)
            exoPlayer.removeMediaItem(index)
            if (index == exoPlayer.currentMediaItemIndex) {
                exoPlayer.seekTo(currentPosition)
            }
        }
    }

    /**
     * Index of the first media item whose mediaId equals the source id, or null when none matches.
     */
    private fun findMediaSourceIndex(dataSourceInfo: DataSourceInfo): Int? {
        return (0 until exoPlayer.mediaItemCount)
            .map { index -> index to exoPlayer.getMediaItemAt(index) }
            .firstNotNullOfOrNull { (index, mediaItem) ->
                if (mediaItem.mediaId == dataSourceInfo.id) index else null
            }
    }

    /**
     * Forwards items, errors and completion; a forwarded error or completion terminates the
     * subject, after which it emits nothing.
     */
    private fun <T : Any> Observable<T>.forwardToSubject(subject: PublishSubject<T>): Disposable {
        return subscribe({ subject.onNext(it) }, { subject.onError(it) }, { subject.onComplete() })
    }

    /**
     * Each group's display name comes from its first format only; because the off entry is
     * inserted at 0, indices of real text tracks start at 1.
     */
    private fun prepareTextTracks(): List<Pair<Tracks.Group, TrackDisplayName.TextTrack2>> {
        val trackList = exoPlayer.currentTracks.groups.asSequence()
            .filter { group -> group.type == C.TRACK_TYPE_TEXT }
            .map { group ->
                val format = group.mediaTrackGroup.getFormat(0)
                group to TrackDisplayName.TextTrack2(
                    format.label,
                    format.language,
                    format.sampleMimeType,
                    format.roleFlags.toTrackRoles(),
                    format.isForced()
                )
            }
            .toMutableList()
        trackList.add(0, offTextTrackGroup to TrackDisplayName.offTrack)
        return trackList
    }

    // Recovers after the player fell behind the live window
    private fun recoverFromBehindLiveWindow() {
        // Seeking to the default position, the live edge for live streams, before prepare makes
        // the player buffer again from there.
        exoPlayer.seekToDefaultPosition()
        exoPlayer.prepare()
    }

    /**
     * Takes the last selected group of the type in the current tracks, or null when no group of
     * that type is selected.
     */
    private fun findTrackGroup(trackType: Int): Tracks.Group? {
        val trackSelectionOverride = exoPlayer.currentTracks.groups.lastOrNull { group ->
            group.type == trackType && group.isSelected
        }
        return trackSelectionOverride
    }

    private fun updatePlaybackStatus(isPlaying: Boolean) {
        if (isPlaying) {
            playbackStatusSubject.onNext(PlaybackStatus.PLAYING)
        } else {
            playbackStatusSubject.onNext(PlaybackStatus.PAUSED)
        }
    }

    /**
     * A null format counts as not forced.
     */
    private fun Format?.isForced(): Boolean {
        return this != null && (selectionFlags and C.SELECTION_FLAG_FORCED) != 0
    }

    /**
     * Only classes are compared: when the provider returns the same class, the existing source
     * object is kept and only resubscribed if its subscription was disposed. The metadata
     * repository is then rechosen with the DMM flag.
     */
    private fun selectId3FrameSource(uri: String, enableDmm: Boolean = false) {
        val source = id3FrameSourceFactory.sourceFor(uri)
        if (source.javaClass != id3FrameSource.javaClass) {
            id3FrameSource = source
            subscribeToId3FrameSource()
        } else if (id3TextSubscription == null) {
            subscribeToId3FrameSource()
        }
        setUpMetadataObservable(enableDmm)
    }

    /**
     * Non-positive sizes are ignored, leaving the previous viewport in force.
     */
    private fun selectTrackWithViewPort(width: Int, height: Int) {
        val currentSize = trackSelectionFactory.viewPort
        logDebug("selectTrackWithViewPort(width: $width, height: $height) called, current: ${currentSize?.width} x ${currentSize?.height}")
        if (width > 0 && height > 0) {
            trackSelectionFactory.viewPort = Size(width, height)
        }
    }

    /**
     * Does nothing while no subtitle view is attached; the same holds for applySubtitleStyle.
     */
    private fun applySubtitleFontSize(fontSize: Float) {
        subtitleView?.setFixedTextSize(captionStyleManager.getSelectedStyleId(), fontSize)
    }

    private fun applySubtitleStyle(subtitleStyle: CaptionStyleCompat) {
        subtitleView?.setStyle(subtitleStyle)
    }

    /**
     * Silent at LogLevel.NONE; the two-argument call resolves to the imported logger, not to this
     * overload.
     */
    private fun logDebug(msg: String) {
        if (logLevel != LogLevel.NONE) {
            logDebug("BaseExoPlayer", msg)
        }
    }

    /**
     * Each previous subscription is disposed first, so a replaced source stops feeding the
     * subjects; subscriptions start on the io scheduler.
     */
    private fun subscribeToId3FrameSource() {
        id3TextSubscription?.dispose()
        id3TextSubscription = id3FrameSource.infoObservable
            .hide()
            .subscribeOn(Schedulers.io())
            .forwardToSubject(id3TextSubject)
        id3BinarySubscription?.dispose()
        id3BinarySubscription = id3FrameSource.privObservable
            .hide()
            .subscribeOn(Schedulers.io())
            .forwardToSubject(privFrameInfoSubject)
    }

    /**
     * A non-Uplynk source gets the no-op repository; an Uplynk source gets DMM when enableDmm is
     * set and asset info otherwise. When the chosen class matches the current one and a
     * subscription is live, the new repository is released unused and nothing changes.
     */
    private fun setUpMetadataObservable(enableDmm: Boolean = false) {
        val frameSource = id3FrameSource
        val newRepository = when {
            frameSource !is UplynkId3FrameSource -> NoOpMetadataRepository()
            enableDmm -> DmmMetadataRepository(frameSource, exoPlayer)
            else -> AssetInfoMetadataRepository(frameSource)
        }
        if (newRepository.javaClass == metadataRepository.javaClass && metadataSubscription != null) {
            newRepository.release()
            return
        }
        metadataRepository.release()
        metadataRepository = newRepository
        metadataSubscription?.dispose()
        // connect() starts the repository at once and replay(1) keeps its latest event, so an
        // event emitted before the delayed subscription below is not lost.
        val metadata = metadataRepository.metadataObservable().replay(1).also { it.connect() }
        // The replayed first item is dropped when a seek was requested before playback started
        val replayed = metadata.replay<MetadataEvent>({ observable ->
            Observable.merge(
                observable.take(1).filter { !seekRequestedBeforeStart },
                observable.skip(1)
            )
        }, 1)
        // started is read when the stream is built: before start the subscription waits for the
        // first start() signal, after start it subscribes immediately.
        metadataSubscription = (if (!started) replayed.delaySubscription(renderedFirstFrameSubject) else replayed)
            .share()
            .subscribeOn(Schedulers.io())
            .forwardToSubject(metadataSubject)
    }

    /**
     * Unlike text tracks there is no off entry, so list indices map straight to audio groups.
     */
    private fun prepareAudioTracks(): List<Pair<Tracks.Group, TrackDisplayName.AudioTrack>> {
        return exoPlayer.currentTracks.groups.asSequence()
            .filter { group -> group.type == C.TRACK_TYPE_AUDIO }
            .map { group ->
                val format = group.mediaTrackGroup.getFormat(0)
                group to TrackDisplayName.AudioTrack(format.label, format.language, format.sampleMimeType, format.roleFlags.toTrackRoles())
            }
            .toList()
    }

    /**
     * Polls the playhead every 100 ms on the main thread; distinctUntilChanged skips updates while
     * the position stands still, for example when paused.
     */
    private fun setUpPositionUpdate() {
        disposables.add(
            Observable.interval(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { exoPlayer.currentPosition }
                .distinctUntilChanged()
                .subscribe { updatePosition(it) }
        )
    }

    /**
     * Seeks first, loads the source, picks the ID3 source for the current item and prepares the
     * player, then waits for preparedSubject. Both branches are merged and the first signal wins,
     * observed on the main thread.
     */
    private fun prepareMediaSource(startPosition: Int): Single<Any> {
        val prepare = Single.fromCallable {
            // With startPosition 0 no seek is made and setMediaSource resets to the default
            // position; otherwise the reset flag is false so the seek survives the new source.
            if (startPosition != 0) {
                exoPlayer.seekTo(startPosition.toLong())
            }
            position = exoPlayer.currentPosition
            mediaSource?.let { source ->
                exoPlayer.setMediaSource(source, startPosition == 0)
            }
            // Keeps the current DMM choice while selecting the ID3 source for the item's URI.
            exoPlayer.currentMediaItem?.localConfiguration?.let { configuration ->
                selectId3FrameSource(configuration.uri.toString(), metadataRepository is DmmMetadataRepository)
            }
            exoPlayer.prepare()
        }
            .flatMap { preparedSubject.firstOrError() }
        // Any MediaException published before READY fails the prepare, including WARNING ones such
        // as external subtitle failures, because doOnNext rethrows it as the Single's error.
        val error = errorSubject.doOnNext { throw it }.singleOrError()
        return Single.merge<Any>(prepare, error)
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Runs only on success, after READY, when index and duration are known.
                mediaItemIndex = exoPlayer.currentMediaItemIndex
                duration = exoPlayer.duration.toInt()
            }
    }

    /**
     * getAndSet makes concurrent calls add listeners only once; adding is posted to the main
     * thread because the player runs on the main looper.
     */
    private fun setupPlayerListeners() {
        if (!listenersAttached.getAndSet(true)) {
            runOnMainThread {
                exoPlayer.addListener(playerListener)
                exoPlayer.addAnalyticsListener(analyticsListener)
            }
        }
    }

    /**
     * The guarded block runs once until disposeSubscriptions resets the flag.
     */
    private fun prepareSubscriptions() {
        if (!subscriptionsPrepared.getAndSet(true)) {
            val videoSizeChangedSubscription = playerListener.observeVideoSize()
                .subscribe({ size ->
                    logDebug("videoSizeChangedSubscription: $size")
                    videoSizeSubject.onNext(size)
                }, { })
            disposables.add(videoSizeChangedSubscription)

            val playerErrorSubscription = playerListener.observeErrors()
                .subscribe({ error ->
                    logDebug("playerErrorSubscription: ${map(error)}")
                    // Recovery starts before the WARNING error is reported, so playback resumes
                    // from the live edge while subscribers still hear of it.
                    if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                        recoverFromBehindLiveWindow()
                    }
                    reportError(map(error))
                }, { })
            disposables.add(playerErrorSubscription)

            val trackChangedSubscription = playerListener.observeTracks()
                .subscribe({
                    textTracks = prepareTextTracks()
                    audioTracks = prepareAudioTracks()
                    logDebug("trackChangedSubscription: \nText tracks: $textTracks \n Audio tracks: $audioTracks")
                    trackChangedSubject.onNext(Unit)
                }, { })
            disposables.add(trackChangedSubscription)

            // Fires on the first READY only, so the offset and the position poller are set once
            // per prepare cycle.
            val playerPreparedSubscription = onPreparedFinished {
                // Example: window start 1,000,000 ms plus position 30,000 ms gives 1,030,000; a
                // later poll of 40,000 ms in the same window then yields position 10,000.
                initialPlayheadOffset = exoPlayer.currentPosition + exoPlayer.currentWindowStartTime
                setUpPositionUpdate()
                preparedSubject.onNext(this)
                playbackStatusSubject.onNext(PlaybackStatus.READY)
                logDebug("playerPreparedSubscription: initialPlayheadAbsoluteOffset: $initialPlayheadOffset, status: Ready")
            }
            disposables.add(playerPreparedSubscription)

            val playerStateChangedSubscription = playerListener.observePlaybackState()
                .subscribe({ state ->
                    playing = exoPlayer.playWhenReady
                    lateinit var playbackStateString: String
                    when (state) {
                        Player.STATE_IDLE -> {
                            playbackStatusSubject.onNext(PlaybackStatus.UNKNOWN)
                            playbackStateString = "Idle"
                        }
                        Player.STATE_BUFFERING -> {
                            stalling = true
                            stallingSubject.onNext(StallingEvent.STARTED)
                            playbackStatusSubject.onNext(PlaybackStatus.BUFFERING)
                            playbackStateString = "Buffering"
                        }
                        Player.STATE_READY -> {
                            // ENDED is emitted only when a STARTED preceded it.
                            if (stalling) {
                                stallingSubject.onNext(StallingEvent.ENDED)
                            }
                            updatePlaybackStatus(playing)
                            stalling = false
                            playbackStateString = "Ready"
                        }
                        // Completion is emitted only on the transition into ENDED, not on a
                        // repeated ENDED state.
                        Player.STATE_ENDED -> if (playbackState != Player.STATE_ENDED) {
                            playbackSubject.onNext(this)
                            playbackStateString = "Ended"
                        }
                    }
                    // Keep-screen-on is recomputed on every state change because playing may have
                    // changed.
                    updateKeepScreenOn()
                    playbackState = state
                    logDebug("playerStateChangedSubscription: Player State: $playbackStateString")
                }, { })
            disposables.add(playerStateChangedSubscription)

            val playWhenReadyChangedSubscription = playerListener.observePlayWhenReady()
                .subscribe({ (playWhenReady, _) ->
                    if (exoPlayer.playbackState == Player.STATE_READY) {
                        updatePlaybackStatus(playWhenReady)
                        logDebug("playWhenReadyChangedSubscription: PlaybackStatus: ${if (playWhenReady) "Playing" else "Paused"}")
                    }
                }, { })
            disposables.add(playWhenReadyChangedSubscription)

            val seekStartedSubscription = playerListener.observeSeekProcessed()
                .subscribe({
                    playbackStatusSubject.onNext(PlaybackStatus.SEEKING)
                    logDebug("seekStartedSubscription: PlaybackStatus: Seeking")
                }, { })
            disposables.add(seekStartedSubscription)

            // Publishes the buffered percentage each time any media load completes.
            val bufferingSubscription = mediaSourceEventsListener.getLoadCompletedStream()
                .subscribe({
                    bufferingPercentSubject.onNext(exoPlayer.bufferedPercentage)
                    logDebug("bufferingSubscription: BufferingPercentage: ${exoPlayer.bufferedPercentage}%")
                }, { })
            disposables.add(bufferingSubscription)

            // Identical consecutive failures are reported once; the error skips reportError, so
            // status does not become FAILED, and the item is reloaded without subtitles only when
            // it had some.
            val externalSubtitlesMediaSourceLoadErrorSubscription = subtitleLoadErrorListener.getLoadErrorStream()
                .distinctUntilChanged()
                .subscribe({ (dataSourceInfo, exception) ->
                    val error = MediaException(
                        Reason.MEDIA_UNAVAILABLE,
                        ORG_MEDIA_PLATFORM,
                        SERVICE_EXOPLAYER,
                        "10003",
                        "External Subtitles Failed: ${exception.message}",
                        severity = Severity.WARNING
                    )
                    logDebug("externalSubtitlesMediaSourceLoadErrorSubscription: Exception: $error")
                    errorSubject.onNext(error)
                    if (dataSourceInfo.externalSubtitle != null) {
                        reloadExternalSubtitles(dataSourceInfo)
                    }
                }, { })
            disposables.add(externalSubtitlesMediaSourceLoadErrorSubscription)

            // Each metadata event that differs in toString from the previous one clears the
            // on-screen captions on the main thread.
            val captionClearingSubscription = metadataObservable()
                .distinctUntilChanged { metadata: MetadataEvent -> metadata.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subtitleView?.setCues(listOf())
                    logDebug("captionClearingSubscription: Captions cleared")
                }, { })
            disposables.add(captionClearingSubscription)

            // Values are taken from the loaded track format; bitrates equal to Format.NO_VALUE and
            // frame rates not above -1 are skipped, and 29.97 fps is published as 29.
            val downstreamFormatChangedSubscription = mediaSourceEventsListener.getMediaLoadStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (_, _, mediaLoadData) ->
                    val bitrate = mediaLoadData.trackFormat?.bitrate
                    if (bitrate != null && bitrate != Format.NO_VALUE) {
                        bitrateSubject.onNext(bitrate.toLong())
                    }
                    val averageBitrate = mediaLoadData.trackFormat?.averageBitrate
                    if (averageBitrate != null && averageBitrate != Format.NO_VALUE) {
                        averageBitrateSubject.onNext(averageBitrate.toLong())
                    }
                    val frameRate = mediaLoadData.trackFormat?.frameRate
                    if (frameRate != null && frameRate > -1f) {
                        fpsSubject.onNext(frameRate.toLong())
                    }
                    logDebug("downstreamFormatChangedSubscription: BPS: $bitrate, AVG BPS: $averageBitrate, FPS: $frameRate")
                }, { })
            disposables.add(downstreamFormatChangedSubscription)

            // scan emits its seed first, so subscribers see 0 and then running totals: batches of
            // 3 and 2 give 0, 3, 5.
            val droppedFramesChangedSubscription = analyticsListener.getEventSubject()
                .scan(0) { total, dropped -> total + dropped }
                .subscribe({ total ->
                    droppedFramesSubject.onNext(total.toLong())
                    logDebug("droppedFramesChangedSubscription: Dropped frames: $total")
                }, { })
            disposables.add(droppedFramesChangedSubscription)
        }

        // These subscriptions sit outside the guard and are added on every call to
        // prepareSubscriptions.
        val timelineChangedSubscription = playerListener.observeTimelineChanges()
            .subscribe({
                // Unknown duration is skipped, keeping the last known value.
                if (exoPlayer.duration != C.TIME_UNSET && duration != exoPlayer.duration.toInt()) {
                    duration = exoPlayer.duration.toInt()
                    logDebug("timelineChangedSubscription: Player duration: $duration")
                }
            }, { })
        disposables.add(timelineChangedSubscription)

        // On a playlist transition the index, duration and ID3 source follow the new item, keeping
        // the DMM choice.
        val mediaItemChangeSubscription = playerListener.observeMediaItemTransitions()
            .subscribe({ (mediaItem, _) ->
                mediaItemIndex = exoPlayer.currentMediaItemIndex
                duration = exoPlayer.duration.toInt()
                mediaItem?.localConfiguration?.let { configuration ->
                    selectId3FrameSource(configuration.uri.toString(), metadataRepository is DmmMetadataRepository)
                }
                logDebug("mediaItemChangeSubscription: Player media item index: $mediaItemIndex, Player duration: $duration")
            }, { })
        disposables.add(mediaItemChangeSubscription)

        // Style and font scale changes are applied to the attached subtitle view as they arrive.
        val userStyleCompatChangedSubscription = captionStyleManager.getUserStyleChanges()
            .subscribe { style -> applySubtitleStyle(style) }
        disposables.add(userStyleCompatChangedSubscription)

        val fontSizeChangedSubscription = captionStyleManager.getFontScaleChanges()
            .subscribe { fontSize -> applySubtitleFontSize(fontSize) }
        disposables.add(fontSizeChangedSubscription)
    }

    /**
     * With keepScreenOn always true, the screen stays on exactly while playing; nothing happens
     * without a surface holder.
     */
    private fun updateKeepScreenOn() {
        surfaceHolder?.setKeepScreenOn(keepScreenOn && playing)
    }

    override fun framesPerSecondObservable(): Observable<Long> {
        return framesPerSecondObservable
    }

    /**
     * Manual audio overrides are cleared so the preferred language and roles decide the selection.
     */
    override fun selectAudioTrack(language: String?, roles: Set<TrackRole>) {
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
            .setPreferredAudioLanguage(language)
            .setPreferredAudioRoleFlags(roles.toRoleFlags())
            .build()
    }

    /**
     * Includes the off entry at index 0.
     */
    override fun getTextTracks(): List<TrackDisplayName.TextTrack2> {
        return textTracks.map { txTrack -> txTrack.second }
    }

    override fun privFrameInfoObservable(): Observable<PrivFrameInfo> {
        return privFrameInfoObservable
    }

    override fun stallingObservable(): Observable<StallingEvent> {
        return stallingObservable
    }

    /**
     * Bitrates are reported in kbps, or -1 before any value arrived; 2,500,000 bps gives 2500.
     * Other metrics fall back to 0.
     */
    override fun getPlaybackMetrics(): PlaybackMetrics {
        val bitrate = bitrateSubject.value?.let { convertBitrate(it, Bitrate.KBPS) } ?: -1L
        val averageBitrate = averageBitrateSubject.value?.let { convertBitrate(it, Bitrate.KBPS) } ?: -1L
        val droppedFrames = droppedFramesSubject.value ?: 0L
        val fps = fpsSubject.value ?: 0L
        val startupTime = startupTimeSubject.value ?: 0L
        return PlaybackMetrics(bitrate, averageBitrate, droppedFrames, fps, startupTime)
    }

    /**
     * Only stores the source and picks ID3 handling; nothing loads until prepare. DMM metadata is
     * chosen when the "MetadataType" property equals "DynamicManifestMarkers".
     */
    override fun setDataSource(dataSourceInfo: DataSourceInfo) {
        createAdTagSource(dataSourceInfo.adTag)
        mediaSource = mediaSourceFactory.createMediaSource(dataSourceInfo, null)
        selectId3FrameSource(
            dataSourceInfo.assetPath,
            dataSourceInfo.propertyMap?.get("MetadataType") == "DynamicManifestMarkers"
        )
    }

    /**
     * Window start plus position gives an absolute time in milliseconds, then converted to the
     * requested unit.
     */
    override fun getAbsolutePosition(timeUnit: TimeUnit): Long {
        return timeUnit.convert(exoPlayer.currentWindowStartTime + exoPlayer.currentPosition, TimeUnit.MILLISECONDS)
    }

    /**
     * True only when play is requested and the player is ready or buffering; idle or ended gives
     * false even with playWhenReady set.
     */
    override fun isPlaying(): Boolean {
        val valid = playing && (
                playbackState == Player.STATE_READY ||
                        playbackState == Player.STATE_BUFFERING)

        logDebug("isPlaying() called - returned $valid ")
        return valid
    }

    /**
     * Conversion to a coarser unit truncates, and the result is narrowed to Int.
     */
    override fun getPosition(timeUnit: TimeUnit): Int {
        return timeUnit.convert(position, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * A null, negative or out-of-range index appends the source; an index equal to the item count
     * also appends.
     */
    open fun insertDataSource(dataSourceInfo: DataSourceInfo, index: Int?) {
        createAdTagSource(dataSourceInfo.adTag)
        val newMediaSource = mediaSourceFactory.createMediaSource(dataSourceInfo, null)
        if (index != null && index >= 0 && index < exoPlayer.mediaItemCount) {
            exoPlayer.addMediaSource(index, newMediaSource)
        } else {
            exoPlayer.addMediaSource(newMediaSource)
        }
        mediaItemIndex = exoPlayer.currentMediaItemIndex
    }

    /**
     * Hook for subclasses; the base class creates no ad tag source.
     */
    protected open fun createAdTagSource(adTag: String?): AdTagSource? {
        return null
    }

    /**
     * Fires the callback on the first READY state after subscription and then completes; errors
     * are swallowed.
     */
    protected fun onPreparedFinished(callback: () -> Unit): Disposable {
        return playerListener.observePlaybackState()
            .filter { it == Player.STATE_READY }
            .take(1)
            .subscribe({ callback() }, { })
    }

    /**
     * released is set first so later surface and view setters are ignored; subscriptions are
     * disposed before listeners and the player are released, then captions and the surface
     * callback are cleared.
     */
    override fun release() {
        logDebug("release() called")
        released = true
        disposeSubscriptions()
        removeListeners()
        exoPlayer.release()
        captionStyleManager.dispose()
        subtitleView?.setCues(listOf())
        subtitleView = null
        surfaceHolder?.removeCallback(surfaceCallback)
        surfaceHolder = null
    }

    override fun getDuration(): Int {
        return duration
    }

    override fun pause() {
        logDebug("pause() called")
        exoPlayer.playWhenReady = false
        // playing is cleared at once rather than waiting for a state callback, so isPlaying()
        // reflects the pause immediately.
        playing = false
    }

    /**
     * Listener and subscription setup sits inside a Completable, so it happens on subscription; on
     * failure both are torn down so a retry attaches them afresh, and on success the track lists
     * are rebuilt.
     */
    override fun prepare(startPosition: Int): Single<Walkman> {
        prepareStartTimeMs = SystemClock.uptimeMillis()
        return Completable.fromAction {
            setupPlayerListeners()
            prepareSubscriptions()
        }
            .andThen(prepareMediaSource(startPosition))
            .doOnError {
                removeListeners()
                disposeSubscriptions()
            }
            .map<Walkman> {
                audioTracks = prepareAudioTracks()
                textTracks = prepareTextTracks()
                this
            }
    }

    /**
     * Posted to the main thread; seekSubject emits once the seek is requested, not when it
     * finishes, which seekToSingle waits for.
     */
    override fun seekTo(millis: Int) {
        logDebug("seekTo($millis) called")
        runOnMainThread {
            if (!started) {
                seekRequestedBeforeStart = true
            }
            exoPlayer.seekTo(millis.toLong())
            seekSubject.onNext(this)
        }
    }

    override fun seekToDefaultPosition() {
        logDebug("seekToDefaultPosition() called")
        runOnMainThread {
            exoPlayer.seekToDefaultPosition()
        }
    }

    override fun trackChangedObservable(): Observable<Unit> {
        return trackChangedSubject.hide()
    }

    /**
     * Non-BPS units are converted with truncating division.
     */
    override fun streamQualityObservable(unit: Bitrate): Observable<Long> {
        return if (unit == Bitrate.BPS) {
            bitrateObservable
        } else {
            bitrateObservable.map { sourceBitrate: Long ->
                convertBitrate(sourceBitrate, unit)
            }
        }
    }

    override fun metadataObservable(): Observable<MetadataEvent> {
        return metadataConnectible
    }

    /**
     * The callback moves from the old holder to the new one and the viewport takes the new frame
     * size; after release only null is accepted. Before start the holder is only stored, and
     * start() hands it to the player.
     */
    override fun setSurfaceHolder(mediaSurfaceHolder: SurfaceHolder?) {
        surfaceHolder?.removeCallback(surfaceCallback)
        if (!released || mediaSurfaceHolder == null) {
            mediaSurfaceHolder?.addCallback(surfaceCallback)
            mediaSurfaceHolder?.surfaceFrame?.let { frame ->
                selectTrackWithViewPort(frame.width(), frame.height())
            }
            surfaceHolder = mediaSurfaceHolder
            if (started) {
                exoPlayer.setVideoSurfaceHolder(mediaSurfaceHolder)
            }
            updateKeepScreenOn()
        }
    }

    /**
     * Cues of the previous view are cleared first; a view that is not a SubtitleView is logged and
     * the previous subtitle view is kept.
     */
    override fun setVideoView(videoView: View?) {
        subtitleView?.setCues(listOf())
        if (videoView == null) {
            subtitleView = null
        } else if (!released) {
            if (videoView is SubtitleView) {
                videoView.setCues(listOf())
                subtitleView = videoView
                applySubtitleStyle(captionStyleManager.getUserStyle())
                applySubtitleFontSize(captionStyleManager.getFontScale())
            } else {
                logError("BaseExoPlayer", "Caption Layout must be a SubtitleView")
            }
        }
    }

    override fun completionObservable(): Observable<Walkman> {
        return completionObservable
    }

    /**
     * repeatMode is written only when the flag changes; REPEAT_MODE_ALL repeats the whole
     * playlist, not only the current item.
     */
    override fun setLooping(looping: Boolean) {
        if (looping) {
            if (!this.looping) {
                exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            }
        } else if (this.looping) {
            exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        }
        this.looping = looping
    }

    /**
     * Live items with a non-empty timeline get window start plus position minus the initial
     * offset; other items use the raw position.
     */
    protected open fun updatePosition(positionMs: Long) {
        position = if (exoPlayer.isCurrentMediaItemLive && !exoPlayer.currentTimeline.isEmpty) {
            positionMs + exoPlayer.currentWindowStartTime - initialPlayheadOffset
        } else {
            positionMs
        }
    }

    override fun bufferingObservable(): Observable<Int> {
        return bufferingObservable
    }

    override fun errorObservable(): Observable<MediaException> {
        return errorObservable
    }

    override fun playbackStatusObservable(): Observable<PlaybackStatus> {
        return playbackStatusObservable
    }

    /**
     * Averages both channels into one volume: left 1.0 and right 0.0 give 0.5.
     */
    override fun setStereoVolume(left: Float, right: Float) {
        logDebug("setVolume(left: $left, right: $right) called")
        val volume = (left + right) / 2
        exoPlayer.volume = volume
    }

    override fun videoSizeObservable(): Observable<Pair<Int, Int>> {
        return videoSizeObservable
    }

    override fun getAudioTracks(): List<TrackDisplayName.AudioTrack> {
        return audioTracks.map { audioTrack -> audioTrack.second }
    }

    /**
     * Surface attachment and startup time happen only on the first start; the first-frame signal
     * is emitted on every start, though waiting metadata streams use only the first.
     */
    override fun start() {
        logDebug("start() called")
        exoPlayer.playWhenReady = true
        playing = true
        if (!started) {
            started = true
            exoPlayer.setVideoSurfaceHolder(surfaceHolder)
            startupTimeSubject.onNext(SystemClock.uptimeMillis() - prepareStartTimeMs)
        }
        renderedFirstFrameSubject.onNext(Unit)
    }

    /**
     * playing is left unchanged; the resulting IDLE state sets status UNKNOWN.
     */
    override fun stop() {
        logDebug("stop() called")
        exoPlayer.stop()
    }

    override fun droppedFramesObservable(): Observable<Long> {
        return droppedFramesObservable
    }

    /**
     * -1 when no audio group is selected or the selected group is not in audioTracks.
     */
    override fun getSelectedAudioTrackIndex(): Int {
        val group = findTrackGroup(C.TRACK_TYPE_AUDIO) ?: return -1
        return audioTracks.indexOfLast { it.first == group }
    }

    override fun startupTimeObservable(): Observable<Long> {
        return startupTimeObservable
    }

    override fun averageStreamQualityObservable(unit: Bitrate): Observable<Long> {
        return if (unit == Bitrate.BPS) {
            averageBitrateObservable
        } else {
            averageBitrateObservable.map { sourceBitrate: Long ->
                convertBitrate(sourceBitrate, unit)
            }
        }
    }

    /**
     * Issues the seek, then waits for the next seek-processed event; first(Unit) still succeeds if
     * that stream completes empty.
     */
    override fun seekToSingle(millis: Int): Single<Walkman> {
        return Single.fromCallable { seekTo(millis) }
            .flatMap { playerListener.observeSeekProcessed().first(Unit) }
            .map<Walkman> { this }
    }

    // Without a selected text group the "off" track at index 0 is reported
    override fun getSelectedTextTrackIndex(): Int {
        // A found group's index includes the off entry offset; -1 when the selected group is not
        // in textTracks.
        val group = findTrackGroup(C.TRACK_TYPE_TEXT) ?: return 0
        return textTracks.indexOfLast { it.first == group }
    }

    /**
     * Manual text overrides are cleared; selectUndeterminedLanguage also lets tracks without a
     * language match the preference.
     */
    override fun selectTextTrack(language: String?, roles: Set<TrackRole>, selectUndeterminedLanguage: Boolean) {
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
            .setPreferredTextLanguage(language)
            .setPreferredTextRoleFlags(roles.toRoleFlags())
            .setSelectUndeterminedTextLanguage(selectUndeterminedLanguage)
            .build()
    }
}
