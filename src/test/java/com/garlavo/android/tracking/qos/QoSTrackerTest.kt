package com.garlavo.android.tracking.qos

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.garlavo.android.tracking.core.NLTracking
import com.garlavo.android.tracking.core.param.NLTrackingBasicParams
import com.garlavo.android.tracking.core.param.event.NLTrackingPageParams
import com.garlavo.android.tracking.core.tracker.JSDispatcher
import com.garlavo.android.tracking.core.tracker.JSRequest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The QoS tracker: what it sends of a page and of the user id. */
@RunWith(RobolectricTestRunner::class)
class QoSTrackerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aPageStoppedAfterTheAppReturnsCountsItsTimeSinceTheReturn() {
        NLTracking.init(app)
        val sent = mutableListOf<Map<String, Any>>()
        val tracker = NLQoSTracker.Builder(app).build()
        tracker.attachJSDispatcher(object : JSDispatcher(app) {
            override fun addRequest(request: JSRequest) { sent += request.params }
        })

        tracker.trackPage(NLTrackingPageParams("news", "START", "front"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        tracker.onApplicationInBackground()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100))
        tracker.onApplicationInForeground()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        tracker.trackPage(NLTrackingPageParams("news", "STOP", "front"))

        assertEquals(5L, sent.last()["_pageViewDuration"])
    }

    @Test
    fun anEmptyUserIdIsLeftOut() {
        val params = NLTrackingBasicParams().put("userId", "")

        QoSUtil.initTrackingParameters(app, params)

        assertNull(params.get("userId"))
    }
}
