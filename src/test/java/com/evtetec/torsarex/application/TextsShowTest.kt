package com.evtetec.torsarex.application

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The texts of a screen's tree show in its drawing: in the window, in a colour apart from what lies under them. */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextsShowTest : ProgramTest() {
    private fun textViews(view: View): List<TextView> = FeedOptionsTest.views(view).filterIsInstance<TextView>()

    /** [text]'s view is shown, and its box, where the window shows it, holds more than one colour. */
    private fun shows(screen: Activity, text: String): Boolean {
        val drawing = StartTest.draw(screen.window.decorView)
        val view = textViews(screen.window.decorView).first { it.isShown && it.text.toString() == text }
        val box = Rect()
        return view.getGlobalVisibleRect(box) && box.intersect(0, 0, drawing.width, drawing.height) &&
            (box.left until box.right).flatMap { x -> (box.top until box.bottom).map { y -> drawing.getPixel(x, y) } }.toSet().size > 1
    }

    @Test
    fun theArticlesToolbarTitleShows() {
        assertTrue(shows(StartTest.open("torsarex://article/a1"), "TorsaRex"))
    }

    @Test
    fun theLibraryTabsTitleAndEmptyStateShow() {
        val home = StartTest.open("torsarex://library")
        StartTest.settleUntil { "Nothing saved yet" in StartTest.texts(home.window.decorView) }
        listOf("Category", "Nothing saved yet", "Bookmark stories to read them later.").forEach { assertTrue(it, shows(home, it)) }
    }
}
