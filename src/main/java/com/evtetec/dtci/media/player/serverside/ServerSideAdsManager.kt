/*
 * Tracks playback against a fixed list of server-side ad breaks and turns player metadata changes
 * into RxJava ad and ad-break lifecycle events, plus conversions between stream position and
 * content time. A metadata id that belongs to a known ad starts that ad, and the next id change
 * completes it. When the completed ad is the last of its break, the break is marked watched and
 * announced as unlocked. initialize must run before start or any getter, because it fills the ad
 * id set and assigns the lateinit streams. start then subscribes, once, the stream that skips past
 * watched breaks, and replays an unwatched break that precedes the requested position.
 */
package com.evtetec.dtci.media.player.serverside

import com.evtetec.datg.walkman.Walkman
import ads.Ad
import ads.AdBreak
import ads.AdInfo
import com.evtetec.dtci.media.player.ads.AdManager
import com.evtetec.dtci.media.player.ads.AdPod
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.math.roundToInt

/**
 * Tracks server-side inserted ad breaks and ads against the player position.
 *
 * @param adBreaks The list of AdBreak objects that contain Ad data for each individual ad within that AdBreak
 * @param walkman The Walkman instance to hook into for player events / actions
 */
internal class ServerSideAdsManager(private val adBreaks: List<AdBreak>,
                                    private val walkman: Walkman) : AdManager {

    /**
     * Declarations
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Filled by initialize with the id of every ad in every pod; a metadata id found here means an
     * ad is playing.
     */
    private val adIds = HashSet<String>()

    /**
     * Fed by the ad-started chain's doOnNext, so completions are only emitted while that chain has
     * a subscriber.
     */
    private val adCompletedSubject = PublishSubject.create<AdInfo>()
    private val adCompletedObservable = adCompletedSubject.share()

    private val adBreakUnlockedSubject = PublishSubject.create<AdBreak>()

    /**
     * Cold interval: each subscription gets its own timer, starting from zero.
     */
    private val positionTimer = Observable.interval(200, TimeUnit.MILLISECONDS)

    private lateinit var adBreakStartedObservable: Observable<AdBreak>
    private lateinit var adBreakBoundaryCrossedObservable: Observable<AdBreak>
    private lateinit var adBreakCompletedObservable: Observable<AdBreak>
    private lateinit var adStartedObservable: Observable<AdInfo>

    private val supportsAds = true
    private var started = false
    private var adPlaying = false

    /**
     * Private functions
     */
    private fun quartileObservable(fraction: Double): Observable<AdInfo> {
        // Emits an ad once the position passes start + duration × fraction, e.g. start 10000,
        // duration 20000, fraction 0.25 gives 15000, polled every max(2500, 500) = 2500 ms.
        return getAdStartedObservable()
                .filter { !it.ad.watched }
                .flatMapSingle { adInfo ->
                    // Poll at an eighth of the ad duration, but not more often than every 500 ms
                    Observable.interval((adInfo.ad.duration / 8L).coerceAtLeast(500L), TimeUnit.MILLISECONDS)
                            .map { walkman.getCurrentPosition() }
                            .filter { (it >= adInfo.ad.start + adInfo.ad.duration * fraction) }
                            .firstOrError()
                            .map { adInfo }
                }
    }

    /**
     * Internal functions
     */
    fun setAdPlaying(playing: Boolean) {
        // Set true on each ad start and false when a break completes; start reads it to avoid
        // forcing a replay during an ad.
        adPlaying = playing
    }

    private fun setupObservables() {
        // Captured by the closures below; holds the ad now playing, or the default sentinel when
        // none is.
        var currentAd = defaultAdInfo

        // Repeated metadata for the same id is dropped, and share lets both chains below use one
        // upstream subscription.
        val adLoadObservable = walkman.metadataObservable()
                .distinctUntilChanged { metadata -> metadata.id }
                .share()

        // Only a change from a non-ad id to an ad id passes, so consecutive ads in one break give
        // one boundary crossing.
        val adBreakBoundaryCrossedObservable = adLoadObservable
                .map { (id) -> adIds.contains(id) }
                .distinctUntilChanged()
                .filter { isAd -> isAd }
                .map {
                    val position = walkman.getCurrentPosition()

                    // If no break matches the position, the nearest one by start is used; e.g.
                    // position 61000 with starts 0 and 60000 picks 60000.
                    var adBreak = findAdBreakForPosition(adBreaks, position)
                    if (adBreak == null) {
                        // Fall back to the ad break starting closest to the current position
                        adBreak = if (adBreaks.isNotEmpty()) adBreaks.minBy { Math.abs(position - it.start) } else null
                    }
                    // The sentinel replaces null, which RxJava streams cannot carry, and is
                    // filtered out on the next step.
                    return@map adBreak ?: defaultAdBreak
                }
                .filter { it != defaultAdBreak }
                .share()
        this.adBreakBoundaryCrossedObservable = adBreakBoundaryCrossedObservable

        // Crossings into watched breaks go only to positionAtAdBoundary, which skips them.
        val adBreakStartedObservable = adBreakBoundaryCrossedObservable
                .filter { !it.watched }
                .share()
        this.adBreakStartedObservable = adBreakStartedObservable

        adBreakStartedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { adBreak ->
                    positionTimer
                            .takeUntil(getAdBreakCompletedObservable())
                            .map { walkman.getCurrentPosition() }
                            .filter { currentPosition -> isAdPlaying() && adBreak.start - currentPosition >= 0 }
                            .map { currentPosition -> Pair(adBreak, adBreak.end - currentPosition) }
                }
                .share()

        val adStartedObservable = adLoadObservable
                .doOnNext {
                    // Runs before the ad-id filter, so a change back to content also completes the
                    // previous ad.
                    if (currentAd != defaultAdInfo) {
                        adCompletedSubject.onNext(currentAd)
                    }
                }
                .filter { adIds.contains(it.id) }
                .map {
                    val position = walkman.getCurrentPosition()

                    val ad = findAdForPosition(adBreaks, position, it.id)
                    val adBreak = findAdBreakForAd(adBreaks, ad)

                    return@map Pair(ad, adBreak)
                }
                .filter { !(it.second.watched) }
                .map { (ad, adBreak) ->
                    currentAd = AdInfo(
                            ad,
                            indexOfAd(ad, adBreaks),
                            adBreaks.indexOf(adBreak),
                            countAds(adBreak)
                    )
                    this@ServerSideAdsManager.setAdPlaying(true)

                    return@map currentAd
                }
                .share()
        this.adStartedObservable = adStartedObservable

        getAdStartedObservable()
                .flatMap { adInfo ->
                    positionTimer
                            .takeUntil(getAdCompletedObservable())
                            .map { walkman.getCurrentPosition() }
                            .map { position -> adInfo to position - adInfo.ad.start }
                }
                .share()
        quartileObservable(0.25).share()
        quartileObservable(0.5).share()
        quartileObservable(0.75).share()

        val adBreakCompletedObservable = adCompletedObservable
                // The last ad of a break has completed
                .filter { it.adPosition == it.totalAds }
                .map { findAdBreakForAd(adBreaks, it.ad) }
                .filter { it != defaultAdBreak && !it.watched }
                .doOnNext {
                    // watched is set before the unlock is emitted, so subscribers see the updated
                    // state, and later crossings into this break are skipped.
                    it.watched = true
                    adBreakUnlockedSubject.onNext(it)
                }
                .share()
                .doOnNext {
                    // Reset so the next metadata change does not complete the same ad again.
                    currentAd = defaultAdInfo
                }
                .share()
        this.adBreakCompletedObservable = adBreakCompletedObservable

        disposables.add(adBreakCompletedObservable
                .doOnNext {
                    this@ServerSideAdsManager.setAdPlaying(false)
                }
                .subscribe {
                    // Also marks the break preceding the current position watched; the unlock is
                    // sent only when a real break is found.
                    val adBreak = findPrecedingAdBreak(adBreaks, walkman.getCurrentPosition())

                    adBreak.watched = true

                    if (adBreak !== defaultAdBreak) {
                        adBreakUnlockedSubject.onNext(adBreak)
                    }
                }
        )
    }

    /**
     * Skips to the end of an already watched ad break once its boundary is crossed.
     */
    private fun positionAtAdBoundary(): Observable<Int> {
        // For a watched break, seeks to its end unless playback is already past it, then emits the
        // resulting position.
        return adBreakBoundaryCrossedObservable
                .filter { it.watched }
                .flatMapSingle {
                    val position = walkman.getCurrentPosition()
                    return@flatMapSingle (if (position > it.end)
                        Single.just(Unit)
                    else
                        walkman.seekTo(it.end))
                }
                .map { walkman.getCurrentPosition() }
    }

    /**
     * AdManager methods
     */
    override fun toPlaybackPosition(position: Int): Int {
        // Content position to stream position: adds the duration of each break that starts before
        // the running total and stops at the first that does not. This relies on adBreaks being
        // sorted by start. Example: breaks at 0 and 90000, each 30000 long; content 70000 becomes
        // 130000.
        var timeInAds = 0

        for (adBreak in adBreaks) {
            if (position + timeInAds > adBreak.start) {
                timeInAds += adBreak.duration
            } else {
                break
            }
        }

        return position + timeInAds
    }

    override fun toContentTime(position: Int, timeUnit: TimeUnit): Int {
        // Inverse of toPlaybackPosition: subtracts whole breaks already ended and the elapsed part
        // of one in progress. Example: breaks 0–30000 and 90000–120000 at 100000 give 100000 −
        // 30000 − 10000 = 60000 ms, clamped at zero before conversion to timeUnit.
        var timeInAds = 0

        for (adBreak in adBreaks.filter { position >= it.start }) {
            if (position >= adBreak.end) {
                timeInAds += adBreak.duration
            } else {
                timeInAds += (position - adBreak.start)
            }
        }

        return timeUnit.convert((position - timeInAds).coerceAtLeast(0).toLong(), TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * Returns each ad break's content position as a percentage of [duration], paired with its watched state.
     */
    override fun getAdBreakMarkers(duration: Int): List<Pair<Int, Boolean>> {
        // Example: a break at content time 60000 with duration 120000 gives marker 50.
        if (duration > 0 && adBreaks.isNotEmpty()) {
            return adBreaks.map {
                val contentTime = toContentTime(it.start)
                (if (contentTime >= 0) (contentTime.toFloat() / duration * 100.0f).roundToInt() else 0) to it.watched
            }
        }
        return emptyList()
    }

    override fun start() {
        val position = walkman.getCurrentPosition()

        // Keeps the boundary-skip subscription single although start may be called repeatedly.
        if (!started) {
            started = true
            disposables.add(positionAtAdBoundary().subscribe())
        }

        // lastOrNull assumes breaks sorted by start.
        val preceedingAdBreak = adBreaks.lastOrNull { it.start < position }
        // Seeks 200 ms before the break, waits for the first break completion, then seeks back to
        // the original position.
        if (preceedingAdBreak != null && !preceedingAdBreak.watched && !isAdPlaying()) {
            // Play the skipped ad break first, then return to the requested position
            disposables.add(walkman.seekTo(preceedingAdBreak.start - 200)
                    .flatMap { getAdBreakCompletedObservable().firstOrError() }
                    .flatMap { walkman.seekTo(position) }
                    .subscribe())
        }
    }

    override fun dispose() {
        // A disposed CompositeDisposable also disposes anything added later, so start after
        // dispose subscribes nothing lasting.
        disposables.dispose()
    }

    override fun initialize() {
        // Null pod or ad lists count as empty.
        adIds.addAll(adBreaks.asSequence()
                .flatMap { ad -> ad.adPods ?: listOf<AdPod>() }
                .flatMap { adPod -> adPod.ads ?: listOf<Ad>() }
                .map { ad -> ad.id })

        // Assigns the lateinit streams; calling a getter before this throws
        // UninitializedPropertyAccessException.
        setupObservables()
    }

    override fun getAdBreakUnlockedObservable(): Observable<AdBreak> {
        // A PublishSubject, so subscribers receive only unlocks emitted after they subscribe.
        return adBreakUnlockedSubject
                .share()
    }

    override fun getAdBreakCompletedObservable(): Observable<AdBreak> {
        return adBreakCompletedObservable
    }

    override fun getAdBreakStartedObservable(): Observable<AdBreak> {
        return adBreakStartedObservable
    }

    override fun isAdPlaying(): Boolean {
        return adPlaying
    }

    override fun getAdCompletedObservable(): Observable<AdInfo> {
        return adCompletedObservable
    }

    override fun isAdsSupported(): Boolean {
        return supportsAds
    }

    override fun getAdStartedObservable(): Observable<AdInfo> {
        return adStartedObservable
    }

    /**
     * Companion object for defaults
     */
    companion object {
        /**
         * Sentinels compared by equality or identity in the chains above to mean "no break" or "no
         * ad".
         */
        val defaultAdBreak = AdBreak()
        val defaultAdMetadata = Ad()
        private val defaultAdInfo = AdInfo(defaultAdMetadata, -1, -1, -1)
    }
}
