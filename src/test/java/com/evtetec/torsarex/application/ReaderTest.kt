package com.evtetec.torsarex.application

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.evtetec.fennodex.FennoDexActivity
import contentserver.ContentServer
import java.nio.file.Paths
import java.security.Security
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The issue reader opened by link. It asks for the print issue (its pages) at the host written in the code
 * (TorsaRexDefaultEndpointConfigurationRepository.printIssue), which no setting points at the stand-in, so it
 * ends in its error path: the finish dialog, whose OK closes the reader.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderTest {
    companion object {
        private val server = ContentServer(8931, Paths.get("stubs/contentserver/content"))

        @BeforeClass @JvmStatic fun startServer() {
            server.start()
            Security.addProvider(AndroidKeyStoreStandIn())
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun aReaderLinkOpensTheReaderWhichWithoutItsPrintIssueOffersToLeave() {
        val reader = StartTest.open("torsarex://reader/i2024-05")
        assertTrue(reader is FennoDexActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val texts = StartTest.texts(dialog.window!!.decorView)
        assertTrue(texts.toString(), "Do you want to leave?" in texts)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reader.isFinishing)
    }
}
