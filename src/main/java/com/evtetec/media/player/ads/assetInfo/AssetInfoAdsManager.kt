package com.evtetec.media.player.ads.assetInfo

import ads.Ad
import ads.AdAssetType
import ads.AdBreak
import ads.AdInfo
import ads.AdPlayer
import app.player2.MediaPlayer
import com.evtetec.media.walkman.Walkman
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import media.MetadataEvent
import java.util.concurrent.TimeUnit

/**
 * Ads of a live stream told by the asset info that comes with each asset's metadata: an asset
 * marked as an ad starts an ad (and a break, when none runs), and the first asset that is not an
 * ad ends the break. Nothing is known ahead, so positions pass through unchanged.
 */
class AssetInfoAdsManager(private val walkman: Walkman) : AdPlayer {

    private val disposables = CompositeDisposable()

    private val adBreakStartedSubject = PublishSubject.create<AdBreak>()
    private val adBreakCompletedSubject = PublishSubject.create<AdBreak>()
    private val adStartedSubject = PublishSubject.create<AdInfo>()
    private val adCompletedSubject = PublishSubject.create<AdInfo?>()

    private var currentAdBreak: AdBreak? = null
    private var currentAdInfo: AdInfo? = null
    private var adBreakIndex = -1

    override val adBreakStartedObservable: Observable<AdBreak> = adBreakStartedSubject.hide()
    override val adBreakCompletedObservable: Observable<AdBreak> = adBreakCompletedSubject.hide()
    override val adStartedObservable: Observable<AdInfo> = adStartedSubject.hide()
    override val adCompletedObservable: Observable<AdInfo?> = adCompletedSubject.hide()

    override val sourceType: AdAssetType = AdAssetType.AssetInfo
    override val isSkippable: Boolean = false
    override var isEnabled: Boolean = true

    override val isPlayingAd: Boolean
        get() = currentAdBreak != null

    override val currentAd: AdInfo?
        get() = currentAdInfo

    /**
     * Milliseconds left in the current ad, for the break it belongs to.
     */
    override fun observeAdBreakProgress(): Observable<Pair<AdBreak, Int>> = progress()
        .map { (adInfo, elapsed) -> (currentAdBreak ?: AdBreak()) to (adInfo.ad.duration - elapsed).coerceAtLeast(0) }
        .distinctUntilChanged()

    override fun observeCurrentAdInfo(): Observable<Pair<AdInfo, Int>> = progress()

    override fun prepareAdPlayer(absolutePosition: Int, mediaPlayer: MediaPlayer): Single<MediaPlayer> {
        disposables.add(walkman.metadataObservable()
            .retry()
            .ofType(MetadataEvent.Data::class.java)
            .filter { it.assetInfo != null }
            .distinctUntilChanged { metadata -> metadata.contentId }
            .subscribe({ onAsset(it) }, { }))
        return Single.just(mediaPlayer)
    }

    override fun resume() {
    }

    override fun stop() {
        disposables.clear()
    }

    override fun toAbsolutePosition(contentPosition: Int): Int = contentPosition

    override fun convertAbsolutePositionToContentPosition(absolutePosition: Int, timeUnit: TimeUnit): Int =
        timeUnit.convert(absolutePosition.toLong(), TimeUnit.MILLISECONDS).toInt()

    override fun getAdBreakMarkers(contentDuration: Int): List<Pair<Int, Boolean>>? = null

    private fun onAsset(metadata: MetadataEvent.Data) {
        val assetInfo = metadata.assetInfo ?: return
        val position = walkman.getPosition(TimeUnit.MILLISECONDS)
        currentAdInfo?.let { adCompletedSubject.onNext(it) }
        currentAdInfo = null
        if (!isEnabled || !assetInfo.isAd) {
            currentAdBreak?.let { adBreakCompletedSubject.onNext(it) }
            currentAdBreak = null
            return
        }
        val adBreak = currentAdBreak ?: AdBreak(id = metadata.contentId, index = ++adBreakIndex, start = position)
            .also {
                currentAdBreak = it
                adBreakStartedSubject.onNext(it)
            }
        val duration = (assetInfo.duration * 1000).toInt()
        val ad = Ad(id = assetInfo.assetId ?: metadata.contentId, start = position, stop = position + duration, duration = duration)
        val adInfo = AdInfo(ad, adBreak.index + 1, adBreak.index, 0, "")
        currentAdInfo = adInfo
        adStartedSubject.onNext(adInfo)
    }

    private fun progress(): Observable<Pair<AdInfo, Int>> =
        Observable.interval(PROGRESS_POLLING_MS, TimeUnit.MILLISECONDS)
            .flatMap {
                val adInfo = currentAdInfo
                if (adInfo == null) {
                    Observable.empty()
                } else {
                    Observable.just(adInfo to walkman.getPosition(TimeUnit.MILLISECONDS) - adInfo.ad.start)
                }
            }

    companion object {
        private const val PROGRESS_POLLING_MS = 200L
    }
}
