/*
 * Renders a small badge with an icon and a text label on a colored background, drawn only when the
 * given StateBadge is something other than NONE. The icon and label come from fixed resources, so
 * every non-NONE value looks the same, while the caller supplies the colors and text style.
 */
package com.evtetec.prism.cards.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.prism.card.StateBadge
import cardresources.CardDrawables
import cardresources.CardStrings
import app.cuento.style.TextStyleConfig

@Composable
internal fun StateBadge(
    modifier: Modifier = Modifier,
    stateBadge: StateBadge = StateBadge.NONE,
    badgeBackground: Color,
    textColor: Color,
    textStyle: TextStyleConfig
) {

    // With NONE, the default, nothing is emitted and the badge takes no space in the layout.
    if (stateBadge != StateBadge.NONE) {

        // Modifier order matters: the first padding sits outside the background as a margin, while
        // the second falls inside it, so the color extends 8dp sideways and 6dp vertically around
        // the content.
        Row(
            modifier = modifier
                .padding(start = 8.dp, top = 8.dp)
                .background(badgeBackground)
                .padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null content description leaves the adjacent text as the badge's accessible label.
            Image(
                imageVector = ImageVector.vectorResource(id = CardDrawables.stateBadgeIcon),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(4.dp))

            CuentoText(
                text = stringResource(id = CardStrings.stateBadgeLabel),
                style = textStyle,
                color = textColor
            )
        }
    }
}
