package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import kotlinx.collections.immutable.ImmutableList
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinding
import prism.PrismContentConfiguration
import app.prism.layout.PrismLayoutConfiguration

/**
 * Supplies the [NestedScrollConnection] used by list factories.
 * Defaults to [ListNestedScrollConnection].
 */
val LocalListFactoryNestedScrollConnection: ProvidableCompositionLocal<NestedScrollConnection> =
    staticCompositionLocalOf<NestedScrollConnection> { ListNestedScrollConnection }

/**
 * Key for a component in a lazy list: the id of the component's detail.
 */
internal fun componentKey(index: Int, component: ComponentData<out ComponentDetail>): String {
    // The index is ignored, so a component keeps its key when it moves; two components with the
    // same detail id get the same key.
    return component.detail.id
}

// Content cards may use their own cell count when it fits the grid; everything else spans the grid.
private fun resolveGridCells(gridCells: Int, contentCellCount: Int, component: ComponentData<out ComponentDetail>): Int {
    // A cell count below 1 or above gridCells falls back to the full grid; with gridCells 4, a
    // content card asking for 2 gets 2, and one asking for 6 gets 4.
    return if (contentCellCount.isWithinRange(gridCells) && component.isContentCard()) {
        contentCellCount
    } else {
        gridCells
    }
}

/**
 * toInt truncates the computed count, so 2.7 cells becomes 2.
 */
internal fun resolveCellCount(layoutConfiguration: PrismLayoutConfiguration, contentCellCount: Float, component: ComponentData<out ComponentDetail>): Int {
    return resolveGridCells(
        layoutConfiguration.gridCount,
        layoutConfiguration.calculateSpacing(contentCellCount).toInt(),
        component
    )
}

private fun ComponentData<out ComponentDetail>.isContentCard(): Boolean {
    // Group cards and nodes are never content cards, so they always span the whole grid.
    return !(this.detail is ComponentDetail.CardDetail.GroupCard ||
        this.detail is ComponentDetail.Standard.Node)
}

private fun Int.isWithinRange(max: Int): Boolean {
    return this in 1..max
}

@Composable
fun InnerList(
    innerListFactory: GroupedCardRenderer,
    children: ImmutableList<ComponentBinding<ComponentDetail>>,
    prismContentConfiguration: PrismContentConfiguration,
) {
    innerListFactory.render(
        components = children,
        groupStyle = prismContentConfiguration.groupStyle,
        horizontalFullBleedSpacing = prismContentConfiguration.itemWidth?.value,
        content = ComposableSingletons.ListFactoryKt.lambda_1
    )
}
