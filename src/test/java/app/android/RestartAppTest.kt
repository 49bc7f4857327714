package app.android

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evtetec.mvi.view.helper.app.RestartHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestartAppTest {
    @Test
    fun restartHandsTheLauncherIntentToTheHelperInAFreshTask() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        application.restartApp()

        val started = shadowOf(application).nextStartedActivity
        assertEquals(RestartHelper::class.java.name, started.component!!.className)
        val fresh = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(fresh, started.flags and fresh)
        val relaunch = started.getParcelableExtra<Intent>("extra_restart_intent")!!
        assertEquals("com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity", relaunch.component!!.className)
        assertEquals(fresh, relaunch.flags and fresh)
    }
}
