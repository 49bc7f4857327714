package com.evtetec.cuento.compose.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Indicator pieces for [CuentoScrollableTabRow].
 */
internal object TabRowDefaults {

    /**
     * A bar of the given height and color across the width it is given.
     */
    @Composable
    fun Indicator(
        modifier: Modifier = Modifier,
        height: Dp,
        color: Color,
    ) {
        Box(
            modifier
                .fillMaxWidth()
                .height(height)
                .background(color = color)
        )
    }

    /**
     * Moves the indicator under [currentTabPosition], animating between tabs. The indicator is
     * [width] wide and centred under the tab; an unspecified width takes the tab's width.
     */
    fun Modifier.tabIndicatorOffset(
        currentTabPosition: TabPosition,
        width: Dp = Dp.Unspecified,
    ): Modifier = composed {
        val indicatorWidth = if (width == Dp.Unspecified) currentTabPosition.width else width
        val currentWidth by animateDpAsState(
            targetValue = indicatorWidth,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
            label = "indicatorWidth"
        )
        val indicatorOffset by animateDpAsState(
            targetValue = currentTabPosition.left + (currentTabPosition.width - indicatorWidth) / 2,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
            label = "indicatorOffset"
        )
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset)
            .width(currentWidth)
    }
}
