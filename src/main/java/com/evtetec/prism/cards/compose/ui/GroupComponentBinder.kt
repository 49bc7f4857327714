/*
 * Renders a group card as a full-width, top-down, start-aligned column that holds an optional
 * header, then the child bindings, then an optional footer. The header and footer both get the
 * same component data and actionHandler, so actions from either section reach the same callback.
 * InnerList draws the children using the injected GroupedCardRenderer and the card's content
 * configuration.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ComponentBinding
import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer
import com.evtetec.prism.cards.compose.ui.lists.InnerList
import kotlinx.collections.immutable.ImmutableList

internal class GroupComponentBinder(
  private val listFactory: GroupedCardRenderer,
  private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.CompositeBinder<ComponentDetail.CardDetail.GroupCard> {
  @Composable
  override fun Bind(
    componentData: ComponentData<ComponentDetail.CardDetail.GroupCard>,
    children: ImmutableList<ComponentBinding<ComponentDetail>>
  ) {
    // When the header or footer is null, it is skipped, so a card with neither shows only the
    // inner list. The test tag lets UI tests find this column.
    Column(
      modifier = Modifier.fillMaxWidth().testTag("groupCardParent"),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // header
      componentData.detail.header?.let { headerDetail ->
        headerDetail.GroupCardSectionHeaderContent(componentData, actionHandler)
      }

      // contents
      InnerList(listFactory, children, componentData.detail.prismContentConfiguration)

      // footer
      componentData.detail.footer?.let { footerDetail ->
        footerDetail.GroupCardSectionFooterContent(componentData, actionHandler)
      }
    }
  }
}
