package com.evtetec.cuento.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import app.cuento.style.CardColor
import app.cuento.style.CardStyle2
import app.cuento.style.ElevationStyle

/**
 * CUENTO: Card
 *
 * A common card implementation for consistent behavior
 *
 * [modifier]: the composable modifier to be used during composition
 * [cuentoCardStyle]: The Cuento card style to be used
 * [onClick]: the click behavior for the card. If provided, the card will be made interactive
 * [enabled]: indicates if the card (if interactive), should be clickable
 * [content]: the content layout inside the card
 */
@Composable
fun CuentoCard(
    modifier: Modifier = Modifier,
    cuentoCardStyle: CardStyle2 = CuentoApplicationThemeAccessor.style.cardStyle,
    cuentoCardColor: CardColor = CuentoApplicationThemeAccessor.colorScheme.cardView,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Only the clickable card gets the style's border and honours enabled; a static card has no
    // border, and enabled has no effect without onClick.
    if (onClick != null) {
        // clickable card
        Card(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = cuentoCardStyle.shape,
            colors = cuentoCardColor.toCardBackgroundColor(),
            elevation = cuentoCardStyle.cardElevation.toMaterialElevation(),
            border = BorderStroke(cuentoCardStyle.borderSize, SolidColor(cuentoCardColor.border)),
            content = content
        )
    } else {
        // Static, non-clickable card
        Card(
            modifier = modifier,
            shape = cuentoCardStyle.shape,
            colors = cuentoCardColor.toCardBackgroundColor(),
            elevation = cuentoCardStyle.cardElevation.toMaterialElevation(),
            border = null,
            content = content
        )
    }
}

/**
 * Composable because it reads the theme and calls CardDefaults.cardColors.
 */
@Composable
fun CardColor.toCardBackgroundColor(): CardColors {
    // Content colour comes from the theme rather than from CardColor, so every card's content uses
    // the same colour whatever CardColor is passed.
    val contentColor = CuentoApplicationThemeAccessor.colorScheme.primaryText
    // The disabled content colour replaces the alpha instead of scaling it: opaque black, or black
    // at 50%, both become black at 15% opacity.
    return CardDefaults.cardColors(
        containerColor = container,
        contentColor = contentColor,
        disabledContainerColor = containerDisabled,
        disabledContentColor = contentColor.copy(alpha = 0.15f)
    )
}

/**
 * Each elevation state maps one to one onto the Material card elevation, so the style alone
 * decides how the card rises when pressed, focused, hovered, dragged or disabled.
 */
@Composable
private fun ElevationStyle.toMaterialElevation(): CardElevation {
    return CardDefaults.cardElevation(
        defaultElevation = defaultElevation,
        pressedElevation = pressedElevation,
        focusedElevation = focusedElevation,
        hoveredElevation = hoveredElevation,
        draggedElevation = draggedElevation,
        disabledElevation = disabledElevation
    )
}
