package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import app.prism.layout.PrismLayoutConfiguration
import app.compose.spacing.PrismListItemSpacingConfiguration

/**
 * Renders a group of components either as a vertical list or as a grid.
 */
data class DefaultTopLevelListFactory(
    private val layoutConfiguration: PrismLayoutConfiguration,
    private val itemSpacingConfiguration: PrismListItemSpacingConfiguration,
    private val contentDecorator: ContainerDecorator,
    private val overrideContentPaddingConfiguration: ((ComponentDetail) -> Boolean)? = null
) : CardListGroupRenderer {

    /**
     * Dispatches on groupStyle: Linear renders a lazy column, Grid renders a lazy grid, and any
     * other style, including null, renders nothing. Both paths hand a scroller to onState and
     * report progress through onScrollProgress.
     */
    @Composable
    override fun render(
        components: kotlinx.collections.immutable.ImmutableList<ComponentData<*>>,
        groupStyle: GroupStyle?,
        contentCellCount: Float?,
        onScrollProgress: ((Int) -> Unit),
        onState: @Composable ((ListScroller) -> Unit),
        content: @Composable ((Int, ComponentData<*>) -> Unit)
    ) {
        // The Grid branch needs contentCellCount; requireNotNull throws IllegalArgumentException
        // when it is null. The Linear branch ignores contentCellCount.
        when (groupStyle) {
            is GroupStyle.Linear -> VerticalList(
                components = components,
                onScrollProgress = onScrollProgress,
                onState = onState,
                content = content
            )
            is GroupStyle.Grid -> GridList(
                components = components,
                contentCellCount = requireNotNull(contentCellCount),
                onScrollProgress = onScrollProgress,
                onState = onState,
                content = content
            )
            else -> Unit
        }
    }

    /**
     * Vertical path. Each item goes through contentDecorator together with its index and the last
     * index, and the column's top padding may be dropped depending on the first component.
     */
    @Composable
    private fun VerticalList(
        components: kotlinx.collections.immutable.ImmutableList<ComponentData<*>>,
        onScrollProgress: ((Int) -> Unit)?,
        onState: @Composable ((ListScroller) -> Unit)?,
        content: @Composable ((Int, ComponentData<*>) -> Unit)
    ) {
        val spacing = itemSpacingConfiguration.verticalSpacing()
        val listState = rememberLazyListState()
        // The scroller is remembered per listState, so onState receives the same wrapper on every
        // recomposition until the state object changes.
        onState?.invoke(remember(listState) { ListScroller.ListStateScroller(listState) })
        // Only the first component decides the padding. An empty list has no first item to test,
        // so the configured padding is used as is.
        LazyColumn(
            contentPadding = if (components.isEmpty()) spacing.contentPadding else contentPadding(components.first().detail, spacing),
            modifier = Modifier
                .testTag("lazyColumn")
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection())
                .semantics { isContainer = true },
            state = listState
        ) {
            // Lazy lists need unique keys, so two components that map to the same componentKey
            // fail at runtime. Stable keys let items keep their identity and scroll position when
            // the list contents change.
            itemsIndexed(items = components, key = ::componentKey) { index, component ->
                contentDecorator.Decorate(component, index, components.lastIndex, content)
            }
        }

        // Progress reporting starts only when onScrollProgress is non-null and is keyed to this
        // listState.
        LaunchedScrollProgressEffect(listState, onScrollProgress)
    }

    /**
     * List-state variant. The grid overload below follows the same steps with a LazyGridState.
     */
    @Composable
    private fun LaunchedScrollProgressEffect(
        listState: LazyListState,
        onScrollProgress: ((Int) -> Unit)?
    ) {
        // A null callback skips the effect entirely, so no coroutine runs when progress is not
        // needed.
        onScrollProgress?.let { emit ->
            LaunchedEffect(listState) {
                // snapshotFlow emits only when firstVisibleItemIndex actually changes, so progress
                // is sent once per item crossed, not on every pixel scrolled.
                snapshotFlow {
                    listState.firstVisibleItemIndex
                }
                    .collect {
                        // Example: 20 items with 5 visible and item 6 first gives 6 * 100 / (20 -
                        // 5) = 40.
                        emit(
                            scrollProgress(
                                listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index,
                                listState.layoutInfo.totalItemsCount,
                                listState.layoutInfo.visibleItemsInfo.size
                            )
                        )
                    }
            }
        }
    }

    /**
     * Grid path. Unlike the vertical list, items are passed straight to content without
     * contentDecorator, and the padding has no override for the first item.
     */
    @Composable
    private fun GridList(
        components: kotlinx.collections.immutable.ImmutableList<ComponentData<*>>,
        contentCellCount: Float,
        onScrollProgress: ((Int) -> Unit)?,
        onState: @Composable ((ListScroller) -> Unit)?,
        content: @Composable ((Int, ComponentData<*>) -> Unit)
    ) {
        val spacing = itemSpacingConfiguration.gridSpacing()
        val gridState = rememberLazyGridState()
        onState?.invoke(remember(gridState) { ListScroller.GridStateScroller(gridState) })
        // The column count is fixed by layoutConfiguration.gridCount, and the same gutter spaces
        // rows and columns.
        LazyVerticalGrid(
            columns = GridCells.Fixed(layoutConfiguration.gridCount),
            modifier = Modifier
                .testTag("lazyVerticalGrid")
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection())
                .semantics { isContainer = true },
            state = gridState,
            contentPadding = spacing.contentPadding,
            verticalArrangement = Arrangement.spacedBy(spacing.gutters),
            horizontalArrangement = Arrangement.spacedBy(spacing.gutters)
        ) {
            // Each item's width in columns comes from resolveCellCount, given the layout, the
            // group's contentCellCount and the component itself.
            itemsIndexed(items = components, key = ::componentKey, span = { _, component ->
                GridItemSpan(resolveCellCount(layoutConfiguration, contentCellCount, component))
            }) { index, component ->
                content(index, component)
            }
        }

        // Starts grid progress reporting once the grid is composed, keyed to gridState.
        LaunchedScrollProgressEffect(gridState, onScrollProgress)
    }

    /**
     * Grid-state variant with the same logic as the list overload above.
     */
    @Composable
    private fun LaunchedScrollProgressEffect(
        gridState: LazyGridState,
        onScrollProgress: ((Int) -> Unit)?
    ) {
        onScrollProgress?.let { emit ->
            LaunchedEffect(gridState) {
                snapshotFlow {
                    gridState.firstVisibleItemIndex
                }
                    .collect {
                        emit(
                            scrollProgress(
                                gridState.layoutInfo.visibleItemsInfo.firstOrNull()?.index,
                                gridState.layoutInfo.totalItemsCount,
                                gridState.layoutInfo.visibleItemsInfo.size
                            )
                        )
                    }
            }
        }
    }

    /**
     * This must be composable because it reads LocalLayoutDirection to resolve start and end sides
     * from the configured padding.
     */
    @Composable
    private fun contentPadding(
        firstItem: ComponentDetail,
        spacing: PrismListItemSpacingConfiguration.Spacing
    ): PaddingValues {
        // When overridden, the top padding is dropped and the other sides are kept.
        return if (overrideContentPaddingConfiguration?.invoke(firstItem) == true) {
            // Start and end are resolved using the current layout direction, so in right-to-left
            // layouts each side keeps its configured value.
            PaddingValues(
                start = spacing.contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                top = 0.dp,
                end = spacing.contentPadding.calculateEndPadding(LocalLayoutDirection.current),
                bottom = spacing.contentPadding.calculateBottomPadding()
            )
        } else
            spacing.contentPadding
    }

    /**
     * When the local holds the ListNestedScrollConnection value, an interop connection is
     * remembered so nested scrolling is shared with the enclosing Android View hierarchy. Any
     * other provided connection is used directly.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun nestedScrollConnection() = if (LocalListFactoryNestedScrollConnection.current == ListNestedScrollConnection) {
        rememberNestedScrollInteropConnection()
    } else {
        LocalListFactoryNestedScrollConnection.current
    }

    /**
     * Scroll progress in percent, based on the first visible item relative to the number of
     * items that can be scrolled past.
     */
    private fun scrollProgress(indexOfFirstVisibleIItem: Int?, totalItemsCount: Int, visibleItemsCount: Int): Int {
        // A null index means no item is visible, for example in an empty list, and counts as index
        // 0.
        val index = indexOfFirstVisibleIItem ?: 0
        // This is the number of items that can scroll out above the viewport. Partially visible
        // items count as visible here.
        val scrollableItemsCount = totalItemsCount - visibleItemsCount
        // When every item fits (count zero or below), progress stays 0 and division by zero is
        // avoided. Integer division truncates, so 1 * 100 / 3 gives 33.
        return if (scrollableItemsCount > 0) index * 100 / scrollableItemsCount else 0
    }
}
