package com.evtetec.torsarex.article

import android.app.Activity
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsControllerCompat
import com.evtetec.helper.activity.ActivityHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullScreenChromeClientTest {
    @Test
    @Suppress("DEPRECATION")
    fun aPagesFullscreenVideoHidesTheSystemBarsAndClosingItShowsThemAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val client = FullScreenChromeClient(ActivityHelper(activity))
        val bars = WindowInsetsControllerCompat(activity.window, activity.window.decorView)

        client.onShowCustomView(FrameLayout(activity), WebChromeClient.CustomViewCallback {})
        assertEquals(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.systemBarsBehavior)
        client.onHideCustomView()
        assertEquals(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH, bars.systemBarsBehavior)
    }
}
