package com.evtetec.torsarex.application

import com.evtetec.activity.home.HomeActivity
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
}
