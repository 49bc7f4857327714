package com.evtetec.media.player.ads.dmm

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
 * Ads of a live stream marked in its manifest (dynamic manifest markers): each ad break marker
 * gives the break's range on the stream, and the playhead entering and leaving a range starts and
 * ends the break and its ad. Positions pass through unchanged.
 */
class DmmLiveAdsManager(private val walkman: Walkman) : AdPlayer {

    private val disposables = CompositeDisposable()

    private val adBreakStartedSubject = PublishSubject.create<AdBreak>()
    private val adBreakCompletedSubject = PublishSubject.create<AdBreak>()
    private val adStartedSubject = PublishSubject.create<AdInfo>()
    private val adCompletedSubject = PublishSubject.create<AdInfo?>()

    /**
     * The markers seen so far, by id.
     */
    private val markers = linkedMapOf<String, MetadataEvent.AdBreak>()

    private var currentAdBreak: AdBreak? = null
    private var currentAdInfo: AdInfo? = null

    override val adBreakStartedObservable: Observable<AdBreak> = adBreakStartedSubject.hide()
    override val adBreakCompletedObservable: Observable<AdBreak> = adBreakCompletedSubject.hide()
    override val adStartedObservable: Observable<AdInfo> = adStartedSubject.hide()
    override val adCompletedObservable: Observable<AdInfo?> = adCompletedSubject.hide()

    override val sourceType: AdAssetType = AdAssetType.DynamicManifestMarkers
    override val isSkippable: Boolean = false
    override var isEnabled: Boolean = true

    override val isPlayingAd: Boolean
        get() = currentAdBreak != null

    override val currentAd: AdInfo?
        get() = currentAdInfo

    override fun observeAdBreakProgress(): Observable<Pair<AdBreak, Int>> = ticks()
        .flatMap { position ->
            val adBreak = currentAdBreak
            if (adBreak == null) Observable.empty() else Observable.just(adBreak to (adBreak.stop - position).coerceAtLeast(0))
        }
        .distinctUntilChanged()

    override fun observeCurrentAdInfo(): Observable<Pair<AdInfo, Int>> = ticks()
        .flatMap { position ->
            val adInfo = currentAdInfo
            if (adInfo == null) Observable.empty() else Observable.just(adInfo to position - adInfo.ad.start)
        }
        .distinctUntilChanged()

    override fun prepareAdPlayer(absolutePosition: Int, mediaPlayer: MediaPlayer): Single<MediaPlayer> {
        disposables.add(walkman.metadataObservable()
            .ofType(MetadataEvent.AdBreak::class.java)
            .subscribe({ synchronized(markers) { markers[it.id] = it } }, { }))
        disposables.add(ticks().subscribe({ onPosition(it) }, { }))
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

    private fun onPosition(position: Int) {
        val marker = synchronized(markers) { markers.values.firstOrNull { position >= it.start && position < it.end } }
        val current = currentAdBreak
        if (current != null && current.id == marker?.id) return
        if (current != null) {
            currentAdInfo?.let { adCompletedSubject.onNext(it) }
            currentAdInfo = null
            currentAdBreak = null
            adBreakCompletedSubject.onNext(current)
        }
        if (marker == null || !isEnabled) return
        val adBreak = AdBreak(
            id = marker.id,
            index = marker.breakIndex ?: 0,
            start = marker.start.toInt(),
            stop = marker.end.toInt()
        )
        currentAdBreak = adBreak
        adBreakStartedSubject.onNext(adBreak)
        val ad = Ad(id = marker.breakIdentifier, start = adBreak.start, stop = adBreak.stop, duration = adBreak.stop - adBreak.start)
        val adInfo = AdInfo(ad, (marker.adIndex ?: 0) + 1, adBreak.index, marker.impressionCount ?: 1, "")
        currentAdInfo = adInfo
        adStartedSubject.onNext(adInfo)
    }

    private fun ticks(): Observable<Int> =
        Observable.interval(PROGRESS_POLLING_MS, TimeUnit.MILLISECONDS)
            .map { walkman.getPosition(TimeUnit.MILLISECONDS) }

    companion object {
        private const val PROGRESS_POLLING_MS = 200L
    }
}
