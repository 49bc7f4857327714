package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentStyle
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import drawables.DefaultDrawables
import app.cuento.style.TextStyleConfig

/**
 * Draws a vertical fade from fully transparent at its top edge to gradientBase at its bottom edge,
 * so content underneath stays visible where the fade starts.
 */
@Composable
private fun ImmersiveGradientOverlay(
    matchContentSize: Boolean = false,
    gradientBase: Color,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                // Covers the lower half only, unless it should match the whole content.
                .fillMaxHeight(if (matchContentSize) 1f else 0.5f)
                .background(
                    brush =
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                gradientBase,
                            ),
                        ),
                ),
    )
}

@Composable
private fun ImmersiveThumbnail(url: String) {
    // Crop fills the whole area at the image's own aspect ratio and cuts off overflow; the
    // placeholder shows until the image at url loads.
    CuentoImage(
        data = url,
        modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .testTag("immersiveCardThumbnail"),
        options =
            ImageOptions(
                contentScale = ContentScale.Crop,
                placeholder = painterResource(DefaultDrawables.placeHolder),
            ),
    )
}

@Composable
fun MetaDataText(
    text: String,
    immersiveTextStyle: ImmersiveComponentStyle,
    immersiveCardColorScheme: ImmersiveComponentColorScheme,
) {
    CuentoText(
        styleConfig = immersiveTextStyle.metaData,
        color = immersiveCardColorScheme.metaData,
        modifier =
            Modifier
                .testTag("immersiveCardMetadata")
                .padding(immersiveTextStyle.metaData.padding),
        text = text,
    )
}

@Composable
fun SecondaryText(
    text: String,
    immersiveTextStyle: ImmersiveComponentStyle,
    immersiveCardColorScheme: ImmersiveComponentColorScheme,
) {
    // Unlike the other texts, this one is capped at the style's maxLines and ends in an ellipsis
    // when cut short.
    Text(
        text = text,
        style = immersiveTextStyle.secondaryText.textStyle,
        modifier =
            Modifier
                .padding(immersiveTextStyle.secondaryText.padding)
                .testTag("immersiveCardSecondaryText"),
        maxLines = immersiveTextStyle.secondaryText.maxLines,
        color = immersiveCardColorScheme.secondaryText,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The title's style comes from the caller rather than from ImmersiveComponentStyle, so each call
 * site picks it.
 */
@Composable
fun TitleText(
    text: String,
    textStyle: TextStyleConfig,
    endMargin: Float,
    immersiveCardColorScheme: ImmersiveComponentColorScheme,
) {
    // endMargin is read as dp, so 16f gives 16.dp of end padding.
    CuentoText(
        modifier =
            Modifier
                .padding(end = endMargin.dp)
                .testTag("immersiveCardTitle"),
        text = text,
        styleConfig = textStyle,
        color = immersiveCardColorScheme.title,
    )
}
