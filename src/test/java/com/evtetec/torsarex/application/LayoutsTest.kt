package com.evtetec.torsarex.application

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.security.Security
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * Each layout of src/main/res/layout inflates in an activity with the program's theme (AppTheme.NoActionBar, the
 * manifest's theme of its activities and, through RootTheme, of the older version's), and through its view binding.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
class LayoutsTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.evtetec.torsarex.R.style.AppTheme_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    // The older version's Flow screens: their views inject from the screen's Mortar scope (DaggerService), which
    // only its RootActivity makes; each inflates in its screen in LegacyStartTest, reached from that version's start.
    private val inTheirScreen = setOf("activity_root", "screen_article", "screen_classic_magazine", "screen_close_webview",
        "screen_favorites", "screen_foryou", "screen_full_photo", "screen_history", "screen_home", "screen_load_video",
        "screen_login_web_view", "screen_look", "screen_magazine", "screen_magazine_issue", "screen_read",
        "screen_reading_options", "screen_search", "screen_settings", "screen_show_all", "screen_subscription",
        "screen_torsarex_webview", "screen_video", "screen_watch", "screen_your_topics", "screen_your_topics_settings")

    // Flow screens in the build that nothing in the running version opens (README): their views inject from their
    // screen's Mortar scope like those above, and no start reaches them.
    private val openedByNothing = setOf("screen_all", "screen_issue", "screen_likes", "screen_notificationoptions",
        "screen_notifications", "screen_show_all_episodes", "screen_social_pager", "screen_credits", "screen_explore",
        "screen_live", "screen_show", "screen_shows", "screen_shows_home")

    @Test
    fun everyLayoutInflates() {
        Security.addProvider(AndroidKeyStoreStandIn())
        val host = Robolectric.buildActivity(Host::class.java, Intent()).setup().get()
        val names = File("src/main/res/layout").listFiles()!!.map { it.nameWithoutExtension }.sorted()
        val failures = (names - inTheirScreen - openedByNothing).mapNotNull { name ->
            val id = host.resources.getIdentifier(name, "layout", host.packageName)
            val merge = File("src/main/res/layout/$name.xml").readText().contains("<merge")
            runCatching { LayoutInflater.from(host).inflate(id, FrameLayout(host), merge) }.exceptionOrNull()?.let { error ->
                val cause = generateSequence(error) { it.cause }.last()
                "$name: ${cause.javaClass.simpleName}: ${cause.message?.lineSequence()?.first()}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    /** Each view binding of the program inflates its layout and finds there the views it binds, of their types. */
    @Test
    fun everyViewBindingBinds() {
        Security.addProvider(AndroidKeyStoreStandIn())
        val host = Robolectric.buildActivity(Host::class.java, Intent()).setup().get()
        val classes = File("target/classes")
        val failures = classes.walk().filter { it.name.endsWith("Binding.class") && '$' !in it.name }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.') }
            .filter { !it.startsWith("androidx.") && !it.startsWith("com.google.") }.sorted()
            .mapNotNull { name -> Class.forName(name).methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }?.let { name to it } }
            .mapNotNull { (name, inflate) ->
                runCatching { inflate.invoke(null, LayoutInflater.from(host), FrameLayout(host), false) }.exceptionOrNull()
                    ?.let { "$name: ${generateSequence(it) { e -> e.cause }.last().message}" }
            }
        assertEquals("", failures.joinToString("\n"))
    }
}
