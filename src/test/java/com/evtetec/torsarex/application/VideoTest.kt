package com.evtetec.torsarex.application

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.evtetec.torsarex.R
import com.evtetec.video.fullscreen.FullscreenVideoPlayerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The video link opens the fullscreen player, whose fragment fetches the video's document and its playback document
 * from the stand-in, and plays the media file that one names (the stand-in's own); without its playback document the
 * player shows its error. An article's video item embeds the same player, and its audio item the audio player, each
 * playing the stand-in's file. The players show they play as a device does: their play/pause control is activated
 * while the player reports it plays (under Robolectric no codec decodes the file: the player reads it, reaches its
 * ready state and its clock runs, with no renderer enabled).
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoTest : ProgramTest() {
    private val playbackError = "Video unavailable This video cannot be played right now."

    /** Waits until the play/pause control [id] in [root] is there and activated (its player plays). */
    private fun playing(root: View, id: Int): Boolean {
        StartTest.settleUntil { root.findViewById<View>(id)?.isActivated == true }
        return root.findViewById<View>(id)?.isActivated == true
    }

    @Test
    fun aVideoLinkPlaysTheStandInsFile() {
        val screen = StartTest.open("torsarex://video/v1")
        assertTrue(screen is FullscreenVideoPlayerActivity)
        val root = screen.window.decorView
        assertTrue(StartTest.tree(root).toString(), playing(root, R.id.play_pause_button))
        val texts = StartTest.texts(root)
        assertTrue(texts.toString(), "Swifts at dusk" in texts && playbackError !in texts)
    }

    @Test
    fun aVideoWithoutItsPlaybackDocumentShowsThePlayersErrorUnderItsTitle() {
        val texts = StartTest.withoutContent(server, "v1/playback/video/id/v1.json") {
            val root = StartTest.open("torsarex://video/v1").window.decorView
            StartTest.settleUntil { playbackError in StartTest.texts(root) }
            StartTest.texts(root)
        }
        assertTrue(texts.toString(), playbackError in texts && "Swifts at dusk" in texts)
    }

    @Test
    fun anArticlesVideoItemPlaysInTheArticle() {
        val root = StartTest.open("torsarex://article/a5").window.decorView
        assertTrue(StartTest.tree(root).toString(), playing(root, R.id.play_pause_button))
        assertTrue("Swifts at dusk" in StartTest.texts(root))
    }

    @Test
    fun anArticlesAudioItemShowsItsTitleAndPlaysOnATap() {
        val screen = StartTest.open("torsarex://article/a5")
        val list = screen.findViewById<RecyclerView>(R.id.article_content)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val root = screen.window.decorView
        StartTest.settleUntil { root.findViewById<View>(R.id.player_backplate) != null }
        assertTrue(StartTest.texts(root).toString(), "The tide clock's chime" in StartTest.texts(root))
        root.findViewById<View>(R.id.player_backplate).performClick()
        assertTrue(StartTest.tree(root).toString(), playing(root, R.id.player_play_pause))
    }

    @Test
    fun leavingTheVideoScreenPutsItInPictureInPicture() {
        val screen = StartTest.open("torsarex://video/v1")
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(screen)
        assertTrue(screen.isInPictureInPictureMode)
    }
}
