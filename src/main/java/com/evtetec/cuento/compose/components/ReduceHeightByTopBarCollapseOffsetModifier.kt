package com.evtetec.cuento.compose.components

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Measures its content at full height and reports that height less the app bar's collapse offset,
 * never less than [minHeightOffset], so the parent's clip cuts the content off from the bottom.
 * In PARALLAX mode the content also moves up by half the offset; in NORMAL mode it stays pinned to
 * the top.
 */
internal class ReduceHeightByTopBarCollapseOffsetModifier(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val collapseMode: CuentoCollapsingAppBarCollapseMode,
    private val minHeightOffset: Int,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectorValueInfo(inspectorInfo), LayoutModifier {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // heightOffset is zero when expanded and grows negative as the bar collapses.
        val offset = scrollBehavior.state.heightOffset.roundToInt()
        val height = (placeable.height + offset).coerceIn(minOf(minHeightOffset, placeable.height), placeable.height)
        return layout(placeable.width, height) {
            val y = if (collapseMode == CuentoCollapsingAppBarCollapseMode.PARALLAX) offset / 2 else 0
            placeable.placeRelative(0, y)
        }
    }
}
