package com.evtetec.cuento.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * A horizontally scrolling row of tabs. Each tab is at least [minTabWidth] wide; when all tabs
 * together are narrower than the row, they are placed by [tabAlignment]. [edgePadding] is kept
 * before the first and after the last tab. The selected tab is scrolled into view.
 */
@Composable
internal fun CuentoScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    minTabWidth: Dp = Dp.Unspecified,
    containerColor: Color = Color.Unspecified,
    tabAlignment: Alignment = Alignment.CenterStart,
    edgePadding: Dp = 0.dp,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = {},
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    val tabPositionsState = remember { mutableStateOf<List<TabPosition>>(emptyList()) }
    val density = LocalDensity.current

    BoxWithConstraints(modifier = modifier.fillMaxWidth().background(containerColor)) {
        val viewportWidth = constraints.maxWidth

        SubcomposeLayout(
            Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .clipToBounds()
        ) { layoutConstraints ->
            val minTabWidthPx = if (minTabWidth == Dp.Unspecified) 0 else minTabWidth.roundToPx()
            val edgePaddingPx = edgePadding.roundToPx()

            val tabMeasurables = subcompose("tabs", tabs)
            val layoutHeight = tabMeasurables.maxOfOrNull { it.maxIntrinsicHeight(Constraints.Infinity) } ?: 0
            val tabConstraints = Constraints(
                minWidth = minTabWidthPx,
                minHeight = layoutHeight,
                maxHeight = layoutHeight
            )
            val tabPlaceables = tabMeasurables.map { it.measure(tabConstraints) }
            val tabsWidth = tabPlaceables.sumOf { it.width } + edgePaddingPx * 2
            val layoutWidth = maxOf(tabsWidth, viewportWidth, layoutConstraints.minWidth)

            // Tabs that do not fill the row are moved by the alignment; scrolling tabs start at
            // the edge padding.
            val start = edgePaddingPx + tabAlignment.align(
                IntSize(tabsWidth, layoutHeight),
                IntSize(layoutWidth, layoutHeight),
                layoutDirection
            ).x

            layout(layoutWidth, layoutHeight) {
                val tabPositions = mutableListOf<TabPosition>()
                var left = start
                tabPlaceables.forEach {
                    it.placeRelative(left, 0)
                    tabPositions.add(TabPosition(left = left.toDp(), width = it.width.toDp()))
                    left += it.width
                }

                subcompose("divider", divider).forEach {
                    val placeable = it.measure(Constraints.fixedWidth(layoutWidth))
                    placeable.placeRelative(0, layoutHeight - placeable.height)
                }

                subcompose("indicator") { indicator(tabPositions) }.forEach {
                    it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
                }

                tabPositionsState.value = tabPositions
            }
        }
    }

    // Scrolls so that the selected tab starts after the edge padding, as far as the row allows.
    LaunchedEffect(selectedTabIndex, tabPositionsState.value) {
        tabPositionsState.value.getOrNull(selectedTabIndex)?.let { position ->
            val target = with(density) { (position.left - edgePadding).roundToPx() }
            scrollState.animateScrollTo(target.coerceIn(0, scrollState.maxValue))
        }
    }
}
