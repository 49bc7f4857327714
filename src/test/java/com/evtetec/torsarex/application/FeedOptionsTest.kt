package com.evtetec.torsarex.application

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.sortmenu.SortMenuFragment
import app.viewmenu.fragment.ViewMenuBottomSheetFragment
import com.evtetec.activity.home.HomeActivity
import com.evtetec.prinotia.DisplayOptionsDialogFragment
import com.evtetec.prinotia.OverflowDialogFragment
import com.evtetec.torsarex.R
import filter.datepicker.FilterMenuFragment
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Home's feed options, from the program's start: the action bar of the feed's first section (the stand-in's
 * layout gives it filter, sort, view option and display option items) opens each option sheet, and a choice in a
 * sheet changes the feed; a card's overflow icon opens its sheet, whose bookmark item saves the card's item.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedOptionsTest : ProgramTest() {
    companion object {
        /** The Compose nodes in [view]'s tree. */
        fun nodes(view: View): List<SemanticsNode> {
            if (view.visibility != View.VISIBLE) return emptyList()
            val own = (view as? RootForTest)?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()
            return own + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } } ?: emptyList())
        }

        private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

        /** Whether the node or one below it shows [label] (a text, in any case, or a test tag). */
        fun SemanticsNode.has(label: String): Boolean =
            config.getOrNull(SemanticsProperties.TestTag) == label ||
                config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(label, ignoreCase = true) } ||
                children.any { it.has(label) }

        private fun clickable(view: View, label: String) =
            nodes(view).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.has(label) }.minByOrNull { all(it).size }

        /** Scrolls the (first) scrollable Compose node in [view] down by [by] pixels. */
        fun scroll(view: View, by: Float) {
            nodes(view).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null &&
                it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, by) }
        }

        /** Taps the innermost clickable Compose node that shows [label], scrolling the feed down until one does. */
        fun tap(view: View, label: String) {
            repeat(10) {
                if (clickable(view, label) != null) return@repeat
                scroll(view, 200f)
                StartTest.settleUntil { clickable(view, label) != null }
            }
            val node = clickable(view, label) ?: error("No clickable $label in ${StartTest.texts(view)}")
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }

        /** The fragments of [manager] and of their children. */
        fun fragments(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

        /** Waits for the sheet of type [T] and returns its window's view. */
        inline fun <reified T : DialogFragment> sheet(activity: FragmentActivity): View {
            StartTest.settleUntil { fragments(activity.supportFragmentManager).any { it is T && it.dialog?.isShowing == true } }
            return fragments(activity.supportFragmentManager).filterIsInstance<T>().single().dialog!!.window!!.decorView
        }

        /** Taps the view that shows [text] in [root] (or its clickable parent). */
        fun tapText(root: View, text: String) {
            val shows = { view: View -> (view as? TextView)?.text?.toString().equals(text, ignoreCase = true) }
            StartTest.settleUntil { views(root).any(shows) }
            var view: View? = views(root).firstOrNull(shows) ?: error("No $text in ${StartTest.tree(root)}")
            while (view != null && !view.isClickable) view = view.parent as? View
            view!!.performClick()
        }

        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
    }

    /** Opens Home and waits for its feed's action bar. */
    private fun home(): HomeActivity = (StartTest.open(null) as HomeActivity).also { home ->
        StartTest.settleUntil { nodes(home.window.decorView).any { it.has("actionBarFilters") } }
    }

    /**
     * The feed's texts, in capitals (the action bar's are), once [expected] and the [card] show: those of the whole feed, in order,
     * as it is scrolled to its end.
     */
    private fun feedTexts(home: HomeActivity, expected: String, card: String): List<String> {
        // Frames are drawn as a device draws them (the feed's list composes its items as it is laid out).
        val texts = { StartTest.draw(home.window.decorView); StartTest.texts(home.window.decorView).map { it.uppercase() } }
        StartTest.settleUntil { texts().containsAll(listOf(expected.uppercase(), card.uppercase())) }
        val seen = LinkedHashSet(texts())
        repeat(8) {
            scroll(home.window.decorView, 300f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            seen += texts()
        }
        return seen.toList()
    }

    @Test
    fun theFeedsActionBarShowsItsOptionButtons() {
        val home = home()
        val texts = StartTest.texts(home.window.decorView)
        assertTrue(texts.toString(), listOf("FILTERS", "SORT", "VIEW OPTIONS").all { it in texts })
        assertTrue(nodes(home.window.decorView).any { it.has("actionBarDisplayOptionItem") })
    }

    @Test
    fun sortingOldestFirstReordersTheFeed() {
        val home = home()
        tap(home.window.decorView, "Sort")
        tapText(sheet<SortMenuFragment>(home), "Oldest")
        // v1/feed/latest?sort=oldest: the oldest article first; the choice is named under the bar.
        val texts = feedTexts(home, "Sort: Oldest", "Tide pools after the storm")
        assertTrue(texts.toString(), texts.indexOf("TIDE POOLS AFTER THE STORM") in 0 until texts.indexOf("THE ISLAND THAT GROWS ITS OWN SHADE"))
    }

    @Test
    fun aViewOptionIsAppliedToTheFeed() {
        val home = home()
        tap(home.window.decorView, "View options")
        tapText(sheet<ViewMenuBottomSheetFragment>(home), "Videos")
        // v1/feed/latest?contentType=video: the videos alone; the choice is named under the bar.
        val texts = feedTexts(home, "View: Videos", "Swifts at dusk")
        assertTrue(texts.toString(), "THE ISLAND THAT GROWS ITS OWN SHADE" !in texts)
    }

    @Test
    fun aDisplayOptionOpensItsTarget() {
        val home = home()
        tap(home.window.decorView, "actionBarDisplayOptionItem")
        tapText(sheet<DisplayOptionsDialogFragment>(home), "Grid")
        // The display option's target (the stand-in's layout names Home) opens with the chosen option.
        StartTest.settleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val next = shadowOf(home).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aDateRangeFiltersTheFeed() {
        val home = home()
        tap(home.window.decorView, "Filters")
        val menu = sheet<FilterMenuFragment>(home)
        // The filter list is bound once its diff is done.
        StartTest.settleUntil { views(menu).any { it.id == R.id.filter_date_start_selection } }
        views(menu).first { it.id == R.id.filter_date_start_selection }.performClick()
        // The month picker of the range's start: from May 2024 (the range ends in June).
        StartTest.settleUntil { fragments(home.supportFragmentManager).any { it.javaClass.simpleName == "DateRangePickerDialog" && it.view != null } }
        val picker = fragments(home.supportFragmentManager).single { it.javaClass.simpleName == "DateRangePickerDialog" }.requireView()
        views(picker).filterIsInstance<NumberPicker>().single { it.id == R.id.month_picker }.value = 5
        views(picker).first { it.id == R.id.apply_button }.performClick()
        StartTest.settleUntil { "May 2024" in StartTest.texts(menu) }
        views(menu).first { it.id == R.id.apply_filters_button }.performClick()
        // v1/feed/latest?published=2024-05~2024-06 holds the articles alone.
        val texts = feedTexts(home, "Filters (1)", "The island that grows its own shade")
        assertTrue(texts.toString(), "TIDE POOLS AFTER THE STORM" in texts && "SWIFTS AT DUSK" !in texts)
    }

    @Test
    fun anIssueCardsOverflowBookmarksTheIssue() {
        // The magazine tab's feed: its May issue's card offers its overflow menu.
        val home = StartTest.open("torsarex://issues") as HomeActivity
        tap(home.window.decorView, "inlineCardOverflowMenu")
        tapText(sheet<OverflowDialogFragment>(home), "Add bookmark")
        // The user's preferences hold what the program saved (the stand-in keeps what it is sent).
        val saved = { URL(server.url() + "v1/user/preferences").readText() }
        StartTest.settleUntil { "i2024-05" in saved() }
        assertTrue(saved(), "i2024-05" in saved())
    }
}
