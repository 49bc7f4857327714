package com.evtetec.torsarex.application

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.articleviewernative.ArticleViewerActivity
import com.evtetec.cuento.entity.magazine.details.AlmeTroEntityActivity
import com.evtetec.libdeeplink.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A link to the web site opens its item: the program asks the deep link endpoint (the stand-in's v1/deeplink
 * documents) for the app link the web link stands for.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebLinkTest : ProgramTest() {
    @Test
    fun aWebLinkOpensItsArticle() {
        val screen = StartTest.open("https://www.torsarex.example/article/a2")
        val texts = StartTest.texts(screen.window.decorView)
        assertTrue(screen is ArticleViewerActivity)
        assertTrue(texts.toString(), "Counting swifts over the old town" in texts)
    }

    /** The legacy host's links go to DeepLinkActivity (the manifest's filter), which resolves them the same way. */
    @Test
    fun aLegacyHostLinkOpensItsIssueFromDeepLinkActivity() {
        val screen = StartTest.open("https://legacy.torsarex.example/magazine/2024/05", DeepLinkActivity::class.java)
        val texts = StartTest.texts(screen.window.decorView)
        assertTrue(screen is AlmeTroEntityActivity)
        assertTrue(texts.toString(), "May 2024" in texts)
    }

    /** A second link that reaches the running DeepLinkActivity (onNewIntent) opens its own item, not the first again. */
    @Test
    fun aSecondLinkGivenToDeepLinkActivityOpensItsOwnItem() {
        val link = { uri: String -> Intent(Intent.ACTION_VIEW, Uri.parse(uri), ApplicationProvider.getApplicationContext(), DeepLinkActivity::class.java) }
        val controller = Robolectric.buildActivity(DeepLinkActivity::class.java, link("torsarex://article/a2")).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ArticleViewerActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity?.component?.className)
        controller.newIntent(link("torsarex://issue/i2024-05"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AlmeTroEntityActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity?.component?.className)
    }
}
