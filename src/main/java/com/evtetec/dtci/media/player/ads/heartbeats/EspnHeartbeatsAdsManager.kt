/*
 * Tracks whether the stream is showing a program or an ad by reading heartbeat and transition
 * metadata from the player, then turns each content change into ad-break and ad-info events.
 * Metadata, playback-status and stalling events are handled on the computation scheduler by
 * synchronized handlers. These handlers update currentContent, lastHeartbeatTime and programSeen,
 * and start or cancel two one-shot timers. setCurrentContent is the one place currentContent
 * changes, and it publishes (previous, new) pairs that the ad-break and ad-info streams filter.
 * attach must be called before anything reacts, and release disposes subscriptions and timers and
 * resets state.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

import android.view.View
import android.view.ViewGroup
import com.evtetec.datg.walkman.Walkman
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.media.plugin.event.StallingEvent
import ads.AdBreak
import ads.AdInfo
import com.evtetec.dtci.media.player.ads.AdsController
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.Pair

internal class EspnHeartbeatsAdsManager(
    private val walkman: Walkman
) : AdsController {

    private var contentTimer: Disposable? = null
    /**
     * One-shot 15-second timer started by playback or a stall ending; when it expires it acts only
     * if programSeen is still false, forcing a synthetic COMMERCIAL.
     */
    private var commercialTimer: Disposable? = null
    private var currentContent: ContentInfo? =  null
    /**
     * Wall-clock millis of the last heartbeat, or of a stall ending during a program; while null,
     * checkBreakTimeout just restarts the content timer.
     */
    private var lastHeartbeatTime: Long? = null
    private var inAdBreak: Boolean = false
    /**
     * Chooses which timer playback and stall events drive: the content timer once true, the
     * commercial timer before; set by heartbeats, transitions and the commercial timeout, and
     * reset only by release.
     */
    private var programSeen = false
    private val disposables = CompositeDisposable()
    /**
     * Hot subject, so subscribers of the Observable properties see only changes made after they
     * subscribe.
     */
    private val currentContentChangedSubject = PublishSubject.create<Pair<ContentInfo?, ContentInfo>>()

    private val moshi: Moshi by lazy {
        Moshi.Builder().build()
    }
    private val transitionAdapter: JsonAdapter<Transition> by lazy {
        moshi.adapter(Transition::class.java)
    }
    private val heartbeatAdapter: JsonAdapter<List<ContentInfo>> by lazy {
        moshi.adapter()
    }

    /**
     * A list with any SLATE or COMMERCIAL entry is treated as a break and leaves the content timer
     * alone. Otherwise the first PROGRAM becomes current and the content timer restarts, so steady
     * program heartbeats keep pushing the break check back. An empty list, or one without a
     * PROGRAM, sets currentContent to null without emitting.
     */
    @Synchronized
    private fun handleHeartbeats(json: List<ContentInfo>) {
        // record the time we got the last heartbeat
        lastHeartbeatTime = nowMillis()

        // cancel the commercial timer regardless
        cancelCommercialTimer()

        // program was seen at least once in this session
        markProgramSeen()

        // check for any SLATE or COMMERCIAL
        val adBreak = json.any { it.type in listOf(ContentType.SLATE, ContentType.COMMERCIAL) }

        // SLATE counts as a break here: the first isCommercial entry becomes current, else the slate.
        if (adBreak) {
            setCurrentContent(json.firstOrNull { it.isCommercial } ?: json.first { it.type == ContentType.SLATE })
        } else {
            setCurrentContent(json.firstOrNull { it.type == ContentType.PROGRAM })
            // start the content timer
            startContentTimer()
        }
    }

    /**
     * Leaving known non-commercial content stops both timers so neither fires mid-break; a null
     * currentContent skips this because it is compared with false. Entering PROGRAM restarts the
     * content timer before the target is applied.
     */
    @Synchronized
    private fun onTransition(transition: Transition) {
        if (transition.to.type != ContentType.PROGRAM) {
            if (currentContent?.isCommercial == false) {
                programSeen = true
                cancelCommercialTimer()
                cancelContentTimer()
            }
        } else {
            markProgramSeen()
            startContentTimer()
        }
        setCurrentContent(transition.to)
    }

    /**
     * Worked timing: a heartbeat at 0 s and the timer fires at 10 s (10000 ms elapsed, not over
     * 20000) and restarts. It fires again at 20 s (20000, still not over) and restarts. At 30 s
     * with no new heartbeat, 30000 > 20000, so a synthetic COMMERCIAL becomes current.
     */
    private fun checkBreakTimeout() {
        // Local copy lets the null check smart-cast the mutable field.
        val lastHeartbeatTime = lastHeartbeatTime
        if (lastHeartbeatTime == null) {
            startContentTimer()
            return
        }
        val timeSinceLastHeartbeat = nowMillis() - lastHeartbeatTime
        if (timeSinceLastHeartbeat > BREAK_TIMEOUT) {
            setCurrentContent(ContentInfo(ContentType.COMMERCIAL))
        } else {
            // still within the timeout, restart the content timer
            startContentTimer()
        }
    }

    private fun nowMillis() = System.currentTimeMillis()

    private fun observePlaybackStatus() {
        disposables.add(
            walkman.playbackStatusEvents()
                .observeOn(Schedulers.computation())
                .subscribe { status ->
                    if (status == PlaybackStatus.PLAYING) {
                        onPlaying()
                    }

                    if (status == PlaybackStatus.PAUSED) {
                        onPaused()
                    }
                }
        )
    }

    private fun observeHeartbeats() {
        // Only the heartbeat and transition metadata names are handled; any other metadata is
        // ignored.
        disposables.add(walkman.metadataEvents()
            .observeOn(Schedulers.computation())
            .subscribe { metadata ->
                when (metadata.name) {
                    "com.solrotix.authnet.heartbeat" -> runCatching {
                        // Payload bytes are decoded as a string; parse failures and null results
                        // are dropped, so a malformed message changes no state.
                        heartbeatAdapter.fromJson(metadata.data.decodeToString())
                    }.getOrNull()
                        ?.let(::handleHeartbeats)
                    "com.solrotix.authnet.transition" -> runCatching {
                        transitionAdapter.fromJson(metadata.data.decodeToString())
                    }.getOrNull()
                        ?.let(::onTransition)
                }
            }
        )
    }

    private fun observeStalling() {
        disposables.add(walkman.stallingEvents()
            .observeOn(Schedulers.computation())
            .subscribe { stallingEvent ->
                if (stallingEvent == StallingEvent.STARTED) {
                    onStallStarted()
                }
                if (stallingEvent == StallingEvent.ENDED) {
                    onStallEnded()
                }
            }
        )
    }

    /**
     * Stops only the timer for the current phase, so pause time counts neither as missing
     * heartbeats nor as missing program.
     */
    @Synchronized
    private fun onPaused() {
        if (programSeen) {
            cancelContentTimer()
        } else {
            cancelCommercialTimer()
        }
    }

    @Synchronized
    private fun onPlaying() {
        if (programSeen) {
            startContentTimer()
        } else {
            startCommercialTimer()
        }
    }

    /**
     * Emits only when the new value is non-null and differs by equals; clearing to null is silent,
     * so release fires no adBreakEnded. Every caller holds the instance lock.
     */
    private fun setCurrentContent(value: ContentInfo?) {
        if (value != null && value != currentContent) currentContentChangedSubject.onNext(
            currentContent to value
        )
        currentContent = value
    }

    @Synchronized
    private fun onStallEnded() {
        if (programSeen && currentContent?.type == ContentType.PROGRAM) {
            // Resetting the time keeps the stall's duration from counting toward BREAK_TIMEOUT.
            lastHeartbeatTime = nowMillis()
            startContentTimer()
        } else {
            // Restarting the commercial timer here has an effect only if programSeen is still
            // false when it fires.
            startCommercialTimer()
        }
    }

    @Synchronized
    private fun onStallStarted() {
        onPaused()
    }

    private fun startContentTimer() {
        // Cancelling first keeps at most one content timer pending; Observable.timer emits once on
        // RxJava's computation scheduler.
        cancelContentTimer()
        contentTimer = Observable.timer(CONTENT_TIMEOUT, TimeUnit.SECONDS)
            .subscribe(::onContentTimeout)
    }

    @Synchronized
    private fun onContentTimeout(interval: Long) {
        checkBreakTimeout()
    }

    private fun startCommercialTimer() {
        cancelCommercialTimer()
        commercialTimer = Observable.timer(COMMERCIAL_TIMEOUT, TimeUnit.SECONDS)
            .subscribe(::onCommercialTimeout)
    }

    @Synchronized
    private fun onCommercialTimeout(interval: Long) {
        // we've waited 15 seconds and found absolutely no program content, assume we will only be playing commercials
        if (!programSeen) {
            programSeen = true
            setCurrentContent(ContentInfo(ContentType.COMMERCIAL))
        }
    }

    private fun markProgramSeen() {
        if (!programSeen) {
            programSeen = true
        }
    }

    private fun cancelContentTimer() {
        contentTimer?.dispose()
    }

    private fun cancelCommercialTimer() {
        commercialTimer?.dispose()
    }

    @Synchronized
    override fun release() {
        // A disposed CompositeDisposable disposes anything added later, so subscriptions from an
        // attach after release are disposed as soon as they are added.
        disposables.dispose()
        cancelCommercialTimer()
        cancelContentTimer()
        setCurrentContent(null)
        lastHeartbeatTime = null
        programSeen = false
    }

    override fun attach() {
        observeHeartbeats()
        observePlaybackStatus()
        observeStalling()
    }

    /**
     * True only when currentContent is non-null and its isCommercial is true.
     */
    override val isAdPlaying: Boolean
        get() = currentContent?.isCommercial == true

    override val isAdLoading: Boolean
        get() = inAdBreak

    override val emptyAdBreakStream: Observable<AdBreak>
        get() = Observable.empty()

    override val emptyAdInfoPositions: Observable<Pair<AdInfo, Int>>
        get() = Observable.empty()

    /**
     * Fires when previous.isCommercial is true and current's is false; the first change from null
     * never ends a break.
     */
    override val adBreakEnded: Observable<AdBreak>
        get() = currentContentChangedSubject
            .filter { (previous, current) -> previous != null && previous.isCommercial && !current.isCommercial }
            .map { _ -> AdBreak() }

    /**
     * Fires on entering commercial content from none or from non-commercial content; back-to-back
     * commercials emit nothing here.
     */
    override val adBreakStarted: Observable<AdBreak>
        get() = currentContentChangedSubject
            .filter { (previous, current) -> (previous == null || previous.isCommercial == false) && current.isCommercial }
            .map { _ -> AdBreak() }

    /**
     * Emits the outgoing commercial's AdInfo on any change away from it, including a change to
     * another commercial.
     */
    override val previousAdInfoStream: Observable<AdInfo>
        get() = currentContentChangedSubject
            .filter { (previous, current) -> previous != null && previous.isCommercial && current != previous }
            .map { (previous, _) -> previous?.toAdInfo() }

    override val currentAdInfo: AdInfo?
        get() = currentContent?.takeIf { it.isCommercial }?.toAdInfo()

    /**
     * Emits each newly current commercial, including back-to-back ones that adBreakStarted skips.
     */
    override val currentAdInfoStream: Observable<AdInfo>
        get() = currentContentChangedSubject
            .filter { (previous, current) -> current.isCommercial && current != previous }
            .map { (_, current) -> current.toAdInfo() }

    override val emptyAdBreakPositions: Observable<Pair<AdBreak, Int>>
        get() = Observable.empty()

    override fun adPositionOf(contentPosition: Int) = -1

    override fun toAbsolutePosition(absolutePosition: Int, timeUnit: TimeUnit) = -1

    override fun getAdBreakPositions(contentDuration: Int): List<Pair<Int, Boolean>>? {
        return null
    }

    companion object {

        private const val MILLI_TO_SECONDS = 1000L
        private const val CONTENT_TIMEOUT = 10L
        private const val COMMERCIAL_TIMEOUT = 15L
        /**
         * Milliseconds (20 × 1000 = 20000), compared with wall-clock differences, while
         * CONTENT_TIMEOUT and COMMERCIAL_TIMEOUT are seconds passed to Observable.timer.
         */
        private const val BREAK_TIMEOUT: Long = 20 * MILLI_TO_SECONDS
    }
}
