package com.evtetec.torsarex.application

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.content2.ComposeFeatureFlags
import com.evtetec.commerce.container.CommerceContainerActivity
import com.evtetec.cuento.entity.search.SearchHostActivity
import com.evtetec.cuento.entity.search.SearchLayoutActivity
import com.evtetec.cuento.entity.topic.TopicLayoutActivity
import com.evtetec.libmagazinedetails.AlmeTroActivity
import com.evtetec.navigation.ActivityArguments
import com.evtetec.torsarex.navigation.DefaultPaywallNavigator
import com.evtetec.torsarex.navigation.DefaultSearchNavigator
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import screen.BottomSheetScreenFragment
import ui.layout.LayoutIdentifier
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The program's screens of the other versions, each taken where the program takes it: with its compose flag set as
 * the settings' compose section sets it (the toggles write ComposeFeatureFlags' keys), opened from the program's start.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenVersionsTest : ProgramTest() {
    private fun setComposeFlag(key: String, on: Boolean) {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("sharedPreferenceDevelopmentCompose", Context.MODE_PRIVATE)
            .edit().putBoolean(key, on).commit()
    }

    /** The Compose node tagged [tag] in [view]'s tree, if any. */
    private fun node(view: View, tag: String): SemanticsNode? =
        FeedOptionsTest.nodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    @Test
    fun anIssueLinkWithTheMagazineDetailsFlagOffShowsTheIssueOnItsViewScreen() {
        setComposeFlag(ComposeFeatureFlags.MAGAZINE_DETAILS, false)
        val screen = StartTest.open("torsarex://issue/i2024-05")
        assertTrue(screen.toString(), screen is AlmeTroActivity)
        val root = screen.window.decorView
        StartTest.settleUntil { "More in this issue" in StartTest.texts(root) }
        val texts = StartTest.texts(root)
        // The lead card: the issue's title and its date with the count of its features; then its two sections.
        assertTrue(texts.toString(), "May 2024" in texts && "May 2024 issue \u2022 1 articles" in texts)
        assertTrue(texts.toString(), "Features" in texts && "More in this issue" in texts &&
            "Tide pools after the storm" in texts)
        val cover = root.findViewById<ImageView>(com.evtetec.torsarex.R.id.hero_image)
        assertTrue(cover.visibility == View.VISIBLE)
    }

    @Test
    fun aGalleryRoadblockPaywallShowsItsScreenAsABottomSheet() {
        // The paywall a metered gallery opens for a guest (the Annual type): the container shows its roadblock's screen
        // in the bottom-sheet style.
        val home = StartTest.open(null)
        DefaultPaywallNavigator(home).launch(ActivityArguments.Paywall(type = ActivityArguments.Paywall.PaywallType.Annual))
        val paywall = Robolectric.buildActivity(CommerceContainerActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        val sheet = { paywall.supportFragmentManager.fragments.filterIsInstance<BottomSheetScreenFragment>().firstOrNull() }
        StartTest.settleUntil { sheet()?.view?.let { "Subscribe to TorsaRex" in StartTest.texts(it) } == true }
        assertTrue(paywall.supportFragmentManager.fragments.toString(), sheet()?.dialog?.isShowing == true)
        assertTrue(StartTest.texts(sheet()!!.requireView()).toString(), "Subscribe monthly" in StartTest.texts(sheet()!!.requireView()))
    }

    @Test
    fun aTopicLinkWithTheTopicFlagOnShowsTheTopicOnItsComposeLayout() {
        setComposeFlag(ComposeFeatureFlags.KEY_TOPIC, true)
        val screen = StartTest.open("torsarex://topic/science")
        assertTrue(screen.toString(), screen is TopicLayoutActivity)
        StartTest.settleUntil { "Counting swifts over the old town" in StartTest.texts(screen.window.decorView) }
        val texts = StartTest.texts(screen.window.decorView)
        assertTrue(texts.toString(), "Counting swifts over the old town" in texts && "Tide pools after the storm" in texts)
    }

    @Test
    fun theBrowseTabWithItsComposeFlagOnShowsItsSectionsFeeds() {
        // The compose Browse tab (v1/browse/layout.json): its sections' tabs and the first one's feed (v1/feed/science.json).
        setComposeFlag(ComposeFeatureFlags.KEY_BROWSE_LANDING, true)
        val home = StartTest.open("torsarex://browse")
        // Frames only as the clock moves, and one drawn every step, as StartTest.open has them past the boot screen.
        ShadowChoreographer.setPaused(true)
        StartTest.settleUntil { StartTest.draw(home.window.decorView); "Counting swifts over the old town" in StartTest.texts(home.window.decorView) }
        val texts = StartTest.texts(home.window.decorView)
        assertTrue(texts.toString(), "Science" in texts && "Travel" in texts && "Counting swifts over the old town" in texts)
    }

    @Test
    fun theComposeBrowseTabsHeaderOpensTheComposeSearch() {
        // The settings' Browse and Search toggles (the latter writes the magazine-details key).
        setComposeFlag(ComposeFeatureFlags.KEY_BROWSE_LANDING, true)
        setComposeFlag(ComposeFeatureFlags.MAGAZINE_DETAILS, true)
        val home = StartTest.open("torsarex://browse")
        // The search bar takes the focus, and a focused text field's cursor blinks for ever: frames only as the clock moves.
        ShadowChoreographer.setPaused(true)
        StartTest.settleUntil { node(home.window.decorView, "browseLandingHeader") != null }
        node(home.window.decorView, "browseLandingHeader")!!.config[SemanticsActions.OnClick].action!!()
        StartTest.settleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val next = shadowOf(home).nextStartedActivity
        assertEquals(next?.toString(), SearchLayoutActivity::class.java.name, next?.component?.className)
        val searchScreen = Robolectric.buildActivity(SearchLayoutActivity::class.java, next).setup()
        val search = searchScreen.get()
        StartTest.settleUntil { node(search.window.decorView, "searchBar") != null }
        assertTrue(StartTest.texts(search.window.decorView).toString(), node(search.window.decorView, "searchBar") != null)
        // A query, as the search navigator hands one on, shows the search layout's results (v1/search/layout.json's feed).
        DefaultSearchNavigator(home, ComposeFeatureFlags(home.application, null)).launch(ActivityArguments.Search("road"))
        val resultsScreen = Robolectric.buildActivity(SearchLayoutActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val results = resultsScreen.get()
        StartTest.settleUntil { "A week on the salt road" in StartTest.texts(results.window.decorView) }
        assertTrue(StartTest.texts(results.window.decorView).toString(), "A week on the salt road" in StartTest.texts(results.window.decorView))
        // The search screens close, and with them their compositions, so that no blinking cursor keeps asking Compose's
        // frame clock (one for the whole JVM) for frames in the tests that follow.
        resultsScreen.destroy()
        searchScreen.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun theSearchHostShowsTheQueryItIsStartedWithAndTheResultsOfTheQueryTyped() {
        // Nothing in the program opens the search host: it is started as the program's search intents carry a query (the
        // layout argument's search identifier) and shows the search layout's results for it (v1/search/layout.json).
        val home = StartTest.open(null)
        val intent = Intent(home, SearchHostActivity::class.java)
            .putExtra("ARGUMENT_ID", LayoutIdentifier.SearchIdentifier("road", null))
        ShadowChoreographer.setPaused(true)
        val hostScreen = Robolectric.buildActivity(SearchHostActivity::class.java, intent).setup()
        val host = hostScreen.get()
        val results = {
            host.supportFragmentManager.findFragmentByTag("search_fragment_tag")?.view?.let { StartTest.texts(it) }.orEmpty()
        }
        StartTest.settleUntil { "The island that grows its own shade" in results() }
        val bar = { node(host.window.decorView, "searchBar") }
        assertEquals("road", bar()?.config?.getOrNull(SemanticsProperties.EditableText)?.text)
        assertTrue(results().toString(), "The island that grows its own shade" in results())
        // A query typed, once the bar's debounce has passed, shows its own results (v1/search/layout/q=shore.json).
        bar()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("shore"))
        val shoreResults = { "The island that grows its own shade" !in results() && "Counting swifts over the old town" in results() }
        StartTest.settleUntil(shoreResults)
        assertEquals("shore", bar()?.config?.getOrNull(SemanticsProperties.EditableText)?.text)
        assertTrue(results().toString(), shoreResults())
        // Closed, so that its focused search bar's blinking cursor leaves the following tests their frames.
        hostScreen.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun theLibraryTabWithItsComposeFlagOnShowsWhatTheUserSaved() {
        // An article saved as the library's save sends it; the compose library's layout (v1/library.json) lists it.
        (URL("http://127.0.0.1:8931/v1/user/preference").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"id":"a1","type":"article"}""".toByteArray()) }
            assertTrue(responseCode < 300)
        }
        setComposeFlag(ComposeFeatureFlags.KEY_LIBRARY, true)
        val home = StartTest.open("torsarex://library")
        ShadowChoreographer.setPaused(true)
        StartTest.settleUntil { StartTest.draw(home.window.decorView); "Tide pools after the storm" in StartTest.texts(home.window.decorView) }
        val texts = StartTest.texts(home.window.decorView)
        assertTrue(texts.toString(), "Tide pools after the storm" in texts && "Nothing saved yet" !in texts)
    }
}
