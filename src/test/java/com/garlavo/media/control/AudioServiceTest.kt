package com.garlavo.media.control

import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.evtetec.torsarex.application.ProgramTest
import com.evtetec.torsarex.application.StartTest
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * AudioService through its own API, as the README's example uses it: the service started as the global player, a
 * file the content server stand-in serves played through it, a missing one, and the statuses an AudioReceiver hears.
 */
@RunWith(RobolectricTestRunner::class)
class AudioServiceTest : ProgramTest() {
    @Test
    fun theGlobalPlayerPlaysAServedFileAndAMissingOneGivesAnError() {
        // The host's part: the system creates a service that is bound (Robolectric otherwise only records the bind),
        // and the device's decoder opens a WAV the stand-in serves (its length in its header); a source it can't fetch
        // fails to open with an IOException, as MediaPlayer's setDataSource does.
        System.setProperty("robolectric.bindRealServices", "true")
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val url = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
            val header = ByteBuffer.wrap(URL(url).readBytes()).order(ByteOrder.LITTLE_ENDIAN)
            ShadowMediaPlayer.MediaInfo((1000L * header.getInt(40) / header.getInt(28)).toInt(), 0)
        }
        val context: Context = ApplicationProvider.getApplicationContext()

        // The README's example.
        val statuses = mutableListOf<String>()
        AudioService.setAudioReceiverEnabled(true)
        ContextCompat.registerReceiver(context, object : AudioService.AudioReceiver() {
            override fun onPrepared() { statuses += "prepared" }
            override fun onCompleted() { statuses += "completed" }
            override fun onError(error: MediaError?) { statuses += "error" }
            override fun onBuffer(buffering: Boolean) {}
        }, IntentFilter(AudioService.AudioReceiver.ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        AudioService.startService(context, true)
        shadowOf(Looper.getMainLooper()).idle() // the service connects on the main thread, which getGlobalPlayer() doesn't wait on
        AudioService.getGlobalPlayer().openMedia(MediaRequest("http://127.0.0.1:8931/legacy/audio/tide.wav"))
        StartTest.settleUntil { "completed" in statuses }
        AudioService.getGlobalPlayer().openMedia(MediaRequest("http://127.0.0.1:8931/legacy/audio/none.wav"))
        StartTest.settleUntil { "error" in statuses }
        AudioService.stopService(context)

        assertEquals(listOf("prepared", "completed", "error"), statuses)
    }

    @Test
    fun stoppingTheServiceBeforeItConnectsLeavesTheGlobalPlayerAvailable() {
        System.setProperty("robolectric.bindRealServices", "true")
        val context: Context = ApplicationProvider.getApplicationContext()
        AudioService.startService(context, true)
        AudioService.stopService(context) // before the connection comes on the main thread

        val asking = thread(isDaemon = true) { AudioService.getGlobalPlayer() }
        asking.join(5000)
        assertFalse("getGlobalPlayer() still waits for the stopped service", asking.isAlive)
    }

    @Test
    fun theGlobalPlayerAskedOnTheMainThreadRightAfterTheStartDoesNotWaitThere() {
        System.setProperty("robolectric.bindRealServices", "true")
        val context: Context = ApplicationProvider.getApplicationContext()
        val main = Thread.currentThread()
        var stuck = false
        val watch = thread(isDaemon = true) { try { Thread.sleep(5000); stuck = true; main.interrupt() } catch (e: InterruptedException) {} }
        AudioService.startService(context, true)
        AudioService.getGlobalPlayer() // the connection it would wait for comes on this same thread
        watch.interrupt()
        watch.join()
        AudioService.stopService(context)
        assertFalse("getGlobalPlayer() blocked the main thread", stuck)
    }
}
