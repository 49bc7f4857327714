package com.evtetec.torsarex.application

import android.view.View
import com.evtetec.video.fullscreen.FullscreenVideoPlayerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The video link opens the fullscreen player, whose fragment fetches the video's document from the stand-in and
 * shows its title over the player's controls. Playback asks a host written in the code (not the stand-in), so it
 * fails and the player shows its error; a video the stand-in lacks shows the error without a title.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoTest : ProgramTest() {
    private val playbackError = "Video unavailable This video cannot be played right now."

    private fun shown(screen: android.app.Activity, id: Int) = screen.findViewById<View>(id).isShown

    @Test
    fun aVideoLinkShowsTheVideosTitleOverThePlayersControls() {
        val screen = StartTest.open("torsarex://video/v1")
        assertTrue(screen is FullscreenVideoPlayerActivity)
        val texts = StartTest.texts(screen.window.decorView)
        assertTrue(texts.toString(), "Swifts at dusk" in texts)
        assertTrue(shown(screen, com.evtetec.torsarex.R.id.play_pause_button) && shown(screen, com.evtetec.torsarex.R.id.seek_bar))
    }

    @Test
    fun aMissingVideoShowsThePlayersErrorWithoutATitle() {
        val texts = StartTest.withoutContent(server, "v1/video/id/v1.json") {
            val root = StartTest.open("torsarex://video/v1").window.decorView
            StartTest.settleUntil { playbackError in StartTest.texts(root) }
            StartTest.texts(root)
        }
        assertTrue(texts.toString(), playbackError in texts && "Swifts at dusk" !in texts)
    }
}
