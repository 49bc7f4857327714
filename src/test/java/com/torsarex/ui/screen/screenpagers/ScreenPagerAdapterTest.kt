package com.torsarex.ui.screen.screenpagers

import android.os.Bundle
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.torsarex.R
import com.torsarex.flow.Layout
import flow.path.Path
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pager's saved state holds each live page's. */
@RunWith(RobolectricTestRunner::class)
class ScreenPagerAdapterTest {
    @Layout(R.layout.placeholder) class Page : Path()

    @Test
    fun savingKeepsTheStateOfEveryLivePage() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val adapter = ScreenPagerAdapter(context, arrayOf(Page(), Page(), Page()), arrayOf(0, 0, 0), ViewPager(context))
        val container = FrameLayout(context)
        for (position in 0..2) adapter.instantiateItem(container, position)
        val pages = (adapter.saveState() as Bundle).getSparseParcelableArray<Bundle>("KeySavedPages")!!
        assertEquals(listOf(0, 1, 2), (0 until pages.size()).map { pages.keyAt(it) })
    }
}
