package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.card2.ComponentAction
import app.card3.MediaBadge
import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.CardContentType
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.solrotix.application.pinwheel.model.data.MediaBadgeType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CondensedComponentBinderTest {
    @Test
    fun aTapOnACondensedCardSendsItsTitleAndTapAction() {
        val actions = mutableListOf<ComponentAction>()
        val card = ComponentDetail.CardDetail.CondensedCard("a1", "Tide pools after the storm", "", CardContentType.ARTICLE,
            emptyList(), Uri.parse("torsarex://article/a1"), MediaBadge(type = MediaBadgeType.IMAGE), CardStyle())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CondensedComponentBinder { actions += it }.Bind(ComponentData.CardData(card, CardFormat.IMMERSIVE, EntityRef.UnknownEntityRef))
        }
        shadowOf(Looper.getMainLooper()).idle()
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        assertEquals(ComponentAction.Action("Tide pools after the storm", Uri.parse("torsarex://article/a1")), actions.single().action)
    }
}
