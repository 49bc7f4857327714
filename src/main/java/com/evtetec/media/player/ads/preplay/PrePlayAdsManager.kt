package com.evtetec.media.player.ads.preplay

import ads.Ad
import ads.AdAssetType
import ads.AdBreak
import ads.AdInfo
import ads.AdPlayer
import app.player2.MediaPlayer
import com.evtetec.media.walkman.Walkman
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import media.MetadataEvent
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Ads stitched into the stream ahead of time: the breaks are known from the session, and the
 * asset ids in the stream's metadata tell when an ad plays. Positions given to and from the
 * player are content time; the walkman plays stream time, breaks included.
 */
class PrePlayAdsManager(
    private val adBreaks: List<AdBreak>,
    private val walkman: Walkman,
    val adGracePeriod: Int
) : AdPlayer {

    private val disposables = CompositeDisposable()

    private val assetIds = adBreaks.asSequence()
        .flatMap { it.adGroups.orEmpty().asSequence() }
        .flatMap { it.ads.orEmpty().asSequence() }
        .mapNotNull { it.assetId() }
        .toHashSet()

    private var started = false
    private var inGracePeriod = false
    private var adPlaying = false
    private var currentAdInfo: AdInfo = emptyAdInfo

    private val adCompletedSubject = PublishSubject.create<AdInfo>()

    private val metadataChangedObservable: Observable<MetadataEvent.Data> = walkman.metadataObservable()
        .ofType(MetadataEvent.Data::class.java)
        .distinctUntilChanged { metadata -> metadata.contentId }
        .share()

    /**
     * Emits when the stream passes from content into an ad; consecutive ads of one break give one
     * crossing.
     */
    private val adBreakBoundaryCrossedObservable: Observable<AdBreak> = metadataChangedObservable
        .map { it.contentId in assetIds }
        .distinctUntilChanged()
        .filter { isAd -> isAd }
        .map {
            val position = position()
            adBreaks.findAdBreakAt(position) ?: adBreaks.findLastAdBreakBefore(position)
        }
        .filter { it != emptyAdBreak() }
        .share()

    override val adBreakStartedObservable: Observable<AdBreak> = adBreakBoundaryCrossedObservable
        .filter { !it.wasViewed && !inGracePeriod }
        .share()

    override val adCompletedObservable: Observable<AdInfo?> = adCompletedSubject.map<AdInfo?> { it }.share()

    override val adStartedObservable: Observable<AdInfo> = metadataChangedObservable
        .doOnNext {
            // An ad is complete once the next asset's metadata arrives.
            if (currentAdInfo != emptyAdInfo) {
                adCompletedSubject.onNext(currentAdInfo)
            }
        }
        .filter { it.contentId in assetIds && !inGracePeriod }
        .map {
            val ad = adBreaks.findClosestAd(position(), it.contentId)
            ad to adBreaks.findAdBreakForAd(ad)
        }
        .filter { (_, adBreak) -> !adBreak.wasViewed }
        .map { (ad, adBreak) ->
            currentAdInfo = AdInfo(
                ad,
                ad.getAdPosition(adBreaks),
                adBreaks.indexOf(adBreak),
                adBreak.countAds(),
                adBreak.adRollType ?: ""
            )
            // Cleared when the whole break completes, not between its ads.
            adPlaying = true
            currentAdInfo
        }
        .share()

    /**
     * A break completes with its last ad; it is marked viewed so it completes once.
     */
    override val adBreakCompletedObservable: Observable<AdBreak> = adCompletedSubject
        .filter { it.index == it.adBreakSize }
        .map { adBreaks.findAdBreakForAd(it.ad) }
        .filter { it != emptyAdBreak() && !it.wasViewed }
        .doOnNext {
            it.wasViewed = true
            currentAdInfo = emptyAdInfo
        }
        .share()

    private val progressTicks = Observable.interval(PROGRESS_POLLING_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .filter { adPlaying && currentAdInfo != emptyAdInfo }

    override val sourceType: AdAssetType = AdAssetType.Preplay

    override val isSkippable: Boolean = false

    override val isPlayingAd: Boolean
        get() = adPlaying

    override val currentAd: AdInfo?
        get() = if (adPlaying && currentAdInfo != emptyAdInfo) currentAdInfo else null

    override var isEnabled: Boolean = true

    /**
     * Milliseconds left in the current break.
     */
    override fun observeAdBreakProgress(): Observable<Pair<AdBreak, Int>> = progressTicks
        .flatMap {
            val adBreak = adBreaks.getOrNull(currentAdInfo.adBreakIndex)
            val position = position()
            if (adBreak != null && adBreak.stop - position >= 0) {
                Observable.just(adBreak to adBreak.stop - position)
            } else {
                Observable.empty()
            }
        }
        .distinctUntilChanged()

    /**
     * Milliseconds since the current ad's start.
     */
    override fun observeCurrentAdInfo(): Observable<Pair<AdInfo, Int>> = progressTicks
        .map { currentAdInfo to position() - currentAdInfo.ad.start }
        .distinctUntilChanged()

    override fun prepareAdPlayer(absolutePosition: Int, mediaPlayer: MediaPlayer): Single<MediaPlayer> {
        // Breaks before the start position count as watched.
        adBreaks.filter { it.stop <= absolutePosition }.forEach { it.wasViewed = true }
        return Single.just(mediaPlayer)
    }

    override fun start() {
        val position = position()
        if (!started) {
            started = true
            disposables.add(adBreakCompletedObservable.subscribe({ onAdBreakCompleted() }, { }))
            disposables.add(observeBoundaryCrossings().subscribe({ }, { }))
        }
        // A break before the playhead that was not watched is played first: seek just ahead of
        // it, wait for it to complete, then go back.
        val startingAdBreak = adBreaks.findLast { it.start < position }
        if (startingAdBreak != null && !startingAdBreak.wasViewed && !adPlaying && !inGracePeriod) {
            disposables.add(walkman.seekToSingle(startingAdBreak.start - 200)
                .flatMap { adBreakCompletedObservable.firstOrError() }
                .flatMap { walkman.seekToSingle(position) }
                .subscribe({ }, { }))
        }
    }

    override fun resume() {
        start()
    }

    override fun stop() {
        disposables.clear()
        started = false
    }

    override fun toAbsolutePosition(contentPosition: Int): Int {
        var absolutePosition = contentPosition
        for (adBreak in adBreaks) {
            // Each earlier break's length is added before comparing with the next start.
            if (absolutePosition <= adBreak.start) {
                return absolutePosition
            } else {
                absolutePosition += adBreak.stop - adBreak.start
            }
        }
        return absolutePosition
    }

    override fun convertAbsolutePositionToContentPosition(absolutePosition: Int, timeUnit: TimeUnit): Int {
        // Positions inside a break collapse to its start.
        var adjustedPosition = absolutePosition
        adBreaks.filter { absolutePosition >= it.start }.forEach { adBreak ->
            adjustedPosition -= if (absolutePosition >= adBreak.stop) {
                adBreak.stop - adBreak.start
            } else {
                absolutePosition - adBreak.start
            }
        }
        return timeUnit.convert(adjustedPosition.coerceAtLeast(0).toLong(), TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * One marker per break: its place in percent of the content, and whether it was watched.
     */
    override fun getAdBreakMarkers(contentDuration: Int): List<Pair<Int, Boolean>>? {
        if (contentDuration <= 0 || adBreaks.isEmpty()) return emptyList()
        return adBreaks.map {
            val contentPosition = convertAbsolutePositionToContentPosition(it.start)
            (contentPosition.toFloat() / contentDuration * 100).roundToInt() to it.wasViewed
        }
    }

    /**
     * After each break the grace period runs: breaks crossed meanwhile are skipped over.
     */
    private fun onAdBreakCompleted() {
        adPlaying = false
        if (adGracePeriod <= 0) return
        inGracePeriod = true
        disposables.add(Single.timer(adGracePeriod.toLong(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnDispose { inGracePeriod = false }
            .subscribe({
                inGracePeriod = false
                adBreaks.findAdBreakAt(position())?.wasViewed = true
            }, { }))
    }

    /**
     * Seeks past breaks that were watched or fall in the grace period.
     */
    private fun observeBoundaryCrossings(): Observable<Int> =
        adBreakBoundaryCrossedObservable
            .filter { it.wasViewed || inGracePeriod }
            .flatMapSingle {
                if (position() > it.stop) Single.just(Unit) else walkman.seekToSingle(it.stop).map { Unit }
            }
            .map { position() }

    private fun position(): Int = walkman.getPosition(TimeUnit.MILLISECONDS)

    private fun Ad.assetId(): String? = if (hasAssetInfo()) assetInfo?.uplynkId else id

    companion object {
        private val emptyAdBreak = AdBreak()
        private val emptyAd = Ad()

        /**
         * Stands for "no current ad"; compared by equality.
         */
        private val emptyAdInfo = AdInfo(emptyAd, -1, -1, -1, "")
        private const val PROGRESS_POLLING_MS = 200L

        fun emptyAdBreak(): AdBreak = emptyAdBreak

        fun emptyAd(): Ad = emptyAd
    }
}
