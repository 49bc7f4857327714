/*
 * Tracks ads stitched into a single Walkman stream, using the metadata asset id to tell whether
 * playback is inside an ad break. It turns those metadata changes into RxJava streams for ad and
 * ad break start, progress, quartiles and completion. It also converts between absolute stream
 * positions and content positions that leave out ad time. initialize() must run before start(),
 * because it fills the ad asset id set and assigns the lateinit streams. Operators in those
 * streams change shared state as they run: currentAd, adPlaying, inGracePeriod and each AdBreak's
 * watched flag.
 */
package com.evtetec.dtci.media.player.ads.preplay

import android.util.Log
import com.evtetec.datg.walkman.Walkman
import ads.Ad
import ads.AdBreak
import ads.AdInfo
import com.evtetec.dtci.media.player.ads.AdsController
import com.evtetec.dtci.media.player.ads.createAdBreakId
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Every position is treated as milliseconds, and adGracePeriod is a delay in milliseconds.
 */
class PrePlayAdsManager(
    private val adBreaks: List<AdBreak>,
    private val walkman: Walkman,
    val adGracePeriod: Int,
) : AdsController {
    /**
     * These lateinit streams are only assigned in setupObservables(), so reading them before
     * initialize() throws UninitializedPropertyAccessException.
     */
    override lateinit var adBreakStartedObservable: Observable<AdBreak>
        private set
    override lateinit var adBreakCompletedObservable: Observable<AdBreak>
        private set
    override lateinit var adBreakProgressChangedObservable: Observable<Pair<AdBreak, Int>>
        private set

    /**
     * Emits the matching ad break each time playback moves from a non-ad asset to an ad asset.
     */
    private lateinit var adBreakBoundaryCrossedObservable: Observable<AdBreak>

    override lateinit var adStartedObservable: Observable<AdInfo>
        private set
    private lateinit var firstQuartileObservable: Observable<AdInfo>
    private lateinit var midQuartileObservable: Observable<AdInfo>
    private lateinit var thirdQuartileObservable: Observable<AdInfo>
    override lateinit var adProgressObservable: Observable<Pair<AdInfo, Int>>
        private set

    /**
     * Set after an ad break completes and cleared adGracePeriod ms later. While it is set, newly
     * crossed breaks neither start nor play and are skipped instead.
     */
    private var inGracePeriod: Boolean = false

    /**
     * Makes sure repeated start() calls subscribe to boundary crossings only once.
     */
    private var started: Boolean = false
    override var adPlaying: Boolean = false

    private val disposables = CompositeDisposable()

    /**
     * Asset ids of every ad in every break. A metadata asset id found here means an ad is playing.
     */
    private val assetIds = hashSetOf<String>()

    private val adCompletedSubject = PublishSubject.create<AdInfo>()
    override val adCompletedObservable: Observable<AdInfo> = adCompletedSubject.share()
    private val adBreakUnlockedSubject = PublishSubject.create<AdBreak>()
    override val enabled: Boolean = true
    /**
     * emptyAdInfo serves as the marker for "no current ad".
     */
    private var currentAd: AdInfo = emptyAdInfo

    /**
     * Each read wraps the subject in a new share().
     */
    override val adBreakUnlockedObservable: Observable<AdBreak>
        get() = adBreakUnlockedSubject.share()

    /**
     * Marks the last ad break starting before [position] as watched, or the first one if none does.
     */
    override fun markAdBreakWatched(position: Int) {
        if (adBreaks.isNotEmpty()) {
            // Example: breaks start at 0, 30000 and 90000. Position 60000 marks index 1. Position
            // 0 matches none, so index 0 is marked.
            var lastIndex = 0
            adBreaks.forEachIndexed { index, adBreak ->
                if (adBreak.start < position) {
                    lastIndex = index
                }
            }
            adBreaks[lastIndex].watched = true
        }
    }

    override fun currentAdInfo(): AdInfo? {
        return if (adPlaying && currentAd != emptyAdInfo) currentAd else null
    }

    /**
     * Walks the breaks in order and adds the duration of each break the running position has
     * passed. Example: a break at 10000 lasting 5000 and a break at 40000 lasting 15000 turn 20000
     * into 25000, which stops before 40000.
     */
    override fun getAbsolutePosition(contentPosition: Int): Int {
        var absolutePosition = contentPosition
        for (adBreak in adBreaks) {
            if (absolutePosition <= adBreak.start) {
                return absolutePosition
            } else {
                absolutePosition += adBreak.duration
            }
        }
        return absolutePosition
    }

    override fun getContentPosition(absolutePosition: Int, timeUnit: TimeUnit): Int {
        // A break the position has fully passed subtracts its whole duration, and a break it is
        // inside subtracts only the part already played. Example: a break from 10000 to 15000
        // lasting 5000 maps 12000 to 10000 and 20000 to 15000.
        val adBreaksBefore = adBreaks.filter { absolutePosition >= it.start }
        var adjustedPosition = absolutePosition
        adBreaksBefore.forEach { adBreak ->
            adjustedPosition -= if (absolutePosition >= adBreak.end) {
                adBreak.duration
            } else {
                absolutePosition - adBreak.start
            }
        }
        // Negative results are clamped to 0 and then converted from milliseconds to the requested
        // unit.
        return timeUnit.convert(adjustedPosition.coerceAtLeast(0).toLong(), TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * Gives each break's place as a rounded percentage of the content, for example content 15000
     * of 60000 gives 25. Returns an empty list for zero or negative duration or when there are no
     * breaks.
     */
    override fun getAdBreakMarkers(contentDuration: Int): List<Pair<Int, Boolean>> {
        if (contentDuration > 0 && adBreaks.isNotEmpty()) {
            return adBreaks.map {
                val contentPosition = getContentPosition(it.start)
                val indicatorProgress = if (contentPosition >= 0) {
                    (contentPosition.toFloat() / contentDuration * 100).roundToInt()
                } else {
                    0
                }
                indicatorProgress to it.watched
            }
        }
        return emptyList()
    }

    override fun start() {
        // The playhead is read before any seek so that playback can come back here later.
        val currentPosition = walkman.getCurrentPosition()
        if (!started) {
            started = true

            val boundaryDisposable = observeBoundaryCrossings()
                .subscribe()
            disposables.add(boundaryDisposable)
        }

        val startingAdBreak = adBreaks
            .findLast { it.start < currentPosition }
        // The last break starting before the playhead, if it is unwatched and nothing is playing
        // or in grace, is played first. The player seeks 200 ms before its start, waits for the
        // first completed break, then seeks back to the saved position.
        if (startingAdBreak != null && !startingAdBreak.watched && !adPlaying && !inGracePeriod) {
            val watchAdBreak = walkman.seek(startingAdBreak.start - 200)
                .flatMap {
                    adBreakCompletedObservable.firstOrError()
                }
                .flatMap {
                    walkman.seek(currentPosition)
                }
                .subscribe()

            disposables.add(watchAdBreak)
        }
    }

    override fun destroy() {
        // A disposed CompositeDisposable disposes anything added to it afterwards.
        disposables.dispose()
    }

    override fun initialize() {
        // Asset ids must be filled before the streams are built, because the filters read them.
        // Null groups or ad lists count as empty.
        assetIds.addAll(adBreaks.asSequence()
            .flatMap { it.adGroups.orEmpty() }
            .flatMap { it.ads.orEmpty() }
            .map { it.assetId }
        )

        setupObservables()
    }

    private fun setupObservables() {
        currentAd = emptyAdInfo

        // Emits once per asset change and shares one upstream for both the boundary chain and the
        // ad started chain.
        val metadataChangedObservable = walkman.metadataObservable()
            .distinctUntilChanged { metadata -> metadata.assetId }
            .share()

        adBreakBoundaryCrossedObservable = metadataChangedObservable
            .map { (assetId) -> assetId in assetIds }
            .distinctUntilChanged()
            .filter { isAd -> isAd }
            .map {
                val currentPosition = walkman.getCurrentPosition()
                // Falls back to the ad break starting closest to the playhead
                adBreaks.adBreakAtOrNull(currentPosition)
                    ?: adBreaks.minByOrNull { abs(currentPosition - it.start) }
                    ?: emptyAdBreak
            }
            .filter { it != emptyAdBreak }
            .share()

        adBreakStartedObservable = adBreakBoundaryCrossedObservable
            .filter { !it.watched && !inGracePeriod }
            .share()

        setupAdProgress()

        adStartedObservable = metadataChangedObservable
            .doOnNext {
                if (currentAd != emptyAdInfo) {
                    adCompletedSubject.onNext(currentAd)
                }
            }
            .filter { it.assetId in assetIds && !inGracePeriod }
            .map {
                // The ad is found by both playhead and asset id, and then its break is looked up.
                val ad = adBreaks.findAd(walkman.getCurrentPosition(), it.assetId)
                ad to adBreaks.findAdBreak(ad)
            }
            .filter { (_, adBreak) -> !adBreak.watched }
            .map { (ad, adBreak) ->
                currentAd = AdInfo(
                    ad,
                    ad.positionInAdBreak(adBreaks),
                    adBreaks.indexOf(adBreak),
                    adBreak.countAds(),
                    createAdBreakId(
                        adBreaks.indexOf(adBreak),
                        adBreak.start,
                        adBreak.end,
                        adBreaks.size,
                        walkman.getContentId()
                    )
                )
                adPlaying = true
                currentAd
            }
            .share()

        // Each quartile fires at most once per started ad.
        firstQuartileObservable = quartileObservable(FIRST_QUARTILE_PERCENTAGE).share()
        midQuartileObservable = quartileObservable(MID_QUARTILE_PERCENTAGE).share()
        thirdQuartileObservable = quartileObservable(THIRD_QUARTILE_PERCENTAGE).share()

        val linearAdBreakCompletedObservable = adCompletedObservable
            .filter { it.adNumber == it.totalAds }
            .map { adBreaks.findAdBreak(it.ad) }
            .filter { it != emptyAdBreak && !it.watched }
            .doOnNext {
                it.watched = true
                adBreakUnlockedSubject.onNext(it)
            }
            .share()

        adBreakCompletedObservable = linearAdBreakCompletedObservable
            .doOnNext { currentAd = emptyAdInfo }
            .share()

        // This internal subscription drives the other completed-break side effects. It clears
        // adPlaying and, when adGracePeriod > 0, opens the grace window on the main thread.
        disposables.add(adBreakCompletedObservable
            .doOnNext { adPlaying = false }
            .filter { adGracePeriod > 0 }
            .map {
                inGracePeriod = true
                Log.d("ServerSideAdsManager", "Ad grace period started")
            }
            .delay(adGracePeriod.toLong(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnDispose { inGracePeriod = false }
            .subscribe {
                inGracePeriod = false
                // After the delay, the break under the playhead is marked watched. An unlock is
                // emitted only when that break is a real one.
                val adBreak = adBreaks.adBreakAt(walkman.getCurrentPosition())
                adBreak.watched = true
                if (adBreak !== emptyAdBreak) {
                    adBreakUnlockedSubject.onNext(adBreak)
                }
            })
    }

    private fun setupAdProgress() {
        // Polls every 200 ms on the main thread, but only while an ad is playing.
        val adPositionProgressObservable = Observable.interval(
            PROGRESS_POLLING_MS,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        )
            .filter { adPlaying && hasCurrentAd() }

        adBreakProgressChangedObservable = adPositionProgressObservable
            .flatMap {
                val adBreak = adBreaks.getOrNull(currentAd.adBreakIndex)
                val currentPosition = walkman.getCurrentPosition()
                // Emits the time left in the break, for example end 45000 at position 41000 gives
                // 4000. Once the playhead is past the end, nothing is emitted.
                if (hasCurrentAd() && adBreak != null && adBreak.end - currentPosition >= 0) {
                    Observable.just(adBreak to adBreak.end - currentPosition)
                } else {
                    Observable.empty<Pair<AdBreak, Int>>()
                }
            }
            .distinctUntilChanged()
            .share()

        adProgressObservable = adPositionProgressObservable
            .map {
                val currentPosition = walkman.getCurrentPosition()
                val adInfo = currentAd
                // Elapsed time in the current ad, for example an ad starting at 30000 with the
                // playhead at 33500 gives 3500.
                adInfo to currentPosition - adInfo.ad.startPosition
            }
            .distinctUntilChanged()
            .share()
    }

    private fun hasCurrentAd(): Boolean = currentAd != emptyAdInfo

    private fun observeBoundaryCrossings(): Observable<Int> {
        return adBreakBoundaryCrossedObservable
            .filter { it.watched || inGracePeriod }
            .flatMapSingle {
                if (walkman.getCurrentPosition() > it.end) {
                    Single.just(Unit)
                } else {
                    walkman.seek(it.end)
                }
            }
            .map {
                walkman.getCurrentPosition()
            }
    }

    private fun quartileObservable(percentage: Double): Observable<AdInfo> {
        return adStartedObservable
            .filter { !it.ad.excludeFromQuartiles }
            .flatMapSingle { adInfo ->
                Observable.interval((adInfo.ad.duration / 8L).coerceAtLeast(500L), TimeUnit.MILLISECONDS)
                    .map { walkman.getCurrentPosition() }
                    .filter { position ->
                        position >= adInfo.ad.startPosition + adInfo.ad.duration * percentage
                    }
                    .firstOrError()
                    .map { adInfo }
            }
    }

    companion object {
        /**
         * These sentinels stand for "none" and are compared against elsewhere. They are filtered
         * out rather than emitted.
         */
        val emptyAdBreak = AdBreak()
        val emptyAd = Ad()
        private val emptyAdInfo = AdInfo(emptyAd, -1, -1, -1, "")
        private const val PROGRESS_POLLING_MS = 200L
        private const val FIRST_QUARTILE_PERCENTAGE = 0.25
        private const val MID_QUARTILE_PERCENTAGE = 0.5
        private const val THIRD_QUARTILE_PERCENTAGE = 0.75
    }
}
