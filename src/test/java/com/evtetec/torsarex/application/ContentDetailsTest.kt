package com.evtetec.torsarex.application

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.articleviewernative.ArticleViewerActivity
import garrazo.GarrazoBottomSheet
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The content-details sheet: scrolling on past an article's end opens it, with the items the stand-in recommends
 * for that article (v1/recommended/id/<id>).
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentDetailsTest : ProgramTest() {
    @Test
    fun anArticlesEndOpensTheDetailsSheetWithItsRecommendedItems() {
        val article = StartTest.open("torsarex://article/a1") as ArticleViewerActivity
        val body = FeedOptionsTest.views(article.window.decorView).filterIsInstance<RecyclerView>().first()
        // Past the end: the list scrolls less than asked.
        body.scrollBy(0, 100_000)
        body.scrollBy(0, 100_000)
        val sheet = FeedOptionsTest.sheet<GarrazoBottomSheet>(article)
        StartTest.settleUntil { "A week on the salt road" in StartTest.texts(sheet) }
        val texts = StartTest.texts(sheet)
        assertTrue(texts.toString(), "Counting swifts over the old town" in texts && "A week on the salt road" in texts)
    }
}
