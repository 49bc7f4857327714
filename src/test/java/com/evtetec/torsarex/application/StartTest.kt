package com.evtetec.torsarex.application

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evtetec.activity.home.HomeActivity
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import contentserver.ContentServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the program as a user opens it: the Application builds its graph, BootstrapActivity runs
 * the boot and hands on to Home (or to the screen a link names). The content server stand-in
 * answers the program's requests. `-Dstart.link=<uri>` opens a link; the visible screen is printed
 * as a view tree and drawn to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = ContentServer(8931, Paths.get("stubs/contentserver/content"))

    @Before fun start() = server.start()
    @After fun stop() = server.stop()

    /** Opens BootstrapActivity with [intent], lets the boot finish and opens the screen it starts. */
    private fun open(intent: Intent): Activity {
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java, intent).setup().get()
        draw(bootstrap)
        ShadowLooper.idleMainLooper(Duration.ofSeconds(2))
        val next = shadowOf(bootstrap).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        ShadowLooper.idleMainLooper(Duration.ofSeconds(1))
        return screen
    }

    private fun draw(activity: Activity): Bitmap {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    private fun tree(view: View, indent: String = ""): String {
        if (view.visibility != View.VISIBLE) return ""
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val line = "$indent${view.javaClass.simpleName}$id$text\n"
        return line + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { tree(group.getChildAt(it), "$indent  ") } } ?: "")
    }

    /** The start command: opens the program (with -Dstart.link, if given) and shows its screen. */
    @Test
    fun theProgramOpensHomeWithItsFourTabs() {
        val link = System.getProperty("start.link")?.takeIf { it.isNotEmpty() }
        val intent = if (link != null) Intent(Intent.ACTION_VIEW, Uri.parse(link)) else Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(ApplicationProvider.getApplicationContext<android.app.Application>().packageName)
        val screen = open(intent)
        print(tree(screen.window.decorView))
        File("target/start.png").outputStream().use { draw(screen).compress(Bitmap.CompressFormat.PNG, 100, it) }

        if (link == null) {
            assertEquals(HomeActivity::class.java, screen.javaClass)
            val tabs = screen.window.decorView.findViewsOfType<BottomNavigationView>().single()
            assertEquals(4, tabs.menu.size())
        }
    }

    private inline fun <reified T : View> View.findViewsOfType(): List<T> =
        listOfNotNull(this as? T) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsOfType<T>() } } ?: emptyList())
}
