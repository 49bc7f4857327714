/*
 * Models what a button shows as one of three sealed variants: an icon alone, an icon with text, or
 * text alone. Text is always held as StyledText, and the secondary constructors accept a plain
 * String instead.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/**
 * Sealed class for different types of button content.
 */
sealed class ButtonContent {
    @Stable
    data class IconContent(val icon: ImageVector) : ButtonContent()

    @Stable
    data class IconTextContent(
        val icon: ImageVector,
        val text: StyledText,
        val iconAlign: CuentoButtonIconAlign = CuentoButtonIconAlign.START,
        val iconSpacing: Dp? = null
    ) : ButtonContent() {

        /**
         * Wraps the String in a StyledText with a null style; the alignment and spacing defaults
         * match the primary constructor.
         */
        constructor(
            icon: ImageVector,
            text: String,
            iconAlign: CuentoButtonIconAlign = CuentoButtonIconAlign.START,
            iconSpacing: Dp? = null
        ) : this(
            icon = icon,
            text = StyledText(text),
            iconAlign = iconAlign,
            iconSpacing = iconSpacing
        )

    }

    @Stable
    data class TextContent(val text: StyledText) : ButtonContent() {

        constructor(
            text: String
        ) : this(StyledText(text))
    }

}
