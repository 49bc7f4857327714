package com.torsarex.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evtetec.torsarex.application.ProgramTest
import com.evtetec.torsarex.application.ProgramTestRunner
import com.evtetec.torsarex.application.StartTest
import com.evtetec.torsarex.application.TorsaRexApplication
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torsarex.app.LegacyStartTest
import com.torsarex.app.TorsaRexApp
import com.torsarex.ui.screen.article.screen.ArticleScreen
import flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A push reaches the service that takes Firebase's messaging event in the app's package, as Firebase hands it on:
 * the older version's, under the Application that serves it (TorsaRexApp), and none under the program's.
 */
@RunWith(ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushTest : ProgramTest() {
    @Before fun newProcess() = LegacyStartTest().newProcess()

    private fun pushService(): String? = ApplicationProvider.getApplicationContext<android.app.Application>().let {
        it.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(it.packageName), 0)?.serviceInfo?.name
    }

    @Test
    @Config(application = TorsaRexApp::class)
    fun underTheOlderVersionAPushShowsItsNotificationAndATapOnItOpensItsScreen() {
        val root = LegacyStartTest.open()
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(pushService()!!) as Class<FirebaseMessagingService>).create().get()
        service.onMessageReceived(RemoteMessage.Builder("push@fcm.example")
            .setData(mapOf("message" to "The listeners are back", "action" to "read", "source" to "article", "id" to "la1")).build())
        val notifications = shadowOf(root.get().getSystemService(NotificationManager::class.java))
        val notification = notifications.allNotifications.single()
        assertEquals("The listeners are back", notification.extras.getString(Notification.EXTRA_TITLE))
        // The tap: the notification's intent reaches the running RootActivity (singleTask).
        notification.contentIntent.send()
        root.newIntent(shadowOf(root.get().application).nextStartedActivity)
        StartTest.settleUntil { "The listeners have come back every spring for twenty years." in StartTest.texts(root.get().window.decorView) }
        assertTrue(Flow.get(root.get()).history.top<Any>() is ArticleScreen)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    @Config(application = TorsaRexApplication::class)
    fun underTheProgramNoServiceTakesAPush() {
        StartTest.open(null)
        assertNull(pushService())
    }
}
