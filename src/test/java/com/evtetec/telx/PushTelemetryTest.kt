package com.evtetec.telx

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.torsarex.application.ProgramTestRunner
import com.evtetec.torsarex.application.TorsaRexApplication
import com.mparticle.BaseEvent
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.messaging.MPMessagingAPI
import events.BootstrapStarted
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push opened on the device (the broadcast the push SDK sends) reaches the program's telemetry: the push
 * receiver's event goes through Telx to its mParticle receiver, which logs a launch interaction with the SDK.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
class PushTelemetryTest {

    /** The mParticle SDK's singleton as the telemetry reaches it; it keeps what is logged. */
    private class RecordingMParticle(private val context: Context) : MParticle() {
        val logged = CopyOnWriteArrayList<BaseEvent>()
        override fun logEvent(event: BaseEvent) { logged += event }
        override fun Messaging() = object : MPMessagingAPI(context) { override fun enablePushNotifications(senderId: String) = Unit }
        override fun disableUncaughtExceptionLogging() = Unit
    }

    @After fun releaseTheSdk() = MParticle.setInstance(null)

    private val app = ApplicationProvider.getApplicationContext<TorsaRexApplication>()
    private val sdk = RecordingMParticle(app).also { MParticle.setInstance(it) }

    private fun openAPush() = app.sendBroadcast(Intent("${app.packageName}.intent.APPBOY_NOTIFICATION_OPENED")
        .setPackage(app.packageName).putExtra("cid", "campaign-7").putExtra("nid", 42).putExtra("t", "A new issue"))

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(200) }

    @Test
    fun anOpenedPushIsLoggedOnceAsAPushLaunch() {
        openAPush()
        settle()

        val event = sdk.logged.single() as MPEvent
        assertEquals("launch interaction", event.eventName)
        val pushAttributes = listOf("event_detail", "mktg_campaign_id", "notification_id", "notification_title")
        assertEquals(listOf("push", "campaign-7", "42", "A new issue"), pushAttributes.map { event.customAttributes!![it] })
    }

    /** The boot without a link reports a direct launch, except the one a push open has just started. */
    @Test
    fun theLaunchAPushStartsIsNotLoggedAgainAsDirect() {
        openAPush()
        settle()
        repeat(2) { app.courier.send(BootstrapStarted) }
        settle()

        assertEquals(listOf("direct", "push"), sdk.logged.map { it.customAttributes!!.getValue("event_detail") }.sorted())
    }
}
