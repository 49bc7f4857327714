package com.evtetec.torsarex.application

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtetec.libissuearchive.view.SyteToActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sortfilter.SortFilterDialogFragment

/**
 * The issue archive as its link opens it: the archive document from the content server stand-in, one card per issue.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArchiveTest : ProgramTest() {
    @Test
    fun theArchiveLinkShowsTheArchivesIssues() {
        val screen = StartTest.open("torsarex://issue/archive")
        assertTrue(screen.toString(), screen is SyteToActivity)
        StartTest.settleUntil { "June 2024" in StartTest.texts(screen.window.decorView) }
        val texts = StartTest.texts(screen.window.decorView)
        assertTrue(texts.toString(), "May 2024" in texts && "June 2024" in texts)
        // The document lists May first; the screen sorts the issues newest first.
        assertTrue(texts.toString(), texts.indexOf("June 2024") < texts.indexOf("May 2024"))
    }

    @Test
    fun sortingOldestFirstPutsTheOlderIssueFirst() {
        val screen = StartTest.open("torsarex://issue/archive") as SyteToActivity
        StartTest.settleUntil { "June 2024" in StartTest.texts(screen.window.decorView) }
        screen.findViewById<View>(com.evtetec.torsarex.R.id.sort_button).performClick()
        val sheet = { screen.supportFragmentManager.fragments.filterIsInstance<SortFilterDialogFragment>().firstOrNull()?.view }
        StartTest.settleUntil { sheet()?.let { "Oldest first" in StartTest.texts(it) } == true }
        clickable(sheet()!!, "Oldest first")!!.performClick()
        val order = { StartTest.texts(screen.window.decorView).let { it.indexOf("May 2024") to it.indexOf("June 2024") } }
        StartTest.settleUntil { order().let { (may, june) -> may in 0 until june } }
        assertTrue(StartTest.texts(screen.window.decorView).toString(), order().let { (may, june) -> may in 0 until june })
    }

    /** The view that handles taps on the row showing [text]. */
    private fun clickable(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> generateSequence<View>(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it), text) }
        else -> null
    }
}
