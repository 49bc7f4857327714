package com.evtetec.media.controls.shared

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import ads.AdBreak
import ads.AdPlayer
import app.player2.MediaPlayer
import com.evtetec.dtci.media.player.model.ControlConfiguration
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.media.controls.shared.video.VideoSeekBarControl
import com.evtetec.torsarex.R
import databinding.BottomBarBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.events2.PlayerAction
import stream.StreamInfo
import java.lang.reflect.Proxy

/** The shared player controls: what they report and show as the player and its ads go on. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {

    /** A player (or ad player) that answers each call by its method name. */
    private inline fun <reified T> standIn(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun anAdBreakReportsAnAdPlayingWhenItStartsAndNoneWhenItCompletes() {
        val started = PublishSubject.create<AdBreak>()
        val completed = PublishSubject.create<AdBreak>()
        val ads = standIn<AdPlayer> {
            when (it) {
                "getAdBreakStartedObservable" -> started
                "getAdBreakCompletedObservable" -> completed
                else -> Observable.never<Any>()
            }
        }
        val control = AdMarkerControl(View(context), null, null)
        val actions = control.observeControlEvents().test()
        control.bind(standIn<MediaPlayer> { ads })
        started.onNext(AdBreak())
        shadowOf(Looper.getMainLooper()).idle()
        completed.onNext(AdBreak())
        shadowOf(Looper.getMainLooper()).idle()
        actions.assertValues(PlayerAction.AdPlayback(adPlaying = true), PlayerAction.AdPlayback(adPlaying = false))
    }

    @Test
    fun theMuteIconShowsTheMutedStateAfterAVolumeChange() {
        val volume = PublishSubject.create<Pair<Float, Float>>()
        val icon = ImageView(context)
        MuteControl(icon, muted = false).bind(standIn<MediaPlayer> { if (it == "observePlaybackRange") volume else false })
        volume.onNext(0f to 0f)
        assertTrue(icon.isActivated)
    }

    @Test
    fun startingASeekPreparesThePlayerAtItsCurrentPosition() {
        val prepared = mutableListOf<Any?>()
        val player = Proxy.newProxyInstance(MediaPlayer::class.java.classLoader, arrayOf(MediaPlayer::class.java)) { _, method, args ->
            when (method.name) {
                "prepareAt" -> { prepared.add(args[0]); null }
                "getCurrentPosition" -> 30000
                "getDuration" -> 60000
                "isPlaying" -> true
                "getStreamInfo" -> StreamInfo(VideoPlayerStreamType.ON_DEMAND, ControlConfiguration.ALL)
                "getMediaSession" -> null
                else -> Observable.never<Any>()
            }
        } as MediaPlayer
        val bar = BottomBarBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme_NoActionBar)))
        val control = bar.run { VideoSeekBarControl(seekBar, currentTime, remainingTime, liveIndicator, liveText) }
        control.bind(player)
        control.onStartTrackingTouch(bar.seekBar)
        assertEquals(listOf(30000), prepared)
    }
}
