/*
 * Wraps a walkman player as a MediaPlayer: it forwards playback controls to the player and fans
 * the player's events out to every MediaPlugin in the list. Positions cross between content time
 * and stream time through the optional ads controller, so callers and plugins see content
 * positions while the player works in stream positions. Construction configures the player and
 * subscribes to program changes, playback status, errors and audio focus; position, stalling,
 * completion, bitrate, priv-frame and ad events reach plugins only after prepare succeeds. Audio
 * focus is requested or abandoned around start, volume changes and stop, depending on
 * audioFocusMode. release tears down the ads, track and player components and clears every
 * subscription held in disposables.
 */
package com.evtetec.dtci.media.player.base

import android.view.SurfaceHolder
import android.view.View
import android.view.accessibility.CaptioningManager
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.model.CaptionStyle
import com.evtetec.datg.walkman.util.BitrateUnit
import com.evtetec.dtci.media.player.Bitrate
import app.player2.MediaPlayer
import com.evtetec.dtci.media.player.ads.AdsController
import com.evtetec.dtci.media.player.audio.AudioFocusEvent
import audio.focus.AudioFocusManager
import com.evtetec.dtci.media.player.audio.AudioFocusMode
import com.evtetec.dtci.media.player.base.caption.toCaptionStyle
import media.error.toMediaException
import com.evtetec.dtci.media.player.base.event.toPlaybackStatus
import com.evtetec.dtci.media.player.base.event.toStallingEvent
import com.evtetec.dtci.media.player.base.event.toStallingEventInfo
import app.player3.PlayerConfigurationInfo
import com.evtetec.dtci.media.player.base.model.ProgramChangeResult
import com.evtetec.dtci.media.player.base.model.toAdtAdBreakInfo
import com.evtetec.dtci.media.player.base.model.toAdtAdInfo
import com.evtetec.dtci.media.player.error.AdException
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.media.plugin.event.StallingEvent
import com.evtetec.dtci.media.player.model.ControlConfiguration
import com.evtetec.dtci.media.player.model.PlayerUiConfiguration
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.dtci.media.player.tracks.TrackManager
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Severity
import com.evtetec.media.plugin.MediaPlugin
import com.evtetec.media.plugin.model.BufferInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class BaseMediaPlayer(
    playerConfigurationInfo: PlayerConfigurationInfo,
    private val walkman: Walkman,
    playerPlugins: List<MediaPlugin>,
    private val adsManager: AdsController?,
    private val trackManager: TrackManager?,
    programChangeMonitor: ProgramChangeMonitor?,
    private val playerUiConfiguration: PlayerUiConfiguration,
    private val audioFocusMode: AudioFocusMode,
    private val audioFocusManager: AudioFocusManager,
    private val mediaId: String
) : MediaPlayer {

    /**
     * Only notifyMuteChange assigns this, so it follows setVolume transitions; setMuted does not
     * change it.
     */
    private var muted: Boolean = false

    private val plugins: List<MediaPlugin> = playerPlugins

    /**
     * Holds the subscriptions this class makes; release clears them.
     */
    private val disposables = CompositeDisposable()

    /**
     * release completes this, which ends the takeUntil in getPlaybackStatusObservable.
     */
    private val releaseSubject = PublishSubject.create<Unit>()

    /**
     * Carries locally raised errors, such as audio focus and program-change failures, into
     * errorObservable.
     */
    private val errorSubject = PublishSubject.create<MediaException>()

    /**
     * Merges player errors, local errors and plugin errors; plugins returning null are skipped by
     * mapNotNull. share lets all subscribers use one upstream subscription, with no replay for
     * late subscribers.
     */
    private val errorObservable: Observable<MediaException> = Observable.merge(
        mutableListOf(walkman.errorObservable().map { it.toMediaException() }, errorSubject.hide()).apply {
            addAll(playerPlugins.mapNotNull { it.errorObservable() })
        }
    ).share()

    private val bufferingUpdateObservable = walkman.bufferingUpdateObservable()
        .share()

    private val stallingObservable: Observable<StallingEvent> = walkman.stallingObservable()
            .map { it.toStallingEvent() }
            .share()

    private val completionObservable = walkman.completionObservable()
        .share()

    /**
     * Emits the new program id, or an empty string when the program has no id.
     */
    private val programChangeSubject = PublishSubject.create<String>()

    /**
     * Emits the (left, right) volume pair after it has been applied to the player.
     */
    private val volumeChangedSubject = PublishSubject.create<Pair<Float, Float>>()

    private val controlConfiguration: ControlConfiguration

    /**
     * Runs after the constructor's property initializers above, so the shared observables already
     * exist when subscriptions start here.
     */
    init {
        // Configures the player before any other call reaches it.
        walkman.configure(playerConfigurationInfo.walkmanConfiguration)
        controlConfiguration = playerConfigurationInfo.controlConfiguration
        // Initializes ads before the ad event subscriptions that prepare creates.
        adsManager?.initialize()
        // Program change checks run on the io scheduler; results and stream errors both end up in
        // plugins or errorSubject.
        programChangeMonitor?.let { changeMonitor
            -> disposables.add(changeMonitor.programChanges()
            .subscribeOn(Schedulers.io())
            .subscribe(::handleProgramDataResult, ::handleProgramDataError))
        }
        // Caches the latest status so getPlaybackStatus can answer synchronously.
        disposables.add(getPlaybackStatusObservable().subscribe(
            { playbackStatus = it },
            { reportError("Error reading playback status", it) }
        ))
        setupEventHandlers()
        observeAudioFocus()
    }

    /**
     * Latest status from the init subscription; it starts as UNKNOWN.
     */
    private var playbackStatus: PlaybackStatus = PlaybackStatus.UNKNOWN

    /**
     * Every caller shares the one merged error stream; only the Severity.includes filter differs
     * per subscriber.
     */
    override fun getErrorObservable(severity: Severity): Observable<MediaException> = errorObservable
        .filter { severity.includes(it.severity) }

    /**
     * Polls on every tick and emits only changes, so a paused player at 5000 yields 5000 once
     * rather than once per tick.
     */
    override fun getPositionObservable(updateFrequency: Long, timeUnit: TimeUnit): Observable<Int> {
        return Observable.interval(updateFrequency, timeUnit).map {
            this.getCurrentPosition()
        }.distinctUntilChanged()
    }

    /**
     * The player reports stream time, ads included; the ads controller maps it to content time,
     * and without one the value passes through unchanged.
     */
    override fun getCurrentPosition(timeUnit: TimeUnit) = fromAdPositionOf(walkman.currentPosition(timeUnit))

    override fun getDuration() = fromAdPositionOf(walkman.duration())

    override fun isPlaying() = walkman.isPlaying()

    override fun isSeeking() = walkman.isSeeking()

    override fun getAdsManager() = adsManager

    override fun getTrackManager() = trackManager

    override fun getPlaybackStatus() = playbackStatus

    override fun getPlayerUiConfiguration() = playerUiConfiguration

    override fun getProgramChangeObservable(): Observable<String> = programChangeSubject.share()

    override fun getNeverProgramChanges(): Observable<String> = Observable.never()

    override fun getVolumeChangedObservable(): Observable<Pair<Float, Float>> = volumeChangedSubject.hide()

    /**
     * The content position is mapped to stream time before seeking; the call is ignored when
     * canControlPlayerWithAdsPlaying is false.
     */
    override fun seekTo(position: Int) {
        if (canControlPlayerWithAdsPlaying()) {
            walkman.seekTo(toAdPositionOf(position), true)
        }
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        walkman.setDisplay(holder)
    }

    /**
     * A mixed pair such as (0.5, 0) counts as neither mute nor unmute, so focus and mute state
     * stay as they are but the volume is still applied. If focus cannot be acquired on unmute,
     * nothing is applied and no event is sent.
     */
    override fun setVolume(left: Float, right: Float) {
        val willMute = left <= 0 && right <= 0
        val willUnMute = left > 0 && right > 0
        if (!updateAudioFocus(willUnMute, willMute)) return
        walkman.setVolume(left, right)
        notifyMuteChange(willUnMute, willMute)
        volumeChangedSubject.onNext(Pair(left, right))
    }

    override fun isMuted() = muted

    override fun getVideoDimensions(): Observable<Pair<Int, Int>> = walkman.videoSizeObservable()

    /**
     * Live streams always prepare at 0. For others, a non-zero content start is mapped to stream
     * time for the player and the ads controller, while plugins receive the unmapped
     * startPosition. If the controller maps 30000 to 45000, the player prepares at 45000 and
     * plugins get 30000.
     */
    override fun prepare(startPosition: Int): Single<MediaPlayer> {
        trackManager?.reset()
        val adPosition = if (startPosition != 0 &&
            playerUiConfiguration.streamType != VideoPlayerStreamType.LIVE) {
            toAdPositionOf(startPosition)
        } else {
            0
        }
        if (adPosition != 0) {
            adsManager?.setStartPosition(adPosition)
        }
        plugins.forEach {
            val adPositionS = if (playerUiConfiguration.streamType != VideoPlayerStreamType.LIVE) {
                startPosition
            } else {
                0
            }
            it.onPrepare(adPositionS)
        }
        return walkman.prepare(adPosition,
            trackManager?.audioTrackId(),
            trackManager?.textTrackId(),
            trackManager?.videoTrackId())
            .doOnSuccess {
                // Plugins get the initial bitrate first, then the event subscriptions start, since
                // they need a prepared player.
                plugins.forEach { plugin -> plugin.onBitrateChanged(walkman.currentBitrate()) }
                createEventDisposables()
                createAdEventsDisposables()
            }
            .onErrorResumeNext { t ->
                val media = t.toMediaException()
                plugins.forEach { it.onError(media, media.errorCode.title, media.message ?: "", true) }
                Single.error<Walkman>(media)
            }
            .map<MediaPlayer> { this }
    }

    /**
     * Reapplies the track manager's subtitle setting after the view changes.
     */
    override fun setVideoView(view: View?) {
        walkman.setVideoView(view)
        trackManager?.let {
            applyEnabled(it.isSubtitlesEnabled())
        }
    }

    /**
     * Seeks to content position 0, subject to the same ad and control checks as seekTo, then
     * starts with internalStart set.
     */
    override fun resume() {
        seekTo(0)
        doStart(true)
    }

    override fun start() {
        doStart(false)
    }

    /**
     * Plugins are told about the stop after the player has stopped, using the position read at
     * that point.
     */
    override fun stop() {
        audioFocusManager.abandonFocus(mediaId)
        walkman.stop()
        plugins.forEach {
            it.onStop(getCurrentPosition())
        }
    }

    /**
     * A null style falls back to a default CaptionStyle.
     */
    override fun setCaptionStyle(style: CaptioningManager.CaptionStyle?, sdkVersion: Int) {
        walkman.setCaptionStyle(style?.toCaptionStyle(sdkVersion) ?: CaptionStyle())
    }

    /**
     * Silently ignored while an unpausable ad is playing.
     */
    override fun pause() {
        if (!canPause()) return
        walkman.pause()
        plugins.forEach {
            it.onPause(getCurrentPosition())
        }
    }

    override fun notifySeek(durationInMs: Int) {
        plugins.forEach {
            it.onSeek(durationInMs)
        }
    }

    override fun setStartOffset(startOffsetInSeconds: Int)
    {
        plugins.forEach {
            it.onStartOffset(startOffsetInSeconds)
        }
    }

    override fun setMuted(muted: Boolean) {
        walkman.setMuted(muted)
        applyEnabled(muted)
        plugins.forEach {
            it.onSubtitlesEnabledChanged(muted)
        }
    }

    /**
     * Plugins are notified first, while the player can still report a position. Completing
     * releaseSubject ends the playback status stream, and clear drops the remaining subscriptions.
     */
    override fun release() {
        audioFocusManager.abandonFocus(mediaId)
        plugins.forEach {
            it.onRelease(getCurrentPosition())
        }

        adsManager?.release()
        trackManager?.release()
        walkman.release()
        releaseSubject.onComplete()
        disposables.clear()
    }

    override fun getBufferingUpdateObservable(): Observable<Int> = bufferingUpdateObservable

    fun getStallingObservable(): Observable<StallingEvent> = stallingObservable

    override fun getCompletionObservable(): Observable<MediaPlayer> = completionObservable.map<MediaPlayer> { this }

    /**
     * Completion is mapped to ENDED so the cached status reflects the end of content as well as
     * player status changes.
     */
    override fun getPlaybackStatusObservable(): Observable<PlaybackStatus> = Observable.merge(
        walkman.playbackStatusObservable().map { it.toPlaybackStatus() },
        walkman.completionObservable().map { PlaybackStatus.ENDED }
    ).takeUntil(releaseSubject)

    /**
     * The when is exhaustive over Bitrate, so each enum value maps to exactly one player unit.
     */
    override fun observeStreamBitrate(bitrate: Bitrate): Observable<Long> {
        val unit = when (bitrate) {
            Bitrate.BPS -> BitrateUnit.Bps
            Bitrate.KBPS -> BitrateUnit.Kbps
            Bitrate.MBPS -> BitrateUnit.Mbps
            Bitrate.GBPS -> BitrateUnit.Gbps
        }
        return walkman.bitrateObservable(unit)
    }

    /**
     * Returns whether the volume change may go ahead. Unmuting a muted player in
     * only-when-not-muted mode needs focus; if the request fails, an error is emitted and false is
     * returned. Muting an unmuted player in that mode abandons focus. Every other case, including
     * AUDIO_FOCUS_ALWAYS, returns true without touching focus.
     */
    private fun updateAudioFocus(willUnMute: Boolean, willMute: Boolean): Boolean {
        return when {
            willUnMute && isMuted() && isFocusOnlyWhenUnmuted() -> when {
                audioFocusManager.requestFocus(mediaId) -> true
                else -> requestAudioFocus().let { false }
            }
            willMute && !isMuted() && isFocusOnlyWhenUnmuted() -> audioFocusManager.abandonFocus(mediaId).let { true }
            else -> true
        }
    }

    // Reports that audio focus could not be acquired
    private fun requestAudioFocus() {
        errorSubject.onNext("Unable to acquire audio focus".toMediaException(errorCode = "10000"))
    }

    private fun setupEventHandlers() {
        // Subscribes at WARNING level; a FAILURE is passed to plugins with the fatal flag and then
        // stops playback.
        disposables.add(getErrorObservable(Severity.WARNING).safeSubscribe("error observable") {
            val isFailure = it.severity == Severity.FAILURE
            plugins.forEach { plugin -> plugin.onError(it, it.errorCode.title, it.message ?: "", isFailure) }
            if (it.severity == Severity.FAILURE) {
                stop()
            }
        })

        adsManager?.let { adsManager ->
            disposables.add(adsManager.adErrorObservable().safeSubscribe("ad error observable") {
                // The ad tag is passed only when the error is an AdException, otherwise null.
                plugins.forEach { plugin -> plugin.onAdError(it, (it as? AdException)?.adTag) }
            })
        }
    }

    private fun reportError(message: String, throwable: Throwable? = null) {
    }

    private fun doStart(internalStart: Boolean) {
        // && binds before ||, so focus is needed when in only-when-not-muted mode and unmuted, or
        // always in AUDIO_FOCUS_ALWAYS mode. A failed request emits an error and returns before
        // anything starts.
        if ((isFocusOnlyWhenUnmuted() && !isMuted() || audioFocusMode == AudioFocusMode.AUDIO_FOCUS_ALWAYS) &&
            !audioFocusManager.requestFocus(mediaId)) return requestAudioFocus()
        adsManager?.start()
        // Live playback re-seeks to its current position before starting.
        if (playerUiConfiguration.streamType == VideoPlayerStreamType.LIVE) {
            walkman.seekTo(getCurrentPosition())
        }
        walkman.start()
        plugins.forEach {
            it.onStart(getCurrentPosition(), internalStart)
        }
        // Plugins are told focus is held after every successful start, including starts where no
        // focus was requested.
        plugins.forEach {
            it.onAudioFocusChanged(true)
        }
    }

    private fun isFocusOnlyWhenUnmuted() = audioFocusMode == AudioFocusMode.AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED

    private fun toAdPositionOf(position: Int): Int {
        // Without an ads manager, content and stream positions are the same.
        return adsManager?.toStreamPosition(position) ?: position
    }

    private fun fromAdPositionOf(position: Int): Int {
        return adsManager?.toContentPosition(position) ?: position
    }

    /**
     * Called from prepare's success path, so ad events reach plugins only once the player is
     * prepared.
     */
    private fun createAdEventsDisposables() {
        adsManager?.let { adsManager ->
            val adBreakStarted = adsManager.adBreakStartedObservable().safeSubscribe("ad break started") {
                plugins.forEach { plugin ->
                    plugin.onAdBreakStarted(getCurrentPosition(), it.toAdtAdBreakInfo())
                }
            }
            val adBreadCompleted = adsManager.adBreakCompletedObservable().safeSubscribe("ad break completed") {
                plugins.forEach { plugin ->
                    plugin.onAdBreakCompleted(getCurrentPosition(), it.toAdtAdBreakInfo())
                }
            }
            val adStarted = adsManager.adStartedObservable().safeSubscribe("ad started") {
                plugins.forEach { plugin ->
                    plugin.onAdStarted(it.toAdtAdInfo())
                    plugin.onBitrateChanged(walkman.currentBitrate())
                }
            }
            val adFinished = adsManager.adCompletedObservable().safeSubscribe("ad completed") {
                plugins.forEach { plugin ->
                    plugin.onAdCompleted(it.toAdtAdInfo())
                }
            }
            // distinctUntilChanged drops repeated progress pairs, and only the second element of
            // each pair is forwarded.
            val adProgress = adsManager.adProgressObservable()
                .distinctUntilChanged()
                .safeSubscribe("ad progress") { (_, progress) ->
                    plugins.forEach { plugin ->
                        plugin.onAdProgress(progress)
                    }
                }
            disposables.addAll(adBreakStarted, adBreadCompleted, adStarted, adFinished, adProgress)
        }
    }

    private fun createEventDisposables() {
        // Uses getPositionObservable with its default interval; plugins receive content positions.
        val updatePosition = getPositionObservable().safeSubscribe("position update") {
            plugins.forEach { plugin -> plugin.onPositionUpdate(it) }
        }
        // BufferInfo carries the current position with zero for its other two values.
        val stalling = getStallingObservable().safeSubscribe("stalling update") {
            plugins.forEach { plugin ->
                plugin.onStalling(getCurrentPosition(), it.toStallingEventInfo(),
                    BufferInfo(getCurrentPosition(), 0L, 0))
            }
        }
        val completion = getCompletionObservable().safeSubscribe("content completion") { _ ->
            plugins.forEach { plugin -> plugin.onContentCompleted(getCurrentPosition())
            }
        }
        val streamQuality = observeStreamBitrate().safeSubscribe("stream quality update") { streamQuality ->
            plugins.forEach { plugin -> plugin.onBitrateChanged(streamQuality) }
        }

        // Forwards each priv frame as an (owner, data) pair.
        val privMetadata = walkman.privFrameInfoObservable().safeSubscribe("priv frame info update") { info ->
            plugins.forEach { plugin -> plugin.onPrivFrameInfo(Pair(info.owner, info.data)) }
        }
        disposables.addAll(updatePosition, stalling, completion, streamQuality, privMetadata)
    }

    /**
     * Stores the flag, then looks up the text track for the selected language and type; a null
     * index leaves the player's text track unchanged.
     */
    private fun applyEnabled(subtitlesEnabled: Boolean) {
        trackManager?.let {
            it.setSubtitlesEnabled(subtitlesEnabled)
            val trackGroupsIndex = it.findTextTrackIndex(it.selectedLanguage(), it.selectedTrackType(), null)
            if (trackGroupsIndex != null) {
                walkman.selectTextTrack(trackGroupsIndex)
            }
        }
    }

    /**
     * Flips state only on a real transition, so two calls of setVolume(0f, 0f) in a row notify
     * plugins once.
     */
    private fun notifyMuteChange(willUnMute: Boolean, willMute: Boolean) {
        when {
            willUnMute && isMuted() -> {
                muted = false
                plugins.forEach { it.onMuteChanged(isMuted()) }
            }
            willMute && !isMuted() -> {
                muted = true
                plugins.forEach { it.onMuteChanged(isMuted()) }
            }
        }
    }

    /**
     * True without an ads manager, when no ad is playing, or when the playing ad can be paused.
     */
    fun canPause() = adsManager == null || !adsManager.isAdPlaying() || adsManager.isAdPausable()

    private fun canControlPlayerWithAdsPlaying(): Boolean {
        // Disallow seeking if ad is currently playing
        return when {
            // Any control configuration other than ALL blocks seeking regardless of ads.
            controlConfiguration != ControlConfiguration.ALL -> false
            adsManager?.isAdPlaying() == true -> false
            else -> true
        }
    }

    /**
     * Routes stream errors to reportError, so the subscriptions here always have an error handler
     * and RxJava does not raise OnErrorNotImplementedException for them.
     */
    private fun <T> Observable<T>.safeSubscribe(errorSource: String,
                                                action: (T) -> Unit): Disposable {
        return subscribe({ action(it) }, {
            reportError("Error on $errorSource", it)
        })
    }

    /**
     * Success notifies plugins with the flag set to false, then emits the program id; Failure goes
     * into the error stream; None does nothing.
     */
    private fun handleProgramDataResult(changeResult: ProgramChangeResult) {
        when (changeResult) {
            is ProgramChangeResult.Success -> {
                plugins.forEach {
                    it.onProgramChanged(changeResult.program, changeResult.details, false)
                }
                programChangeSubject.onNext(changeResult.program.id ?: "")
                reportError("Successful checkProgramData request: ${changeResult.program}")
            }
            is ProgramChangeResult.Failure -> {
                errorSubject.onNext(changeResult.error.toMediaException())
            }
            ProgramChangeResult.None -> { }
        }
    }

    private fun handleProgramDataError(error: Throwable) {
        errorSubject.onNext(error.toMediaException())
    }

    private fun handleAudioFocusError(error: Throwable) {
        errorSubject.onNext(error.toMediaException())
    }

    /**
     * Focus events stay subscribed until release clears disposables.
     */
    private fun observeAudioFocus() {
        audioFocusManager.getFocusEvents()
            .subscribe({ onAudioFocusEvent(it) }, { handleAudioFocusError(it) }).let {
                disposables.add(it)
            }
    }

    /**
     * Any other focus event is ignored.
     */
    private fun onAudioFocusEvent(audioFocusEvent: AudioFocusEvent) {
        when (audioFocusEvent) {
            AudioFocusEvent.AUDIO_FOCUS_GAIN -> handleFocusGain()
            AudioFocusEvent.AUDIO_FOCUS_LOSS -> handleFocusLoss()
            AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT -> handleTransientFocusLoss()
            AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK -> handleFocusDuck()
            else -> { }
        }
    }

    /**
     * In only-when-not-muted mode the player is muted through setVolume, which may itself abandon
     * focus; otherwise it is paused. Focus is then abandoned and plugins are told it was lost.
     */
    private fun handleFocusLoss() {
        if (isFocusOnlyWhenUnmuted()) setVolume(0f, 0f)
        else pause()
        audioFocusManager.abandonFocus(mediaId)
        plugins.forEach { it.onAudioFocusChanged(false) }
    }

    /**
     * Unlike a full loss, focus is kept and plugins are not notified.
     */
    private fun handleTransientFocusLoss() {
        if (isFocusOnlyWhenUnmuted()) setVolume(0f, 0f)
        else pause()
    }

    private fun handleFocusDuck() {
        // Ducking a muted player would count as unmuting, so a muted player is left as it is.
        if (isMuted()) return
        setVolume(0.2f, 0.2f)
    }

    /**
     * Restores full volume only; a player paused by a focus loss stays paused. In
     * only-when-not-muted mode, unmuting through setVolume requests focus again.
     */
    private fun handleFocusGain() {
        setVolume(1f, 1f)
    }

    companion object
}
