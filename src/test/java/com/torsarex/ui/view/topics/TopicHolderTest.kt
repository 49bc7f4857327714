package com.torsarex.ui.view.topics

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.test.core.app.ApplicationProvider
import butterknife.ButterKnife
import com.torsarex.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A topic holder whose views carry the ids its fields declare binds them. */
@RunWith(RobolectricTestRunner::class)
class TopicHolderTest {
    @Test
    fun aHolderBindsTheViewsItsFieldsName() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val holder = TopicHolder(context)
        holder.addView(AppCompatImageView(context).apply { id = R.id.topic_selection_holder_topic_background })
        holder.addView(AppCompatTextView(context).apply { id = R.id.topic_selection_holder_topic })
        holder.addView(AppCompatImageView(context).apply { id = R.id.topic_selection_holder_checkmark })
        ButterKnife.bind(holder)
        holder.setChecked(true)
        assertTrue(holder.isChecked && holder.topic.id == R.id.topic_selection_holder_topic)
    }
}
