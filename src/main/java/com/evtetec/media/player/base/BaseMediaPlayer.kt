package com.evtetec.media.player.base

import android.view.SurfaceHolder
import android.view.View
import ads.AdPlayer
import app.listener.ViewCallback
import app.player2.MediaPlayer
import app.player3.PlayerConfigurationInfo
import app.player3.PlayerEvent
import audio.focus.AudioFocusManager
import com.evtetec.dtci.media.player.audio.AudioFocusEvent
import com.evtetec.dtci.media.player.audio.AudioFocusMode
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.dtci.media.player.model.ControlConfiguration
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.common.error.Severity
import com.evtetec.media.player.common.Bitrate
import com.evtetec.media.playbacksession.advertisingInfo.AdProvider
import com.evtetec.media.player.tracks.TrackManager
import com.evtetec.media.walkman.Walkman
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import media.listener.MediaSessionListener
import stream.StreamInfo
import java.util.concurrent.TimeUnit

/**
 * The MediaPlayer over one walkman: positions are given in content time and converted through the
 * ad player, audio focus is taken and given back per media id, and the plugins hear of playback.
 */
class BaseMediaPlayer(
    playerSetup: PlayerConfigurationInfo,
    private val playerWalkman: Walkman,
    private val plugins: List<MediaSessionListener>,
    private val adPlayer: AdPlayer?,
    private val trackManager: TrackManager,
    programChangeMonitor: ProgramChangeMonitor?,
    private val streamInfo: StreamInfo,
    private val audioFocusMode: AudioFocusMode,
    private val audioFocusManager: AudioFocusManager,
    private val mediaItemId: String,
    private val thumbnailManager: ViewCallback
) : MediaPlayer {

    private var muted: Boolean = false

    private val disposables = CompositeDisposable()

    private val releaseSubject = PublishSubject.create<Unit>()

    private val errorSubject = PublishSubject.create<MediaException>()

    private val programChangeSubject = PublishSubject.create<String>()

    private val volumeChangedSubject = PublishSubject.create<Pair<Float, Float>>()

    /**
     * Walkman, player and plugin errors in one shared stream.
     */
    private val errorObservable: Observable<MediaException> = Observable.merge(
        mutableListOf(playerWalkman.errorObservable(), errorSubject.hide()).apply {
            addAll(plugins.mapNotNull { it.observeErrors() })
        }
    ).share()

    private val completionObservable = playerWalkman.completionObservable().share()

    private var playbackStatus: PlaybackStatus = PlaybackStatus.UNKNOWN

    private val controlConfiguration: ControlConfiguration = playerSetup.controlConfiguration

    init {
        playerWalkman.setDataSource(playerSetup.dataSourceInfo)
        trackManager.initialize()
        programChangeMonitor?.let { monitor ->
            disposables.add(monitor.programChangeObservable
                .subscribeOn(Schedulers.io())
                .subscribe(::handleProgramChange) { errorSubject.onNext(it.toMediaException()) })
        }
        disposables.add(observePlaybackStatus().subscribe({ playbackStatus = it }, { }))
        disposables.add(observeErrors(Severity.WARNING).subscribe({
            val isFailure = it.severity == Severity.FAILURE
            plugins.forEach { plugin ->
                plugin.onFatalError(it, it.reason.name, it.errorCode, it.message ?: "", isFailure)
            }
            if (isFailure) {
                stop()
            }
        }, { }))
        disposables.add(audioFocusManager.getFocusEvents()
            .subscribe(::onAudioFocusEvent) { errorSubject.onNext(it.toMediaException()) })
    }

    override val mediaSession: AdPlayer?
        get() = adPlayer

    override fun getCurrentPosition(timeUnit: TimeUnit): Int =
        fromAdPositionOf(playerWalkman.getPosition(TimeUnit.MILLISECONDS), timeUnit)

    override fun isBuffering(): Boolean = playbackStatus == PlaybackStatus.BUFFERING

    override fun isPlaying(): Boolean = playerWalkman.isPlaying()

    override fun isLive(): Boolean = streamInfo.streamType == VideoPlayerStreamType.LIVE

    /**
     * Positions in milliseconds, one each period. The first value comes one period after
     * subscribing; repeats are dropped, so nothing is emitted while the position holds still.
     */
    override fun observePosition(updateFrequency: Long, timeUnit: TimeUnit): Observable<Int> =
        Observable.interval(updateFrequency, timeUnit)
            .map { getCurrentPosition(TimeUnit.MILLISECONDS) }
            .distinctUntilChanged()

    override fun observeBufferPercent(): Observable<Int> = playerWalkman.bufferingObservable()

    override fun observeErrors(severity: Severity): Observable<MediaException> =
        errorObservable.filter { severity.includes(it.severity) }

    override fun observeCaptions(): Observable<String> = Observable.never()

    override fun observeLifecycle(): Observable<MediaPlayer> = completionObservable.map<MediaPlayer> { this }

    override fun observePlaybackRange(): Observable<Pair<Float, Float>> = volumeChangedSubject.hide()

    /**
     * The walkman's statuses plus ENDED on completion, until the player is released.
     */
    override fun observePlaybackStatus(): Observable<PlaybackStatus> = Observable.merge(
        playerWalkman.playbackStatusObservable(),
        playerWalkman.completionObservable().map { PlaybackStatus.ENDED }
    ).takeUntil(releaseSubject)

    override fun getPlaybackStatus(): PlaybackStatus = playbackStatus

    override fun observeResolution(): Observable<Pair<Int, Int>> = playerWalkman.videoSizeObservable()

    override fun observeTitle(): Observable<String> = programChangeSubject.hide()

    override fun start() {
        doStart(false)
    }

    override fun pause() {
        // An ad that cannot be skipped is not paused either.
        if (!canPause()) return
        playerWalkman.pause()
        plugins.forEach { it.onPlayingChanged(false) }
    }

    override fun stop() {
        audioFocusManager.abandonFocus(mediaItemId)
        adPlayer?.stop()
        playerWalkman.stop()
        plugins.forEach { it.onEnded(getCurrentPosition(TimeUnit.MILLISECONDS)) }
    }

    override fun replay() {
        seekTo(0)
        doStart(true)
    }

    override fun updatePosition(position: Int) {
        plugins.forEach { it.onPositionChanged(position) }
    }

    /**
     * Turns the captions on or off, and tells the plugins.
     */
    override fun setMuted(muted: Boolean) {
        trackManager.setCaptionsEnabled(muted)
    }

    override fun seekTo(position: Int) {
        // Dropped unless all controls are offered and no ad is playing; the position is content
        // time and goes to the walkman as stream time.
        if (canSeek()) {
            playerWalkman.seekTo(toAdPositionOf(position))
            adPlayer?.seekTo(toAdPositionOf(position))
        }
    }

    override fun getSegmentAt(millis: Int): Completable =
        if (canSeek()) {
            playerWalkman.seekToSingle(toAdPositionOf(millis)).ignoreElement()
        } else {
            Completable.complete()
        }

    override fun attachView(playerView: View?) {
        playerWalkman.setVideoView(playerView)
    }

    override fun attachSurface(surfaceHolder: SurfaceHolder?) {
        playerWalkman.setSurfaceHolder(surfaceHolder)
    }

    override fun prepareAt(startPosition: Int): Single<MediaPlayer> {
        // Live streams always start at their live edge.
        val position = if (startPosition != 0 && !isLive()) toAdPositionOf(startPosition) else 0
        return playerWalkman.prepare(position)
            .map<MediaPlayer> { this }
            .flatMap { player -> adPlayer?.prepareAdPlayer(position, player) ?: Single.just(player) }
            .doOnSuccess { player ->
                plugins.forEach { it.onReadyChanged(true) }
                thumbnailManager.onResult(player)
                createEventDisposables()
            }
            .onErrorResumeNext { t: Throwable ->
                val exception = t.toMediaException()
                plugins.forEach {
                    it.onFatalError(exception, exception.reason.name, exception.errorCode, exception.message ?: "", true)
                }
                Single.error(exception)
            }
    }

    override fun release() {
        audioFocusManager.abandonFocus(mediaItemId)
        thumbnailManager.onCancel()
        trackManager.release()
        playerWalkman.release()
        // Ends the status stream before the subscriptions go.
        releaseSubject.onComplete()
        disposables.clear()
    }

    override fun getPrerollAdProvider(): AdProvider = AdProvider.STANDARD

    override fun getMetricsSession(): ViewCallback = thumbnailManager

    override fun getDuration(): Int = fromAdPositionOf(playerWalkman.getDuration(), TimeUnit.MILLISECONDS)

    /**
     * Tells the plugins that a seek to the given position starts.
     */
    override fun setPlaybackRate(playbackRate: Int) {
        plugins.forEach { it.onSeekStarted(playbackRate) }
    }

    override fun setLooping(looping: Boolean) {
        playerWalkman.setLooping(looping)
    }

    override fun setStereoBalance(left: Float, right: Float) {
        // Both channels must agree to count as muting or unmuting.
        val willMute = left <= 0 && right <= 0
        val willUnMute = left > 0 && right > 0
        if (!updateAudioFocus(willUnMute, willMute)) return
        playerWalkman.setStereoVolume(left, right)
        when {
            willUnMute && muted -> muted = false
            willMute && !muted -> muted = true
        }
        plugins.forEach { it.onVolumeChanged(((left + right) / 2 * 100).toInt()) }
        volumeChangedSubject.onNext(Pair(left, right))
    }

    override fun observeBitrateChange(bitrate: Bitrate): Observable<Long> =
        playerWalkman.streamQualityObservable(bitrate)

    override fun getTrackManager(): TrackManager = trackManager

    override fun getStreamInfo(): StreamInfo = streamInfo

    /**
     * False only when unmuting in only-when-unmuted mode and focus is refused; the volume then
     * stays as it is.
     */
    private fun updateAudioFocus(willUnMute: Boolean, willMute: Boolean): Boolean {
        return when {
            willUnMute && muted && isFocusOnlyWhenUnmuted() ->
                if (audioFocusManager.requestFocus(mediaItemId)) true else reportFocusRefused().let { false }
            willMute && !muted && isFocusOnlyWhenUnmuted() -> audioFocusManager.abandonFocus(mediaItemId).let { true }
            else -> true
        }
    }

    private fun reportFocusRefused() {
        errorSubject.onNext(
            MediaException(
                Reason.UNEXPECTED_ERROR,
                "PL",
                "AF",
                "10000",
                "Unable to acquire audio focus",
                severity = Severity.WARNING
            )
        )
    }

    private fun doStart(internalStart: Boolean) {
        // Focus is asked for always, or in only-when-unmuted mode while not muted; refused focus
        // starts nothing.
        if ((isFocusOnlyWhenUnmuted() && !muted || audioFocusMode == AudioFocusMode.AUDIO_FOCUS_ALWAYS) &&
            !audioFocusManager.requestFocus(mediaItemId)) return reportFocusRefused()
        if (internalStart) adPlayer?.resume() else adPlayer?.start()
        playerWalkman.start()
        plugins.forEach { it.onPlayingChanged(true) }
    }

    private fun isFocusOnlyWhenUnmuted() = audioFocusMode == AudioFocusMode.AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED

    private fun toAdPositionOf(position: Int): Int = adPlayer?.toAbsolutePosition(position) ?: position

    private fun fromAdPositionOf(position: Int, timeUnit: TimeUnit): Int =
        adPlayer?.convertAbsolutePositionToContentPosition(position, timeUnit)
            ?: timeUnit.convert(position.toLong(), TimeUnit.MILLISECONDS).toInt()

    /**
     * Pausing is allowed with no ad player, no ad playing, or a skippable ad.
     */
    private fun canPause() = adPlayer == null || !adPlayer.isPlayingAd || adPlayer.isSkippable

    private fun canSeek(): Boolean = when {
        controlConfiguration != ControlConfiguration.ALL -> false
        adPlayer?.isPlayingAd == true -> false
        else -> true
    }

    private fun createEventDisposables() {
        val position = observePosition(1, TimeUnit.SECONDS).subscribe({ position ->
            thumbnailManager.onPositionChanged(position)
            plugins.forEach { it.onProgressChanged(position) }
        }, { })
        val completion = observeLifecycle().subscribe({
            plugins.forEach { it.onEnded(getCurrentPosition(TimeUnit.MILLISECONDS)) }
        }, { })
        val resolution = observeResolution().subscribe({ (width, height) ->
            plugins.forEach { it.onSizeChanged(width, height) }
        }, { })
        val privFrames = playerWalkman.privFrameInfoObservable().subscribe({ info ->
            plugins.forEach { it.onCustomData(Pair(info.owner, info.data)) }
        }, { })
        disposables.addAll(position, completion, resolution, privFrames)
    }

    private fun handleProgramChange(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.MetadataUpdate -> {
                plugins.forEach { it.onMetadataUpdate(event.mediaSession, null, false) }
                // A null id is sent as an empty string, so subscribers still hear of the change.
                programChangeSubject.onNext(event.mediaSession.id ?: "")
            }
            is PlayerEvent.Error -> errorSubject.onNext(event.exception.toMediaException())
            PlayerEvent.IdleEvent -> { }
        }
    }

    private fun onAudioFocusEvent(audioFocusEvent: AudioFocusEvent) {
        when (audioFocusEvent) {
            AudioFocusEvent.AUDIO_FOCUS_GAIN -> setStereoBalance(1f, 1f)
            AudioFocusEvent.AUDIO_FOCUS_LOSS -> {
                // In only-when-unmuted mode a loss mutes instead of pausing.
                if (isFocusOnlyWhenUnmuted()) setStereoBalance(0f, 0f) else pause()
                audioFocusManager.abandonFocus(mediaItemId)
            }
            AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT ->
                if (isFocusOnlyWhenUnmuted()) setStereoBalance(0f, 0f) else pause()
            AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK ->
                if (!muted) setStereoBalance(0.2f, 0.2f)
        }
    }

    private fun Throwable.toMediaException(): MediaException =
        this as? MediaException ?: MediaException(
            Reason.UNEXPECTED_ERROR,
            "PL",
            "BMP",
            "000",
            message,
            this
        )
}
