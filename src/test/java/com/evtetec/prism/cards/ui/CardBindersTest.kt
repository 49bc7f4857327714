package com.evtetec.prism.cards.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evtetec.model.core.Actions
import com.evtetec.model.core.GroupCardSection
import com.evtetec.model.core.InlineAction
import com.evtetec.model.core.LinkSpan
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.helper.NullImageResourceIdProvider
import databinding.BodyBinding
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

    @Test
    fun anExpandableBodyKeepsItsLinks() {
        val expandable = object : ComponentDetail.Standard.Body.BodyBehavior {
            override val maxLines = 2
            override val isCollapsed = false
        }
        val body = ComponentDetail.Standard.Body("b1", "Read the issue", listOf(expandable),
            listOf(LinkSpan(9, 5, "torsarex://issue/i2024-05")), emptyList(), emptyList())
        val binding = BodyBinding.inflate(inflater)
        val actions = BodyComponentBinder(binding.root).loadCard(ComponentData.StandardData(body)).test()
        (binding.body.text as Spanned).getSpans(9, 14, ClickableSpan::class.java).single().onClick(binding.body)
        actions.assertValue { it.uri.toString() == "torsarex://issue/i2024-05" }
    }
}

