package com.evtetec.media.player.tracks

import androidx.test.core.app.ApplicationProvider
import com.evtetec.media.walkman.Walkman
import io.reactivex.Observable
import media.TrackDisplayName
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The track manager over a player that has audio tracks but has not selected one of them. */
@RunWith(RobolectricTestRunner::class)
class DefaultTrackManagerTest {

    @Test
    fun noSelectedAudioTrackGivesNoTrack() {
        val walkman = Proxy.newProxyInstance(Walkman::class.java.classLoader, arrayOf(Walkman::class.java)) { _, method, _ ->
            when (method.name) {
                "getSelectedAudioTrackIndex" -> -1
                "getAudioTracks" -> listOf(TrackDisplayName.AudioTrack(language = "en"))
                else -> Observable.never<Any>()
            }
        } as Walkman
        val manager = DefaultTrackManager(ApplicationProvider.getApplicationContext(), walkman, null)
        assertNull(manager.getSelectedAudioTrack())
    }
}
