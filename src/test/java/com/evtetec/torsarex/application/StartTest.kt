package com.evtetec.torsarex.application

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.evtetec.activity.home.HomeActivity
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import com.evtetec.cuento.entity.magazine.details.AlmeTroEntityActivity
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomnavigation.BottomNavigationView
import contentserver.ContentServer
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The program's start, as a user opens it: the content server stand-in, the Application, BootstrapActivity
 * (with a link when given), and each activity it goes on to. `start` is the README's start command.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : ProgramTest() {
    companion object {
        /** Opens the program (with [link], if any, given to [first]) and follows the activities it starts; returns the last one. */
        fun open(link: String?, first: Class<out Activity> = BootstrapActivity::class.java): Activity {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            // The active network reaches the internet, as a device's does.
            val connectivity = context.getSystemService(ConnectivityManager::class.java)
            connectivity.activeNetwork?.let { network ->
                shadowOf(connectivity).setNetworkCapabilities(network,
                    shadowOf(connectivity.getNetworkCapabilities(network)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            }
            // The device has the picture-in-picture feature, as phones that offer it do.
            shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
            // Animations off, as a device's developer options turn them off (Compose's infinite transitions then rest).
            Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            var intent = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                else Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.setClass(context, first)
            var activity: Activity = Robolectric.buildActivity(first, intent).setup().get()
            repeat(100) {
                settle(activity)
                val next = shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity
                if (next != null) {
                    // Past the boot screen, frames come only as the clock moves, as a device's do (the issue page's
                    // animations would keep the looper busy for ever); the boot screen's splash (an animated vector)
                    // starts under Robolectric only with frames that come at once, as they do again once open returns.
                    ShadowChoreographer.setPaused(true)
                    intent = next
                    @Suppress("UNCHECKED_CAST")
                    val type = Class.forName(next.component!!.className) as Class<Activity>
                    activity = Robolectric.buildActivity(type, next).setup().get()
                }
            }
            ShadowChoreographer.setPaused(false)
            return activity
        }

        /** The PhotoViews in [view]'s tree (the gallery's and the reader's pages). */
        fun photoViews(view: View): List<PhotoView> = when (view) {
            is PhotoView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { photoViews(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Lets the main thread run until [done] or 10 s have passed. */
        fun settleUntil(done: () -> Boolean) {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (done()) return
                Thread.sleep(100)
            }
        }

        /** Runs [block] while [server]'s place is taken by one serving the stand-in's content without [path] (its request then fails, 404). */
        fun <T> withoutContent(server: ContentServer, path: String, block: () -> T): T {
            val content = File("target/content-without-" + File(path).nameWithoutExtension)
                .also { File("stubs/contentserver/content").copyRecursively(it, overwrite = true) }
            File(content, path).delete()
            server.stop()
            val failing = ContentServer(8931, content.toPath()).apply { start() }
            try {
                return block()
            } finally {
                failing.stop()
                server.start()
            }
        }

        /** Lets 100 ms pass on the main thread and draws a frame, as a device does (animations start on a draw). */
        private fun settle(activity: Activity) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            draw(activity.window.decorView)
        }

        fun draw(view: View) = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }

        /** The texts on screen: the views' and the Compose nodes'. */
        fun texts(view: View): List<String> {
            if (view.visibility != View.VISIBLE) return emptyList()
            val own = when (view) {
                is RootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode)
                is TextView -> listOf(view.text.toString())
                else -> emptyList()
            }
            return own + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())
        }

        private fun semanticsTexts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { semanticsTexts(it) }

        fun tree(view: View, depth: Int = 0, out: StringBuilder = StringBuilder()): StringBuilder {
            if (view.visibility != View.VISIBLE) return out
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
            out.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(id).append(text).append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) tree(view.getChildAt(i), depth + 1, out)
            return out
        }
    }

    @Test
    fun start() {
        val activity = open(System.getProperty("start.link"))
        val root = activity.window.decorView
        println("${activity.javaClass.name}\n${tree(root)}")
        File("target/start.png").outputStream().use { draw(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theProgramOpensHomeWithItsFourTabs() {
        val home = open(null) as HomeActivity
        val tabs = home.window.decorView.findViewById<BottomNavigationView>(com.evtetec.torsarex.R.id.home_bottom_navigation)
        assertEquals(4, tabs.menu.size())
        // The first tab's feed shows its cards (v1/feed/latest.json).
        val texts = texts(home.window.decorView)
        assertTrue(texts.toString(), "The island that grows its own shade" in texts)
    }

    @Test
    fun aFailedFeedRequestShowsTheFeedErrorView() {
        // The same content but the home feed's first section, whose request then fails (404).
        withoutContent(server, "v1/feed/latest.json") {
            val texts = texts(open(null).window.decorView)
            assertTrue(texts.toString(), "Something went wrong" in texts && "Latest" in texts && "The island that grows its own shade" !in texts)
        }
    }

    @Test
    fun anIssueLinkOpensTheIssueScreen() {
        assertTrue(open("torsarex://issue/123") is AlmeTroEntityActivity)
    }
}
