package com.evtetec.settings.adapter

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import app.content2.BaseSettingsItem
import app.content2.TitleContent
import com.evtetec.settings.R
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A row is inflated from the given layout and bound by the given action. */
@RunWith(RobolectricTestRunner::class)
class DelegatingCardAdapterTest {
    @Test
    fun aRowIsInflatedAndBoundThroughTheDelegates() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val item = TitleContent("id", "Title", null)
        var bound: BaseSettingsItem? = null
        val adapter = DelegatingCardAdapter(R.layout.placeholder, { view -> ViewBinding { view } }, { _, data, _ -> bound = data })
        adapter.bind(adapter.inflateViewHolder(context, FrameLayout(context)), item, PublishSubject.create())
        assertSame(item, bound)
    }
}
