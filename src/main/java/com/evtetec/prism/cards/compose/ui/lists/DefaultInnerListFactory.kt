/*
 * Lays out a list of bound components in one of three ways, chosen by the group style passed to
 * render: a vertical column, a horizontally scrolling row, or a grid of weighted rows. render
 * sends Grid styles to GridList and Linear styles to LinearList, which picks a layout by
 * orientation. Every layout takes its padding and gutters from the spacing configuration and keys
 * each item with componentKey of its index and data. The caller's content lambda draws each item,
 * and only the vertical list wraps it in the container decorator. Item widths in the horizontal
 * row and the cells per grid row come from the layout configuration's grid count and
 * calculateSpacing of contentCellCount.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinding
import com.evtetec.prism.cards.compose.helper.ignorePadding

import app.prism.layout.PrismLayoutConfiguration
import app.compose.spacing.PrismListItemSpacingConfiguration
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders grouped components from three injected dependencies, which also define its equality,
 * hash code and string form.
 */
public class DefaultInnerListFactory(
    private val layoutConfiguration: PrismLayoutConfiguration,
    private val itemSpacingConfiguration: PrismListItemSpacingConfiguration,
    private val contentDecorator: ContainerDecorator
) : GroupedCardRenderer {

    @Composable
    override fun render(
        components: ImmutableList<ComponentBinding<ComponentDetail>>,
        groupStyle: GroupStyle?,
        contentCellCount: Float?,
        content: @Composable (index: Int, component: ComponentBinding<ComponentDetail>) -> Unit
    ) {
        // A Grid style needs contentCellCount, and requireNotNull throws IllegalArgumentException
        // when it is null. A null style, or any style other than Grid or Linear, reaches the else
        // branch and emits nothing.
        when (groupStyle) {
            is GroupStyle.Grid -> {
                GridList(
                    components = components,
                    contentCellCount = requireNotNull(contentCellCount),
                    content = content
                )
            }
            is GroupStyle.Linear -> {
                LinearList(
                    components = components,
                    groupStyle = groupStyle,
                    contentCellCount = contentCellCount,
                    content = content
                )
            }
            else -> { /* Do Nothing */ }
        }
    }

    @Composable
    private fun LinearList(
        components: ImmutableList<ComponentBinding<ComponentDetail>>,
        groupStyle: GroupStyle.Linear,
        contentCellCount: Float?,
        content: @Composable (index: Int, component: ComponentBinding<ComponentDetail>) -> Unit
    ) {
        // Only VERTICAL and HORIZONTAL produce output; any other orientation value emits nothing.
        when (groupStyle.orientation) {
            GroupStyle.Orientation.VERTICAL -> {
                VerticalList(
                    components = components,
                    content = content
                )
            }
            GroupStyle.Orientation.HORIZONTAL -> {
                HorizontalList(
                    components = components,
                    contentCellCount = contentCellCount,
                    content = content
                )
            }
            else -> { /* Do Nothing */ }
        }
    }

    /**
     * Determines the desired [Modifier] for an item at the given [index] based on whether
     * it should have extra padding to the bottom for spacing.
     *
     * An item has a bottom gutter if it is not the last item in the list.  The last item
     * gets no padding.
     */
    private fun Modifier.withItemSpacing(
        components: ImmutableList<ComponentBinding<ComponentDetail>>,
        spacing: PrismListItemSpacingConfiguration.Spacing,
        index: Int
    ): Modifier =
        if (index < components.lastIndex) {
            padding(bottom = spacing.gutters)
        } else {
            this
        }

    @Composable
    private fun VerticalList(
        components: ImmutableList<ComponentBinding<ComponentDetail>>,
        content: @Composable (index: Int, component: ComponentBinding<ComponentDetail>) -> Unit
    ) {
        val spacing: PrismListItemSpacingConfiguration.Spacing = itemSpacingConfiguration.verticalSpacing()
        val modifier = Modifier
            .fillMaxWidth()
            .padding(spacing.contentPadding)
            .testTag("column")

        Column(modifier = modifier) {
            // Each item is wrapped in key(componentKey(...)), so Compose identifies its
            // composition by that key rather than by call order alone.
            components.forEachIndexed { index, component ->
                key(componentKey(index, component.data)) {
                    Box(modifier = Modifier.withItemSpacing(components = components, spacing = spacing, index = index)) {
                        // The decorator receives the item's index and the list's last index. The
                        // two values it passes back to the lambda are ignored, so content always
                        // gets the list index and binding.
                        contentDecorator.Decorate(component.data, index, components.lastIndex) { _, _ ->
                            content(index, component)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun HorizontalList(
        components: ImmutableList<ComponentBinding<ComponentDetail>>,
        contentCellCount: Float?,
        content: @Composable (index: Int, component: ComponentBinding<ComponentDetail>) -> Unit
    ) {
        val spacing: PrismListItemSpacingConfiguration.Spacing = itemSpacingConfiguration.horizontalSpacing()
        val totalSpace = layoutConfiguration.calculateSpacing(contentCellCount)
        // itemWidth is a fraction of the row's visible width, used by fillParentMaxWidth below.
        // For example, a calculateSpacing result of 6 with a gridCount of 12 gives 0.5, so each
        // item takes half the row.
        val itemWidth = totalSpace / layoutConfiguration.gridCount
        val contentPadding = spacing.contentPadding
        // spacedBy puts gutters only between items, while contentPadding adds space at the ends of
        // the scrolled content.
        val gutterArrangement = Arrangement.spacedBy(spacing.gutters)
        val rowModifier = Modifier
            .ignorePadding()
            .wrapContentHeight()
            .testTag("lazyRow")

        LazyRow(
            modifier = rowModifier,
            contentPadding = contentPadding,
            horizontalArrangement = gutterArrangement
        ) {
            itemsIndexed(
                items = components,
                key = { index, component -> componentKey(index, component.data) },
                itemContent = { index, component ->
                    Box(modifier = Modifier.fillParentMaxWidth(itemWidth)) {
                        content(index, component)
                    }
                }
            )
        }
    }

    @Composable
    private fun GridList(
        components: ImmutableList<ComponentBinding<ComponentDetail>>,
        contentCellCount: Float,
        content: @Composable (index: Int, component: ComponentBinding<ComponentDetail>) -> Unit
    ) {
        // Components fill each row while their cell counts fit into the grid count, with a
        // gutter between cells. A row that is not full is completed with its unused gutters
        // and a spacer weighted by the remaining cells.
        val spacing: PrismListItemSpacingConfiguration.Spacing = itemSpacingConfiguration.gridSpacing()
        val totalSpace = layoutConfiguration.gridCount
        // spacingBetween is how many default-sized cells fit across the grid, and maxWidth is the
        // number of gutters between them. For example, gridCount 12 and calculateSpacing 4 give 3
        // cells per row and at most 2 gutters.
        val spacingBetween = totalSpace / layoutConfiguration.calculateSpacing(contentCellCount)
        val maxWidth: Int = spacingBetween.toInt() - 1

        val contentPadding = spacing.contentPadding
        val rowGutters = spacing.gutters
        val columnGutters = spacing.gutters
        val columnModifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .testTag("grid")

        Column(modifier = columnModifier) {
            // index is shared by both loops. The inner loop advances it while components fit in
            // the current row, and the outer loop starts a new row from where it stopped.
            var index = 0
            while (index < components.size) {
                if (index > 0) {
                    // A gutter-high spacer separates rows, so none appears above the first row.
                    Spacer(modifier = Modifier.fillMaxWidth().height(rowGutters))
                }

                Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // gutterLeft counts the column gutters this row may still emit, and
                    // totalColumns counts the grid columns already used.
                    var gutterLeft = maxWidth
                    var totalColumns = 0

                    while (index < components.size) {
                        val component = components[index]
                        val numColumns = resolveCellCount(layoutConfiguration, contentCellCount, component.data)
                        val usedColumns = totalColumns + numColumns

                        // A component is placed only while the row's used columns stay within
                        // gridCount. Its Box is weighted by its column count, so the weighted
                        // boxes share the width left after the fixed-width gutters.
                        if (totalSpace >= usedColumns) {
                            key(componentKey(index, component.data)) {
                                Box(modifier = Modifier.weight(numColumns.toFloat())) {
                                    content(index, component)
                                }
                            }
                            index++

                            if (usedColumns != totalSpace) {
                                // The post-decrement checks the remaining budget before spending
                                // one gutter. No gutter follows a component that exactly fills the
                                // row.
                                if (gutterLeft-- > 0) {
                                    Spacer(modifier = Modifier.width(columnGutters))
                                }
                            }

                            // After the last component in a short row, the unused gutters and a
                            // spacer weighted by the empty columns are added. This keeps the cells
                            // the same width as in full rows. With 12 columns and two 4-column
                            // items, the row becomes box 4, gutter, box 4, gutter, spacer 4.
                            if (components.size == index && usedColumns < totalSpace) {
                                while (gutterLeft-- > 0) {
                                    Spacer(modifier = Modifier.width(columnGutters))
                                }

                                Spacer(modifier = Modifier.weight((totalSpace - usedColumns).toFloat()))
                            }

                            totalColumns = usedColumns
                        } else {
                            // When the next component does not fit, the row is padded the same way
                            // and the loop breaks without advancing index, so that component
                            // starts the next row.
                            if (totalColumns < totalSpace) {
                                while (gutterLeft-- > 0) {
                                    Spacer(modifier = Modifier.width(columnGutters))
                                }

                                Spacer(modifier = Modifier.weight((totalSpace - totalColumns).toFloat()))
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Two factories are equal when their layout configuration, spacing configuration and decorator
     * are all equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultInnerListFactory) return false
        if (layoutConfiguration != other.layoutConfiguration) return false
        if (itemSpacingConfiguration != other.itemSpacingConfiguration) return false
        if (contentDecorator != other.contentDecorator) return false
        return true
    }

    /**
     * The hash combines the same three fields that equals compares, using the usual 31 multiplier,
     * so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = layoutConfiguration.hashCode()
        result = 31 * result + itemSpacingConfiguration.hashCode()
        result = 31 * result + contentDecorator.hashCode()
        return result
    }

    override fun toString(): String = "DefaultInnerListFactory(" +
        "layoutConfiguration=$layoutConfiguration, " +
        "itemSpacingConfiguration=$itemSpacingConfiguration, " +
        "contentDecorator=$contentDecorator)"
}
