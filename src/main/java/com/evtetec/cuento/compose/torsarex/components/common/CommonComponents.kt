/*
 * Provides shared Compose backgrounds and a loading placeholder for the torsarex screens. Two
 * gradient backgrounds stack an optional top spacer over a gradient box inside a full-height
 * Column: one uses a drawable, the other a diagonal brush built from colour resources. A third
 * background draws a remote image, and a themed shimmer card reads its shape and colours from the
 * theme accessor.
 */
package com.evtetec.cuento.compose.torsarex.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evtetec.cuento.compose.components.shimmer.shimmerLoadingAnimation
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import modifiers.withShape
import torsarex.R

/**
 * Background gradient with top spacing.
 * The spacer takes the given fraction of the height before the gradient starts.
 */
@Composable
fun BackgroundGradient(modifier: Modifier, spacerHeight: Float = 0.25f) {
    Column(
        modifier = modifier
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacer takes this fraction of the Column height; with the default 0.25 on an 800px
        // column it takes 200px.
        Spacer(Modifier.fillMaxHeight(spacerHeight))
        // Column gives later children only the height left over, so in that example the gradient
        // fills the remaining 600px. FillBounds stretches the drawable to that box without keeping
        // its aspect ratio.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .paint(
                    painterResource(R.drawable.background_gradient),
                    contentScale = ContentScale.FillBounds,
                )
                .testTag("commonGradientBackground"),
        )
    }
}

/**
 * Background immersive image.
 */
@Composable
fun ImmersiveBackground(url: String?) {
    // Crop scales the image to cover the full-size box. The url is passed through as given,
    // including null.
    CuentoImage(
        url = url,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .testTag("commonImageBackground"),
        imageOptions = ImageOptions(
            contentScale = ContentScale.Crop,
            contentDescription = stringResource(R.string.background_image_placeholder),
        ),

        )
}

@Composable
fun torsaRexShimmerLoadingView(
    modifier: Modifier,
) {
    // Shape and gradient width come from the theme's layout style, and the colours from its
    // shimmer scheme, so both follow the active theme.
    val style = TorsaRexThemeAccessor.style.layoutStyle
    val colorScheme = TorsaRexThemeAccessor.colorScheme.shimmerLoading

    // The shape is applied first, then the card background colour, and then the shimmer animation
    // over them.
    Box(
        modifier = modifier
            .withShape(style.shape)
            .background(colorScheme.cardBackground)
            .shimmerLoadingAnimation(
                style.gradientWidth,
                colorScheme.gradientColors,
            )
            .testTag("shimmerLoadingCard"),
    )
}

/**
 * With three colour stops spread evenly, the start colour blends into the end colour over the
 * first half, and the end colour stays solid for the second half. In Compose, infinite offsets
 * stand for the far edge of the drawn area.
 */
@Composable
fun RegularBackgroundGradientHero(modifier: Modifier = Modifier, spacerHeight: Float? = null) {
    // Diagonal gradient from the bottom-left corner to the top-right corner
    val gradient = Brush.linearGradient(
        colors = listOf(
            colorResource(R.color.hero_gradient_start),
            colorResource(R.color.hero_gradient_end),
            colorResource(R.color.hero_gradient_end),
        ),
        start = Offset(0f, Float.POSITIVE_INFINITY),
        end = Offset(Float.POSITIVE_INFINITY, 0f),
    )
    Column(
        modifier = modifier
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When spacerHeight is null, no spacer is added and the gradient fills the whole height. A
        // value of 0.5 leaves the top half empty.
        spacerHeight?.let {
            Spacer(Modifier.fillMaxHeight(spacerHeight))
        }
        // This box uses the same test tag as BackgroundGradient, so tests that find it by tag
        // match either background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(gradient)
                .testTag("commonGradientBackground"),
        )
    }
}
