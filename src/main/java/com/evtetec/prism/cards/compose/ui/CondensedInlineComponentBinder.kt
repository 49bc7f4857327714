/*
 * Renders a condensed card component as a full-width tappable card holding the card's primary text
 * above its delimited detail tags. Bind wraps the content in CuentoCard and sends taps to the
 * injected action handler. RenderCondensedContent adds theme padding and a minimum height, and
 * CondensedDataContent stacks the two text pieces. Data flows one way, from componentData down
 * through the private composables.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags

/**
 * The caller supplies the handler, so this binder only draws the card and leaves the response to a
 * tap to whoever builds it.
 */
public class CondensedInlineComponentBinder(
  private val actionHandler: (ComponentAction) -> Unit
) :
  ComponentBinder.StandardBinder<ComponentDetail.CardDetail.CondensedCard> {

  @Composable
  override fun Bind(componentData: ComponentData<ComponentDetail.CardDetail.CondensedCard>) {
    // The nested scopes let primaryText and tapAction resolve against detail, while the whole
    // componentData still goes to the action.
    with(componentData) {
      detail.run {
        CuentoCard(
          modifier = Modifier.fillMaxWidth(),
          // Reports the tap on the card together with its data to the action handler.
          onClick = {
            actionHandler(
              ComponentAction(
                ComponentAction.Action(primaryText, tapAction),
                componentData
              )
            )
          },
          content = {
            RenderCondensedContent(componentData)
          }
        )
      }
    }
  }
}

@Composable
private fun RenderCondensedContent(componentData: ComponentData<ComponentDetail.CardDetail.CondensedCard>) {
  // The row is at least 58 dp tall even when its text is shorter, with the content centred
  // vertically.
  Row(
    modifier = Modifier
      .padding(
        CuentoPrinoTiaThemeAccessor
          .style
          .inlineStyle
          .rootPaddingValues
      )
      .heightIn(min = 58.dp)
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    CondensedDataContent(componentData)
  }
}

@Composable
private fun CondensedDataContent(componentData: ComponentData<ComponentDetail.CardDetail.CondensedCard>) {
  // The two texts sit 8 dp apart and are centred as a group if the column gets extra height.
  Column(
    modifier = Modifier.padding(vertical = 12.dp),
    verticalArrangement = Arrangement.spacedBy(
      8.dp,
      Alignment.CenterVertically),
    horizontalAlignment = Alignment.Start
  ) {
    InlineTitleText(componentData.detail.primaryText)
    InlineMetaDataText(componentData.detail.delimitedDetailTags, "inlineCardDetailTags")
  }
}
