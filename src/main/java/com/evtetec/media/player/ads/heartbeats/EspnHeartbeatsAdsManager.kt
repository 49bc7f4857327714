/*
 * Tracks whether ad or program content is playing by parsing JSON payloads from PRIV frame
 * metadata into ContentInfo and keeping one current content. Each change is pushed as a (previous,
 * new) pair on contentChanges, and the four ad lifecycle observables filter those pairs. resume
 * subscribes to frame info, playback status and stalling events on the computation scheduler, and
 * stop disposes them and resets the state. Two timers act as fallbacks: a 15-second initial timer
 * assumes a commercial when neither a heartbeat nor a transition arrives in time, and a
 * self-rescheduling 10-second check assumes a commercial once heartbeats are more than 20 seconds
 * old. Shared state changes under the instance lock.
 */
package com.evtetec.media.player.ads.heartbeats

import ads.AdAssetType
import ads.AdBreak
import ads.AdInfo
import ads.AdPlayer
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.media.plugin.event.StallingEvent
import com.evtetec.media.walkman.Walkman
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.player2.MediaPlayer
import io.reactivex.schedulers.Schedulers

/**
 * Ad playback is determined by heartbeats received as PRIV frame info.
 * Two types, `heartbeat` and `transition` hint the player which content is playing.
 */
class EspnHeartbeatsAdsManager(private val walkman: Walkman) : AdPlayer {

    private val disposables = CompositeDisposable()
    /**
     * Emits only when setCurrentContent gets a non-null value that differs from the current one,
     * so the first element is null until some content is known.
     */
    private val contentChanges = PublishSubject.create<Pair<ContentInfo?, ContentInfo>>()
    private var heartbeatTimer: Disposable? = null
    private var initialTimer: Disposable? = null
    private var currentContent: ContentInfo? = null
    /**
     * Wall-clock time of the last heartbeat payload, or of a stall ending during a program.
     */
    private var lastHeartbeatTime: Long? = null

    /**
     * Selects which timer pauses and resumes act on: the initial timer before this is set, the
     * heartbeat timer after.
     */
    private var heartbeatsStarted = false // true once heartbeat tracking has started

    override val sourceType: AdAssetType = AdAssetType.EspnHeartbeats
    override var isEnabled: Boolean = true
    override val isSkippable: Boolean = false
    override val isPlayingAd: Boolean
        get() = currentContent?.isCommercial == true
    override val currentAd: AdInfo?
        get() = if (currentContent?.isCommercial == true) {
            currentContent?.toAd(playerPosition)
        } else {
            null
        }

    override fun getAdBreakMarkers(contentDuration: Int): List<Pair<Int, Boolean>>? = null

    override val adCompletedObservable: Observable<AdInfo?>
        get() = contentChanges.filter { (current, new) ->
            current != null && current.isCommercial && new != current
        }.map { (current, _) ->
            current?.toAd(playerPosition)
        }

    override val adBreakCompletedObservable: Observable<AdBreak>
        get() = contentChanges.filter { (current, new) ->
            current != null && current.isCommercial && !new.isCommercial
        }.map {
            AdBreak()
        }

    override val adBreakStartedObservable: Observable<AdBreak>
        get() = contentChanges.filter { (current, new) ->
            // a commercial break starts when the previous content was not a commercial
            (current == null || !current.isCommercial) && new.isCommercial
        }.map {
            AdBreak()
        }

    override val adStartedObservable: Observable<AdInfo>
        get() = contentChanges.filter { (current, new) ->
            new.isCommercial && new != current
        }.map { (_, new) ->
            new.toAd(playerPosition)
        }

    override fun convertAbsolutePositionToContentPosition(absolutePosition: Int, timeUnit: TimeUnit): Int {
        return -1
    }

    override fun toAbsolutePosition(contentPosition: Int): Int {
        return -1
    }

    override fun observeCurrentAdInfo(): Observable<Pair<AdInfo, Int>> {
        return Observable.empty()
    }

    override fun observeAdBreakProgress(): Observable<Pair<AdBreak, Int>> {
        return Observable.empty()
    }

    override fun observeProgress(): Observable<Unit> {
        return Observable.empty()
    }

    override fun prepareAdPlayer(absolutePosition: Int, mediaPlayer: MediaPlayer): Single<MediaPlayer> {
        return Single.just(mediaPlayer)
    }

    override fun resume() {
        observePrivFrameInfo()
        observePlaybackStatus()
        observeStallingEvents()
    }

    @Synchronized
    override fun stop() {
        disposables.dispose()
        disposeInitialTimer()
        disposeHeartbeatTimer()
        // Null clears currentContent without emitting, so stopping fires no completion events.
        setCurrentContent(null)
        lastHeartbeatTime = null
        heartbeatsStarted = false
    }

    private val playerPosition: Int
        get() = walkman.getAbsolutePosition(TimeUnit.MILLISECONDS).toInt()

    private val moshi by lazy { Moshi.Builder().build() }

    private val transitionAdapter: JsonAdapter<Transition> by lazy { moshi.adapter(Transition::class.java) }

    @OptIn(ExperimentalStdlibApi::class)
    private val heartbeatAdapter: JsonAdapter<List<ContentInfo>> by lazy {
        moshi.adapter<List<ContentInfo>>()
    }

    private fun observePlaybackStatus() {
        // PLAYING restarts the applicable timer and PAUSED cancels it; other statuses are ignored.
        disposables.add(walkman.playbackStatusObservable().observeOn(Schedulers.computation()).subscribe {
            if (it == PlaybackStatus.PLAYING) resumeHeartbeatTimers()
            if (it == PlaybackStatus.PAUSED) pauseHeartbeatTimers()
        })
    }

    private fun observePrivFrameInfo() {
        disposables.add(walkman.privFrameInfoObservable().observeOn(Schedulers.computation()).subscribe {
            // Payloads from other owners are ignored. A payload that fails to parse or parses to
            // null is dropped.
            when (it.owner) {
                "com.solrotix.authnet.heartbeat" -> runCatching { heartbeatAdapter.fromJson(it.data.decodeToString()) }
                    .getOrNull()?.let { heartbeats -> handleHeartbeats(heartbeats) }
                "com.solrotix.authnet.transition" -> handleTransitions(runCatching { transitionAdapter.fromJson(it.data.decodeToString()) }.getOrNull())
                else -> Unit
            }
        })
    }

    private fun observeStallingEvents() {
        disposables.add(walkman.stallingObservable().observeOn(Schedulers.computation()).subscribe {
            if (it == StallingEvent.STARTED) pauseOnStall()
            if (it == StallingEvent.ENDED) resumeAfterStall()
        })
    }

    @Synchronized
    private fun pauseHeartbeatTimers() = if (heartbeatsStarted) disposeHeartbeatTimer() else disposeInitialTimer()

    @Synchronized
    private fun resumeHeartbeatTimers() = if (heartbeatsStarted) startHeartbeatTimer() else startInitialHeartbeatTimer()

    private fun setCurrentContent(value: ContentInfo?) {
        // Because null and equal values are filtered out, repeated heartbeats that report the same
        // content emit nothing; the comparison uses ContentInfo equality.
        if (value != null && value != currentContent) {
            contentChanges.onNext(currentContent to value)
        }

        currentContent = value
    }

    private fun nowMillis() = System.currentTimeMillis()

    private fun pauseOnStall() = pauseHeartbeatTimers()

    @Synchronized
    private fun resumeAfterStall() {
        // After a stall during a program, the heartbeat clock restarts from now, so the stall does
        // not count toward the 20-second timeout; in every other case the initial timer is
        // restarted.
        if (heartbeatsStarted && currentContent?.type == ContentType.PROGRAM) {
            lastHeartbeatTime = nowMillis()
            startHeartbeatTimer()
        } else {
            startInitialHeartbeatTimer()
        }
    }

    // If nothing has started heartbeat tracking within 15 seconds, the content is treated as a commercial.
    private fun startInitialHeartbeatTimer() {
        disposeInitialTimer()
        initialTimer = Observable.timer(15, TimeUnit.SECONDS).subscribe {
            // The timer fires on another thread, so the lock keeps this check from racing with a
            // heartbeat or transition that sets heartbeatsStarted at the same moment.
            synchronized(this) {
                if (!heartbeatsStarted) {
                    heartbeatsStarted = true
                    setCurrentContent(ContentInfo(ContentType.COMMERCIAL))
                }
            }
        }
    }

    private fun startHeartbeatTimer() {
        disposeHeartbeatTimer()
        // Because checkHeartbeatTimeout restarts this timer, the result is a poll every 10 seconds
        // until a timeout is detected.
        heartbeatTimer = Observable.timer(10, TimeUnit.SECONDS).subscribe {
            checkHeartbeatTimeout()
        }
    }

    @Synchronized
    private fun checkHeartbeatTimeout() {
        val lastHeartbeat = lastHeartbeatTime
        // Tracking may start from a transition before any heartbeat arrives; in that case polling
        // continues without ever timing out.
        if (lastHeartbeat == null) {
            startHeartbeatTimer()
            return
        }

        val heartbeatTimeoutMillis: Long = 20 * 1000

        // no heartbeat for longer than the timeout: assume a commercial
        if (nowMillis() - lastHeartbeat > heartbeatTimeoutMillis) {
            setCurrentContent(ContentInfo(ContentType.COMMERCIAL))
        } else {
            startHeartbeatTimer()
        }
    }

    @Synchronized
    private fun handleHeartbeats(heartbeats: List<ContentInfo>) {
        lastHeartbeatTime = nowMillis()

        disposeInitialTimer()
        markStarted()

        // Example: [PROGRAM, SLATE] selects the slate, and [SLATE, COMMERCIAL] selects the
        // commercial. The heartbeat timer is not restarted on this path.
        if (heartbeats.any { it.type == ContentType.SLATE || it.type == ContentType.COMMERCIAL }) {
            // any ad section switches immediately to the first commercial entry, else to the slate
            setCurrentContent(heartbeats.firstOrNull { it.isCommercial } ?: heartbeats.first { it.type == ContentType.SLATE })
        } else {
            // no ad sections: switch to the program and keep checking for heartbeats
            setCurrentContent(heartbeats.firstOrNull { it.type == ContentType.PROGRAM })
            startHeartbeatTimer()
        }
    }

    @Synchronized
    private fun handleTransitions(transition: Transition?) {
        transition?.let {
            // A transition into a program starts timeout polling. A transition away from
            // non-commercial content stops both timers and marks tracking as started, so the
            // initial-timer fallback cannot later override it.
            if (it.to.type == ContentType.PROGRAM) {
                markStarted()
                startHeartbeatTimer()
            } else if (currentContent?.isCommercial == false) {
                heartbeatsStarted = true
                disposeInitialTimer()
                disposeHeartbeatTimer()
            }
            setCurrentContent(it.to)
        }
    }

    private fun markStarted() {
        if (!heartbeatsStarted) {
            heartbeatsStarted = true
        }
    }

    /**
     * Dispose keeps the reference; the next start replaces the disposed timer.
     */
    private fun disposeHeartbeatTimer() = heartbeatTimer?.dispose()

    private fun disposeInitialTimer() = initialTimer?.dispose()
}
