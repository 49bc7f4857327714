package com.torsarex.app

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.torsarex.application.ProgramTest
import com.evtetec.torsarex.application.ProgramTestRunner
import com.evtetec.torsarex.application.StartTest
import com.garlavo.android.chromecast.NLCast
import com.garlavo.android.chromecast.ui.activity.NLCastVideoControllerActivity
import com.garlavo.android.chromecast.utils.CastUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.torsarex.R
import com.torsarex.ui.screen.video.screen.VideoScreen
import flow.Flow
import io.reactivex.plugins.RxJavaPlugins
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The older version joined to its host, from its start (LegacyStartTest's): the cast manager as far as Play services
 * on this machine let it go, Home's tabs, and a start without an uncaught error.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LegacyHostTest : ProgramTest() {
    @Before fun newProcess() = LegacyStartTest().newProcess()

    /**
     * TorsaRexApp initialises the cast manager; Play services' check runs (the manifest names their version) and finds
     * them unusable here (no Play Store, no Play services), as on a device without them: RootActivity shows their
     * dialog, and the video screen's cast toolbar, the activity's action bar, gets no cast button (the manager removes
     * it while cast is unavailable).
     */
    @Test
    fun castStopsAtPlayServicesMissingOnThisMachine() {
        val root = LegacyStartTest.open()
        val manager = NLCast.getManager()
        assertEquals(NLCastVideoControllerActivity::class.java, manager.castConfiguration.videoControllerActivity)
        val playServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(root.get())
        assertTrue(playServices != ConnectionResult.SUCCESS && !manager.isAvailable)
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(CastUtil.getMessage(root.get(), playServices), shadowOf(dialog).message)

        root.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.torsarex.example/open?clip=lv1")))
        StartTest.settleUntil { Flow.get(root.get()).history.top<Any>() is VideoScreen }
        val toolbar = root.get().findViewById<Toolbar>(R.id.cast_toolbar)
        assertTrue(root.get().supportActionBar != null && toolbar.menu != null)
        assertNull(toolbar.menu.findItem(R.id.media_route_menu_item))
    }

    /** Home's tabs show at the top, above the pager of their screens (the pager filled the screen and hid them). */
    @Test
    fun homeShowsItsTabsAboveItsPager() {
        val root = LegacyStartTest.open().get()
        val tabs = root.findViewById<View>(R.id.tabs)
        val shown = Rect()
        assertTrue(tabs.getGlobalVisibleRect(shown) && tabs.height > 0 && shown.height() == tabs.height)
        assertTrue(root.findViewById<View>(R.id.pager).top >= root.findViewById<View>(R.id.appbar).bottom)
    }

    /**
     * The network refresh at the start reaches the feeds once their adapters are set (it threw on the main thread before)
     * and replaces a load still running (whose cards came twice).
     */
    @Test
    fun theStartRunsWithoutAnUncaughtErrorAndShowsItsFeedOnce() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val feed = LegacyStartTest.open().get().findViewById<RecyclerView>(R.id.content_recyclerview)
            StartTest.settleUntil { (feed.adapter?.itemCount ?: 0) > 0 }
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
            assertEquals(3, feed.adapter!!.itemCount) // legacy/feed.json's three cards
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
