/*
 * Derives the application's component styles from a single PrismTypography: each style property is
 * built once, when the object is constructed, by one of the private factories below, and only the
 * typography varies between instances since borders, shapes and sizes are fixed.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.errorview.ErrorViewStyle
import app.theme3.Spacing
import app.cuento.style.ButtonStyle2
import app.cuento.style.CardStyle2
import app.cuento.style.CircularProgressIndicatorStyle
import app.cuento.style.TextStyleConfig

/**
 * Default [ApplicationStyle] implementation built on a [PrismTypography].
 */
data class DefaultCuentoApplicationStyle(
    private val prismTypography: PrismTypography,
) : ApplicationStyle {

    override val typography: TextStyle = prismTypography.headlineMedium

    override val iconStyle: CircularProgressIndicatorStyle = CircularProgressIndicatorStyle()

    /**
     * Initializers run after the constructor property is set, so each factory can already read
     * prismTypography here.
     */
    override val button: ButtonStyle2 = createSliderStyle()

    override val cardStyle: CardStyle2 = createButtonStyle()

    override val errorView: ErrorViewStyle = createShapeStyle()

    private fun createSliderStyle(): ButtonStyle2 {
        return ButtonStyle2(
            text = TextStyleConfig(
                style = prismTypography.bodyMedium, maximumLines = 1,
            ),
            borderSize = 0.dp,
            shape = Spacing.spacingLarge,
        )
    }

    private fun createButtonStyle(): CardStyle2 {
        return CardStyle2(
            borderSize = 0.dp,
            shape = Spacing.spacingSmall,
        )
    }

    private fun createShapeStyle(): ErrorViewStyle {
        // The error view title and body use labelLarge and bodyLarge; the retry button is at least
        // 264 by 48 dp, with 24 dp above it.
        return ErrorViewStyle(
            title = prismTypography.labelLarge,
            body = prismTypography.bodyLarge,
            retryButtonMinWidth = 264.dp,
            retryButtonMinHeight = 48.dp,
            retryButtonPaddingTop = 24.dp,
        )
    }
}
