/*
 * Paints a shimmer by sweeping a horizontal gradient band across an element in an endless loop.
 * The modifier records the element's laid-out size, animates an offset from 0 to width plus
 * gradientWidth, and draws the band so it ends at that offset. Each cycle, the band enters from
 * fully left of the element and exits fully past its right edge.
 */
package com.evtetec.cuento.compose.components.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

fun Modifier.shimmerLoadingAnimation(
    gradientWidth: Int,
    gradientColors: List<Pair<Float, Color>>,
    durationMillis: Int = 1000,
): Modifier = composed {
    // The size starts at zero, so before the first layout the target is just gradientWidth.
    // onGloballyPositioned then stores the real size, and the animation picks up the larger
    // target.
    val size = remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition("Shimmer loading transition")
    val startOffsetX by transition.animateFloat(
        initialValue = 0f,
        targetValue = size.value.width.toFloat() + gradientWidth,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "Shimmer loading animation"
    )

    // For example, width 300 and gradientWidth 100 give offsets 0 to 400. The band spans -100..0
    // at the start of a cycle and 300..400 at its end.
    this
        .background(
            brush = Brush.horizontalGradient(
                *gradientColors.toTypedArray(),
                startX = startOffsetX - gradientWidth,
                endX = startOffsetX
            )
        )
        .onGloballyPositioned { size.value = it.size }
}
