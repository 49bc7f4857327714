package com.evtetec.torsarex.navigation

import android.app.Activity
import android.content.Intent
import com.evtetec.navigation.ActivityArguments
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareNavigatorTest {
    @Test
    fun shareOpensTheChooserWithTheTextAndReportsBackUnderItsRequestCode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DefaultShareNavigator(activity).launch(ActivityArguments.Share("https://example.com/a1", "Tide pools", 7))

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        assertEquals("Tide pools", started.intent.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("https://example.com/a1", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Tide pools", send.getStringExtra(Intent.EXTRA_SUBJECT))

        DefaultShareNavigator(activity).launch(ActivityArguments.Share("text", null))
        assertEquals(-1, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }
}
