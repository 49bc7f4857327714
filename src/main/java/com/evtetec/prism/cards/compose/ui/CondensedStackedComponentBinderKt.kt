/*
 * Lays out the condensed card body as a row at least 58dp tall, with a padded column centered
 * vertically inside it that stacks the title above the detail tags. Each text goes through
 * CondensedText, which emits nothing for blank text. Text styles and colors arrive as parameters,
 * so this layout does no theme lookups of its own. Test tags on both texts let UI tests find them.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import app.cuento.style.TextStyleConfig

@Composable
fun CondensedCardContent(
    detail: ComponentDetail.CardDetail.CondensedCard,
    titleStyle: TextStyleConfig,
    titleColor: Color,
    metadataStyle: TextStyleConfig,
    metadataColor: Color,
) {
    // heightIn sets only a minimum, so taller content makes the row grow instead of being clipped.
    val cardContentHeight = 58.dp
    val cardPadding = 12.dp
    val itemSpacing = 8.dp

    Row(
        modifier = Modifier
            .heightIn(min = cardContentHeight)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = cardPadding,
                    vertical = cardPadding
                ),
            verticalArrangement = Arrangement.spacedBy(itemSpacing, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            CondensedText(
                modifier = Modifier.testTag("stackedCardTitle"),
                text = detail.primaryText,
                textStyle = titleStyle,
                textColor = titleColor
            )
            // The metadata line is text derived from the detail by the delimitedDetailTags helper.
            CondensedText(
                modifier = Modifier.testTag("stackedCardMetadataDetailTags"),
                text = detail.delimitedDetailTags,
                textStyle = metadataStyle,
                textColor = metadataColor
            )
        }
    }
}

@Composable
private fun CondensedText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyleConfig,
    textColor: Color,
) {
    // isNotBlank treats an empty or whitespace-only string as absent, so only the other line
    // remains, centered in the column.
    if (text.isNotBlank()) {
        CuentoText(
            modifier = modifier,
            text = text,
            style = textStyle,
            color = textColor,
        )
    }
}
