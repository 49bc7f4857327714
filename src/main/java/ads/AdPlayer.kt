package ads

import android.view.View
import android.view.ViewGroup
import app.player2.MediaPlayer
import hs.p_2
import hs.w_2
import progress.ProgressUpdate
import java.util.concurrent.TimeUnit

interface AdPlayer {
    fun observeErrors(): p_2<Exception>
    fun observeAdBreakStart(): p_2<AdBreak>
    fun observeAdBreakEnd(): p_2<AdBreak>
    fun observeAdBreakProgress(): p_2<Pair<AdBreak, Int>>
    fun observeAdStart(): p_2<AdInfo>
    fun observeAdCompletion(): p_2<AdInfo>
    fun observeCurrentAdInfo(): p_2<Pair<AdInfo, Int?>>
    fun prepareAdPlayer(absolutePosition: Int, mediaPlayer: MediaPlayer): w_2<MediaPlayer>
    fun getSourceType(): AdAssetType
    /**
     * stop, seekTo and addObstructionViews do nothing unless an implementation overrides them.
     */
    fun stop() {}
    fun resume()
    fun isActive(): Boolean
    fun seekTo(position: Int) {}
    fun addObstructionViews(viewGroup: ViewGroup?, vararg friendlyObstructionViews: View?) {}

    // Emits nothing unless an implementation provides progress updates.
    fun observeProgress(): p_2<ProgressUpdate> = p_2.U0()
    fun start()
    fun toAbsolutePosition(contentPosition: Int): Int
    fun isPlaying(): Boolean
    /**
     * Returns one pair per marker; implementations decide what each Boolean flag means.
     */
    fun getAdBreakMarkers(contentDuration: Int): List<Pair<Int, Boolean>>
    fun getCurrentAd(): AdInfo?
    fun setEnabled(enabled: Boolean)
    /**
     * The default unit is milliseconds; callers that pass other units get the content position
     * back as an Int.
     */
    fun convertAbsolutePositionToContentPosition(
        absolutePosition: Int,
        timeUnit: TimeUnit = TimeUnit.MILLISECONDS
    ): Int
}
