package com.torsarex.ui.view.video

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A control bar without show and hide animations (the context-only constructor) shows and hides at once. */
@RunWith(RobolectricTestRunner::class)
class TorsaRexControlBaseTest {
    @Test
    fun aBarWithoutAnimationsShowsAndHides() {
        val bar = TorsaRexControlBase(ApplicationProvider.getApplicationContext())
        bar.visibility = View.GONE
        bar.show(true)
        assertEquals(View.VISIBLE, bar.visibility)
        bar.hide(true)
        assertEquals(View.GONE, bar.visibility)
    }
}
