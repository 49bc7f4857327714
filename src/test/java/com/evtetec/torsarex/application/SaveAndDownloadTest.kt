package com.evtetec.torsarex.application

import android.app.Activity
import android.app.Application
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evtetec.activity.home.HomeActivity
import com.evtetec.articleviewernative.ArticleViewerActivity
import com.evtetec.model.core.DownloadState
import com.evtetec.prinotia.OverflowDialogFragment
import com.evtetec.torsarex.R
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.article.DownloadActivity
import contentserver.ContentServer
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Saving to the library and downloading for offline reading, as an entitled user does them from the program's start:
 * the class's stand-in serves the test's own session document (src/test/resources/entitled), whose token carries an
 * entitlement, from before the program starts (it asks for its session as the Application starts).
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveAndDownloadTest : ProgramTest() {
    companion object {
        private val entitled = ContentServer(8931, File("target/content-entitled").also {
            File("stubs/contentserver/content").copyRecursively(it, overwrite = true)
            File("src/test/resources/entitled").copyRecursively(it, overwrite = true)
        }.toPath())

        @BeforeClass @JvmStatic fun serveEntitledSession() {
            server.stop()
            entitled.start()
        }

        @AfterClass @JvmStatic fun serveOwnSession() {
            entitled.stop()
            server.start()
        }
    }

    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /** Starts the program and waits until it holds the session's entitlement. */
    private fun startEntitled() {
        StartTest.open(null)
        val entitlements = serviceGraph().entitlementRepository
        StartTest.settleUntil { entitlements.loadedState().blockingGet() }
        assertTrue(entitlements.loadedState().blockingGet())
    }

    /** The article toolbar's item [id] (the toolbar makes its items anew each time the article updates them). */
    private fun item(article: Activity, id: Int): MenuItem = article.findViewById<Toolbar>(R.id.toolbar).menu.findItem(id)

    /** Waits until the article shows its toolbar's item [id] and says whether it does. */
    private fun shows(article: Activity, id: Int): Boolean {
        StartTest.settleUntil { item(article, id).isVisible }
        return item(article, id).isVisible
    }

    /** Taps the toolbar's item [id], as the toolbar passes a tap on it to the item. */
    private fun tap(article: Activity, id: Int) =
        article.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    /** Waits until the toolbar's item [id] reads [title] and says whether it does. */
    private fun titleBecomes(article: Activity, id: Int, title: String): Boolean {
        StartTest.settleUntil { item(article, id).title.toString() == title }
        return item(article, id).title.toString() == title
    }

    /** Opens the Library tab and waits until it shows [expected]. */
    private fun library(expected: String): Activity {
        val home = StartTest.open("torsarex://library") as HomeActivity
        StartTest.settleUntil { expected in StartTest.texts(home.window.decorView) }
        return home
    }

    /** The program's service graph, as its injector hands it to the download activity. */
    private fun serviceGraph(): ServiceSubcomponent =
        DownloadActivity().also { (context as TorsaRexApplication).androidInjector().inject(it) }.serviceSubcomponent

    @Test
    @Config(qualifiers = "h1200dp") // a tall screen: the library shows both items at once
    fun anEntitledUserBookmarksFromTheArticleToolbarAndFromACardAndBothShowInTheLibrary() {
        startEntitled()
        // The article toolbar's Add bookmark (v1/user/preference).
        val article = StartTest.open("torsarex://article/a1")
        assertTrue(shows(article, R.id.menu_bookmark))
        tap(article, R.id.menu_bookmark)
        assertTrue(item(article, R.id.menu_bookmark).title.toString(), titleBecomes(article, R.id.menu_bookmark, "Remove bookmark"))
        // A card's bookmark: the magazine feed's May issue, from its overflow sheet (v1/user/preferences).
        val issues = StartTest.open("torsarex://issues") as HomeActivity
        FeedOptionsTest.tap(issues.window.decorView, "inlineCardOverflowMenu")
        FeedOptionsTest.tapText(FeedOptionsTest.sheet<OverflowDialogFragment>(issues), "Add bookmark")
        val home = library("May 2024")
        val texts = StartTest.texts(home.window.decorView)
        assertTrue(texts.toString(), "Tide pools after the storm" in texts && "May 2024" in texts)
        File("target/library.png").outputStream().use { StartTest.draw(home.window.decorView).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Removing the article's bookmark (its toolbar's Remove bookmark) takes it away.
        val again = StartTest.open("torsarex://article/a1")
        assertTrue(titleBecomes(again, R.id.menu_bookmark, "Remove bookmark"))
        tap(again, R.id.menu_bookmark)
        assertTrue(item(again, R.id.menu_bookmark).title.toString(), titleBecomes(again, R.id.menu_bookmark, "Add bookmark"))
        val after = StartTest.texts(library("May 2024").window.decorView)
        assertTrue(after.toString(), "May 2024" in after && "Tide pools after the storm" !in after)
    }

    @Test
    fun anArticlesDownloadRunsThroughItsWorkerAndTheArticleOpensOffline() {
        startEntitled()
        val article = StartTest.open("torsarex://article/a1") as ArticleViewerActivity
        assertTrue(shows(article, R.id.menu_download))
        tap(article, R.id.menu_download)
        val done = titleBecomes(article, R.id.menu_download, "Downloaded")
        assertTrue(item(article, R.id.menu_download).title.toString(), done)
        entitled.stop()
        try {
            val offline = StartTest.open("torsarex://article/a1")
            StartTest.settleUntil { "Tide pools after the storm" in StartTest.texts(offline.window.decorView) }
            assertTrue(StartTest.texts(offline.window.decorView).toString(), "Tide pools after the storm" in StartTest.texts(offline.window.decorView))
        } finally {
            entitled.start()
        }
    }

    @Test
    fun anIssuesDownloadLinkRunsItsWorkerToTheEnd() {
        startEntitled()
        val activity = StartTest.open("torsarex://download/print_issue/add/i2024-05")
        assertTrue(activity.toString(), activity is DownloadActivity)
        // The download's state as the program stores it (print-issue-download.db), and its work's.
        val database = context.getDatabasePath("print-issue-download.db")
        val state = {
            runCatching { SQLiteDatabase.openDatabase(database.path, null, SQLiteDatabase.OPEN_READONLY) }.getOrNull()?.use {
                runCatching { DatabaseUtils.stringForQuery(it, "SELECT downloadState FROM print_issue_download WHERE printIssueId = ?", arrayOf("i2024-05")) }.getOrNull()
            }
        }
        StartTest.settleUntil { state() == DownloadState.COMPLETE_SUCCESS.name }
        assertEquals(DownloadState.COMPLETE_SUCCESS.name, state())
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("i2024-05").get().map { it.state }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work)
    }
}

/** What a guest (the stand-in's own session, with no entitlement) meets, and the background work at the start. */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveAndDownloadGuestTest : ProgramTest() {
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aGuestsArticleOffersNeitherBookmarkNorDownload() {
        val article = StartTest.open("torsarex://article/a1")
        StartTest.settleUntil { "Tide pools after the storm" in StartTest.texts(article.window.decorView) }
        val menu = article.findViewById<Toolbar>(R.id.toolbar).menu
        assertEquals(false, menu.findItem(R.id.menu_bookmark).isVisible || menu.findItem(R.id.menu_download).isVisible)
    }

    @Test
    fun theStaleDataPurgeRunsAtTheStart() {
        StartTest.open(null)
        val purge = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("UNIQUE_WORK_NAME_STALE_DATA_PURGE").get().map { it.state } }
        StartTest.settleUntil { purge() == listOf(WorkInfo.State.SUCCEEDED) }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), purge())
    }
}
