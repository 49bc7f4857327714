package com.evtetec.torsarex.application

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evtetec.fennodex.FennoDexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The issue reader opened by link: it fetches the print issue (its pages) from the stand-in (the code's API host,
 * pointed at it by the torsarex.api.host setting) and shows the first page; without it, its finish dialog.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderTest : ProgramTest() {
    @Test
    fun aReaderLinkShowsTheIssuesFirstPage() {
        val reader = StartTest.open("torsarex://reader/i2024-05")
        assertTrue(reader is FennoDexActivity)
        StartTest.settleUntil { StartTest.photoViews(reader.window.decorView).any { it.isShown && it.drawable != null } }
        // The first page's image, under the issue's title (v1/issue/id/i2024-05.json) in the toolbar.
        assertTrue(StartTest.photoViews(reader.window.decorView).any { it.isShown && it.drawable != null })
        assertEquals("May 2024", reader.findViewById<TextView>(com.evtetec.torsarex.R.id.toolbar_title).text.toString())
    }

    @Test
    fun aReaderLinkWithoutItsPrintIssueOffersToLeave() {
        val reader = StartTest.open("torsarex://reader/i2024-06")
        assertTrue(reader is FennoDexActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val texts = StartTest.texts(dialog.window!!.decorView)
        assertTrue(texts.toString(), "Do you want to leave?" in texts)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reader.isFinishing)
    }
}
