package com.evtetec.cuento.compose.torsarex.components.home

import app.card2.ComponentAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ComponentBinding
import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer
import com.evtetec.prism.cards.compose.ui.lists.innerList
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders a group card: an optional header, the list of child cards on a rounded background,
 * and an optional footer.
 */
internal class TorsaRexHomeGroupComponentBinder(
    private val listFactory: GroupedCardRenderer,
    private val actionHandler: (ComponentAction) -> Unit,
): ComponentBinder.CompositeBinder<ComponentDetail.CardDetail.GroupCard> {
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.GroupCard>,
        children: ImmutableList<out ComponentBinding<ComponentDetail>>
    ) {
        val style = TorsaRexThemeAccessor.style.groupCardStyle
        val colorScheme = TorsaRexThemeAccessor.colorScheme.groupCardColorScheme
        val detail = componentData.detail
        val header = detail.header
        val footer = detail.footer

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("homeFeedGroupCard"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no header, the body column starts at the top of the card.
            header?.let {
                renderHeader(it, componentData, actionHandler)
            }
            // Only the bottom corners are rounded, so the body's top edge stays square against the
            // header, or the card top when there is no header.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorScheme.background,
                        RoundedCornerShape(
                            topStart = 0.dp,
                            bottomStart = style.cardCornerRadius,
                            topEnd = 0.dp,
                            bottomEnd = style.cardCornerRadius
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .padding(style.bodyPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Child cards are laid out by listFactory with this card's content
                    // configuration, inside the body padding.
                    innerList(listFactory, children, componentData.detail.prismContentConfiguration)
                }

                footer?.let {
                    // The footer uses its own first inline action, falling back to the header's
                    val inlineAction = it.actions?.inline?.firstOrNull() ?: header?.actions?.inline?.firstOrNull()
                    // The inline action is null when neither footer nor header has one;
                    // renderFooter then gets null.
                    renderFooter(it, componentData, inlineAction, actionHandler)
                }
            }
        }
    }
}
