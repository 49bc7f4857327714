package com.evtetec.prism.cards.ui

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evtetec.model.core.Actions
import com.evtetec.model.core.GroupCardSection
import com.evtetec.model.core.InlineAction
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.helper.NullImageResourceIdProvider
import databinding.ItemComponentGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prism.PrismContentConfiguration

@RunWith(RobolectricTestRunner::class)
class CardBindersTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        com.evtetec.torsarex.R.style.AppTheme_NoActionBar))

    @Test
    fun aGroupHeaderWithATitledActionShowsViewMore() {
        val header = GroupCardSection(Actions(null, listOf(InlineAction("torsarex://topic/science", "View all", null))),
            "Science", null, null, null, null)
        val binding = ItemComponentGroup.inflate(inflater)
        binding.updateHeaderSection(ComponentDetail.CardDetail.GroupCard("science", emptyList(), header, null,
            PrismContentConfiguration(GroupStyle.Linear(GroupStyle.Orientation.VERTICAL))), NullImageResourceIdProvider())
        assertEquals(View.VISIBLE, binding.viewMore.visibility)
        assertEquals("View all", binding.viewMore.text.toString())
    }
}
