package com.evtetec.torsarex.application

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import com.evtetec.articleviewernative.ArticleViewerActivity
import com.evtetec.cuento.entity.magazine.details.AlmeTroEntityActivity
import com.evtetec.search.libsearch.entity.EntityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * An item opened by link is fetched from the content server stand-in, stored as the code stores it and shown;
 * a link to an item the server lacks shows the screen's error view.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LinkedContentTest : ProgramTest() {
    private fun screenTexts(link: String): Pair<Any, List<String>> =
        StartTest.open(link).let { it to StartTest.texts(it.window.decorView) }

    @Test
    fun anIssueLinkShowsTheIssue() {
        val (screen, texts) = screenTexts("torsarex://issue/i2024-05")
        assertTrue(screen is AlmeTroEntityActivity)
        assertTrue(texts.toString(), "May 2024" in texts && "Available to subscribers" in texts)
    }

    @Test
    fun theIssueLeadTitleTakesTheTitleStyle() {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()
        val title = roots(StartTest.open("torsarex://issue/i2024-05").window.decorView)
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "almeTroLeadTitle" }
        val layout = mutableListOf<TextLayoutResult>().also { title.config[SemanticsActions.GetTextLayoutResult].action!!(it) }
        // The title style holds the title to three lines; the button text style does not.
        assertEquals(3, layout.single().layoutInput.maxLines)
    }

    @Test
    fun anArticleLinkShowsTheArticleAndStoresIt() {
        val (screen, texts) = screenTexts("torsarex://article/a1")
        assertTrue(screen is ArticleViewerActivity)
        assertTrue(texts.toString(), "Tide pools after the storm" in texts && "By the stand-in desk" in texts)
        val database = ApplicationProvider.getApplicationContext<android.app.Application>().getDatabasePath("article.db")
        SQLiteDatabase.openDatabase(database.path, null, SQLiteDatabase.OPEN_READONLY).use {
            assertEquals(1L, DatabaseUtils.queryNumEntries(it, "article", "id = ? AND title = ?", arrayOf("a1", "Tide pools after the storm")))
        }
    }

    @Test
    fun aLinkToAMissingItemShowsTheErrorView() {
        val (screen, texts) = screenTexts("torsarex://article/missing")
        assertTrue(screen is ArticleViewerActivity)
        assertTrue(texts.toString(), "Something went wrong" in texts && "Try again" in texts && "By the stand-in desk" !in texts)
    }

    @Test
    fun aTopicLinkShowsTheTopic() {
        val (screen, texts) = screenTexts("torsarex://topic/science")
        assertTrue(screen is EntityActivity)
        assertTrue(texts.toString(), "Counting swifts over the old town" in texts && "Tide pools after the storm" in texts)
    }
}
