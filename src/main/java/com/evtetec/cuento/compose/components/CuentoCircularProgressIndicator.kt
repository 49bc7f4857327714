/*
 * Shows a themed circular loading spinner, optionally over a full circular track. Default size and
 * stroke width come from the theme. A Box stacks the private track Canvas under the Material3
 * spinner, and both use the same size and stroke width.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor

/**
 * This is a Cuento implementation of CircularProgressIndicator that is a
 * wrapper around Material3's CircularProgressIndicator
 */
@Composable
fun CuentoCircularProgressIndicator(
    size: Dp = CuentoApplicationThemeAccessor.style.iconStyle.size,
    strokeWidth: Dp = CuentoApplicationThemeAccessor.style.iconStyle.strokeWidth,
    drawIndicatorTrack: Boolean = true
) {
    Box {
        // The Box draws its children in call order, so the track must be emitted before the
        // spinner to stay underneath it.
        if (drawIndicatorTrack) {
            DrawCircularIndicatorTrack(size, strokeWidth)
        }
        CircularProgressIndicator(
            modifier = Modifier
                .testTag("loadingIndicator")
                .size(size),
            color = CuentoApplicationThemeAccessor.colorScheme.circularProgressIndicator.color,
            strokeWidth = strokeWidth
        )
    }
}

@Composable
private fun DrawCircularIndicatorTrack(
    size: Dp,
    strokeWidth: Dp
) {
    val trackColor = CuentoApplicationThemeAccessor.colorScheme.circularProgressIndicator.track
    // Padding by half the stroke keeps the stroke inside the bounds. For size 24dp and stroke 4dp,
    // the circle's centre line has a 20dp diameter and its outer edge meets 24dp.
    Canvas(
        modifier = Modifier
            .testTag("loadingIndicatorBackground")
            .size(size)
            .padding(strokeWidth / 2), onDraw = {
            drawCircle(
                color = trackColor,
                style = Stroke(width = strokeWidth.toPx())
            )
        })
}
