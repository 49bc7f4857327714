/*
 * Contract for an ad player that works with a MediaPlayer: it is prepared at a position, reports
 * break and ad lifecycle through Rx streams, and converts between absolute and content positions.
 * Several members have empty or never-emitting defaults, so implementers override only what they
 * support.
 */
package ads

import android.view.View
import android.view.ViewGroup
import app.player2.MediaPlayer
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

interface AdPlayer {
    /**
     * The default stream never emits and never completes, so subscribers see no errors.
     */
    fun observeErrors(): Observable<Exception> = Observable.never()
    val adBreakStartedObservable: Observable<AdBreak>
    val adBreakCompletedObservable: Observable<AdBreak>
    fun observeAdBreakProgress(): Observable<Pair<AdBreak, Int>>
    val adStartedObservable: Observable<AdInfo>
    val adCompletedObservable: Observable<AdInfo?>
    fun observeCurrentAdInfo(): Observable<Pair<AdInfo, Int>>
    /**
     * Preparation is asynchronous and yields a MediaPlayer for the given absolute position.
     */
    fun prepareAdPlayer(absolutePosition: Int, mediaPlayer: MediaPlayer): Single<MediaPlayer>
    val sourceType: AdAssetType
    fun stop() {}
    fun resume()
    val isSkippable: Boolean
    fun seekTo(position: Int) {}
    fun addObstructionViews(viewGroup: ViewGroup?, vararg friendlyObstructionViews: View?) {}

    // Emits nothing unless an implementation provides progress updates.
    fun observeProgress(): Observable<Unit> = Observable.never()
    fun start() {}
    fun toAbsolutePosition(contentPosition: Int): Int
    val isPlayingAd: Boolean
    /**
     * The result may be null rather than empty.
     */
    fun getAdBreakMarkers(contentDuration: Int): List<Pair<Int, Boolean>>?
    val currentAd: AdInfo?
    var isEnabled: Boolean
    /**
     * Unless a timeUnit is passed, it defaults to milliseconds.
     */
    fun convertAbsolutePositionToContentPosition(
        absolutePosition: Int,
        timeUnit: TimeUnit = TimeUnit.MILLISECONDS
    ): Int
}
