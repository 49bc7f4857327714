package com.evtetec.torsarex.application

import android.view.View
import androidx.appcompat.widget.SearchView
import com.evtetec.activity.home.HomeActivity
import com.evtetec.search.libsearch.search.SearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Search as a user reaches it: Home's Browse tab, its search box (which opens the search screen), a query typed
 * there and the results the content server stand-in has for it.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest : ProgramTest() {
    /** Opens search from the Browse tab's search box, types [query] and returns the texts on the search screen. */
    private fun searchFor(query: String, until: String): List<String> {
        val home = StartTest.open(null) as HomeActivity
        val tabs = home.findViewById<BottomNavigationView>(com.evtetec.torsarex.R.id.home_bottom_navigation)
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "Browse" }.itemId
        StartTest.settleUntil { home.findViewById<View>(com.evtetec.torsarex.R.id.search_view) != null }
        home.findViewById<SearchView>(com.evtetec.torsarex.R.id.search_view).requestFocus()
        StartTest.settleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        search.findViewById<SearchView>(com.evtetec.torsarex.R.id.search_view).setQuery(query, false)
        StartTest.settleUntil { until in StartTest.texts(search.window.decorView) }
        return StartTest.texts(search.window.decorView)
    }

    @Test
    fun theBrowseTabsSearchBoxFindsContent() {
        val texts = searchFor("road", until = "A week on the salt road")
        assertTrue(texts.toString(), "A week on the salt road" in texts)
    }

    @Test
    fun aFailedSearchShowsTheErrorView() {
        // The same content but the search for any term other than the stand-in's, whose request then fails (404).
        StartTest.withoutContent(server, "v1/search.json") {
            val texts = searchFor("tides", until = "Something went wrong")
            assertTrue(texts.toString(), "Something went wrong" in texts && "This content could not be loaded. Please try again." in texts)
        }
    }
}
