package com.evtetec.torsarex.application

import com.evtetec.libissuearchive.view.SyteToActivity
import contentserver.ContentServer
import java.nio.file.Paths
import java.security.Security
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The issue archive as its link opens it: the archive document from the content server stand-in, one card per issue.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArchiveTest {
    companion object {
        private val server = ContentServer(8931, Paths.get("stubs/contentserver/content"))

        @BeforeClass @JvmStatic fun startServer() {
            server.start()
            Security.addProvider(AndroidKeyStoreStandIn())
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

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
}
