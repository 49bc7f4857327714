package com.evtetec.torsarex.application

import com.evtetec.activity.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Home's other tabs, opened by the links the deep-link parsers route to Home with that tab, show their content from
 * the content server stand-in.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TabsTest : ProgramTest() {
    /** Opens [link] and returns the texts on Home once [expected] shows (or 10 s have passed). */
    private fun textsOf(link: String, expected: String): List<String> {
        val home = StartTest.open(link) as HomeActivity
        StartTest.settleUntil { expected in StartTest.texts(home.window.decorView) }
        return StartTest.texts(home.window.decorView)
    }

    @Test
    fun theBrowseTabShowsItsCards() {
        // v1/browse.json's cards
        val texts = textsOf("torsarex://browse", "Science")
        assertTrue(texts.toString(), "Science" in texts && "Travel" in texts)
    }

    @Test
    fun theMagazineTabShowsItsIssues() {
        // v2/magazine/feed.json's section, v1/feed/issues.json
        val texts = textsOf("torsarex://issues", "June 2024")
        assertTrue(texts.toString(), "June 2024" in texts && "May 2024" in texts)
    }

    @Test
    fun theLibraryTabShowsItsEmptyStateWithNothingSaved() {
        // v1/library.json lists what the user saved: nothing yet
        val texts = textsOf("torsarex://library", "Nothing saved yet")
        assertTrue(texts.toString(), "Nothing saved yet" in texts)
    }

    @Test
    fun aSavedGalleryWhoseItemListsNoDetailsShowsInTheLibraryAsOnePhoto() {
        // A gallery saved as the library's save sends it; its library item (v1/library/item/gallery/g1.json) lists no details.
        request("POST", "http://127.0.0.1:8931/v1/user/preference", """{"id":"g1","type":"gallery"}""")
        try {
            val texts = textsOf("torsarex://library", "Shore life in pictures")
            assertTrue(texts.toString(), "Shore life in pictures" in texts && "1 photo" in texts)
        } finally {
            request("DELETE", "http://127.0.0.1:8931/v1/user/preference/g1", null)
        }
    }

    private fun request(method: String, url: String, body: String?) =
        (URL(url).openConnection() as HttpURLConnection).run {
            requestMethod = method
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
            }
            assertTrue(responseCode < 300)
        }

    @Test
    fun theLibraryTabShowsItsEmptyStateAgainWhenTheUserComesBackToIt() {
        val home = StartTest.open("torsarex://library") as HomeActivity
        val root = home.window.decorView
        val tabs = root.findViewById<BottomNavigationView>(com.evtetec.torsarex.R.id.home_bottom_navigation)
        val library = tabs.selectedItemId
        StartTest.settleUntil { "Nothing saved yet" in StartTest.texts(root) }
        // The first tab puts the library's view away; coming back makes it anew.
        tabs.selectedItemId = tabs.menu.getItem(0).itemId
        StartTest.settleUntil { "Nothing saved yet" !in StartTest.texts(root) }
        tabs.selectedItemId = library
        StartTest.settleUntil { "Nothing saved yet" in StartTest.texts(root) }
        assertTrue(StartTest.texts(root).toString(), "Nothing saved yet" in StartTest.texts(root))
    }
}
