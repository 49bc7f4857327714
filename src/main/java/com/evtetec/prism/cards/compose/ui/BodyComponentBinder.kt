/*
 * Renders a card's body text as expandable text. The collapse line limit comes from the first
 * CardAction among the body's behaviors. Style and color come from optional providers keyed by the
 * body's tags, with theme values as the fallback. Clicks on highlighted spans become a
 * ComponentAction that carries the parsed URI and the component data, which is passed to
 * actionHandler.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.evtetec.cuento.compose.components.CuentoExpandableText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.prism.card.CardAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.ImageResolver
import com.evtetec.prism.cards.compose.helper.PainterProvider
import kotlinx.collections.immutable.toImmutableList

public class BodyComponentBinder(
  private val colorProvider: PainterProvider?,
  private val textStyleProvider: ImageResolver?,
  private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.StandardBinder<ComponentDetail.Standard.Body> {

  /**
   * Returns the first behavior that is a CardAction. Later CardActions are ignored, and an empty
   * list or one with no CardAction gives null.
   */
  private fun findAction(cardData: ComponentData<ComponentDetail.Standard.Body>): CardAction? =
    cardData.detail.behaviors.firstNotNullOfOrNull {
      when (it) {
        is CardAction -> it
        else -> null
      }
    }

  @Composable
  override fun Bind(componentData: ComponentData<ComponentDetail.Standard.Body>) {
    val action = findAction(componentData)
    val cardAction = action ?: defaultConfig
    // A limit applies only when an action was found and it has maxLines set. With no CardAction,
    // or one without maxLines, the limit is Int.MAX_VALUE, so the text never collapses.
    val maxLines = if (cardAction.hasMaxLines() && action != null) cardAction.maxLines else Int.MAX_VALUE
    val tagNames = componentData.detail.tags
    // Rebuilds the immutable list only when the tag list changes, so recompositions reuse the
    // cached list.
    val tags = remember(tagNames) { tagNames.toImmutableList() }
    val spanStyleInfos = spanStyleInfos(componentData)
    val highlightSpanStyles = remember(spanStyleInfos) { spanStyleInfos.toImmutableList() }

    // Both lookups use the tags and the same context string. A null provider or a null result
    // selects the theme fallback.
    val loadSuccess = textStyleProvider?.loadImage(tags, "BODY_COMPONENT_CONTEXT")
    // Falls back to the theme's style with its text alignment merged in
    val textStyle = loadSuccess?.style ?: CuentoPrinoTiaThemeAccessor.style.bodyStyle.content.let {
      it.style.merge(TextStyle(textAlign = it.textAlign ?: TextAlign.Unspecified))
    }
    val loadColorSuccess = colorProvider?.loadPainter(tags, "BODY_COMPONENT_CONTEXT")
    val color = loadColorSuccess ?: CuentoPrinoTiaThemeAccessor.colorScheme.body.content

    // A null body text is shown as an empty string, and each clicked span string goes through
    // Uri.parse.
    CuentoExpandableText(
        modifier = Modifier.fillMaxWidth().testTag("body"),
        text = componentData.detail.text ?: "",
        collapseMaxLines = maxLines,
        style = textStyle,
        textColor = color,
        showMoreLessTextColor = CuentoPrinoTiaThemeAccessor.colorScheme.body.showMoreLessText,
        spanStyles = highlightSpanStyles,
        onSpanClick = { actionHandler(ComponentAction(ComponentAction.Action(uri = Uri.parse(it)), componentData)) }
    )
  }

}
