package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.prism.GroupStyle
import app.card2.Component
import app.prism.layout.ComponentDetailFilter
import app.prism.layout.ItemDecoratorFactory
import app.prism.layout.PrismItemDecoratorConfiguration
import app.prism.layout.PrismLayoutConfiguration
import app.prism.layout.SupportedDetailFilter

/**
 * Prism-specific implementation of [ItemDecoratorFactory] that sets up the layout manager,
 * item decorations and view pool of a group's [RecyclerView] based on its [GroupStyle]
 * and content column count.
 *
 * @property prismItemDecoratorConfiguration Configuration for item decorators (spacing, padding)
 * @property prismLayoutConfiguration Layout configuration for grid and spacing calculations
 * @property recyclerViewPool Optional shared [RecyclerView.RecycledViewPool] for view recycling optimization
 * @property preferredGroupStyle Optional override for group style (e.g., force [GroupStyle.Grid])
 * @property prismColumnProvider Provider function that returns the current column count for adaptive layouts
 *
 */
open class DefaultPrismGroupRecyclerViewStylist(
  private val prismItemDecoratorConfiguration: PrismItemDecoratorConfiguration,
  private val prismLayoutConfiguration: PrismLayoutConfiguration,
  private val recyclerViewPool: RecyclerView.RecycledViewPool? = null,
  private val preferredGroupStyle: GroupStyle? = null,
  private val showFullWidth: ComponentDetailFilter = SupportedDetailFilter(),
  private val prismColumnProvider: () -> Float? = { null },
) : ItemDecoratorFactory {
  /**
   * Selects the appropriate layout manager based on the resolved group style.
   */
  private fun createLayoutManager(
    context: Context,
    style: GroupStyle,
    columnWidth: Float,
    itemProvider: (Int) -> Component<*>,
  ): RecyclerView.LayoutManager {
    // Only Grid gets a grid manager; every other style falls through to a linear manager.
    return when (style) {
      is GroupStyle.Grid -> createGridLayoutManager(context, style, columnWidth, itemProvider)
      else -> createLinearLayoutManager(context, style, columnWidth)
    }
  }

  /**
   * Creates a [PrismGridLayoutManager] with a custom [SpanSizeLookup]
   * to support fractional column widths for adaptive card layouts.
   */
  private fun createGridLayoutManager(
    context: Context,
    style: GroupStyle,
    columnWidth: Float,
    itemProvider: (Int) -> Component<*>,
  ): GridLayoutManager {
    // Span count always comes from the layout configuration; columnWidth only decides how many
    // spans each item takes.
    val gridSpanCount = prismLayoutConfiguration.gridCount
    return PrismGridLayoutManager(
      context = context,
      spanCount = gridSpanCount,
      orientation = getOrientationIndex(style),
      cardColumnCount = columnWidth,
    ).apply {
      spanSizeLookup = ContentSpanSizeLookup(
        gridSpanCount = gridSpanCount,
        contentColumnCount = columnWidth,
        itemProvider = itemProvider,
        showFullWidth = showFullWidth,
      )
    }
  }

  // Horizontal groups size each item from the column count; vertical groups get a plain
  // LinearLayoutManager and ignore contentColumnCount.
  private fun createLinearLayoutManager(
    context: Context,
    groupStyle: GroupStyle,
    contentColumnCount: Float,
  ): LinearLayoutManager {
    return if (groupStyle.orientation == GroupStyle.Orientation.HORIZONTAL) {
      PrismHorizontalLinearLayoutManager(
        context = context,
        prismLayoutConfiguration = prismLayoutConfiguration,
        cardColumnCount = contentColumnCount,
      )
    } else {
      LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
  }

  /**
   * Applies the appropriate item decoration based on the layout style.
   * Removes existing decorators to prevent duplicates.
   */
  private fun applyItemDecorations(
    view: RecyclerView,
    style: GroupStyle,
  ) {
    // This is an expression with no else branch, so a new GroupStyle subtype will not compile
    // until it gets a branch here.
    val itemDecorator = when (style) {
      is GroupStyle.Grid -> prismItemDecoratorConfiguration.gridItemDecorator
      is GroupStyle.Linear -> {
        if (style.orientation == GroupStyle.Orientation.HORIZONTAL) {
          prismItemDecoratorConfiguration.carouselItemDecorator
        } else {
          prismItemDecoratorConfiguration.verticalItemDecorator
        }
      }
    }

    view.apply {
      // All three decorators are removed before one is added, so restyling a reused RecyclerView
      // never stacks decorations or keeps a stale one.
      removeItemDecoration(prismItemDecoratorConfiguration.gridItemDecorator)
      removeItemDecoration(prismItemDecoratorConfiguration.verticalItemDecorator)
      removeItemDecoration(prismItemDecoratorConfiguration.carouselItemDecorator)
      addItemDecoration(itemDecorator)
    }
  }

  private fun getOrientationIndex(style: GroupStyle): Int {
    return if (style.orientation == GroupStyle.Orientation.HORIZONTAL) {
      GridLayoutManager.HORIZONTAL
    } else {
      GridLayoutManager.VERTICAL
    }
  }

  // When preferredGroupStyle is set, it replaces every group's own style.
  private fun resolveGroupStyle(groupStyle: GroupStyle): GroupStyle {
    return preferredGroupStyle ?: groupStyle
  }

  // A non-null provider value wins over the group's contentColumnCount; the result is null only
  // when both are null.
  private fun resolveColumnCount(contentColumnCount: Float?): Float? {
    val valueFromProvider = prismColumnProvider()
    return valueFromProvider ?: contentColumnCount
  }

  override fun configureDecorators(
    recyclerView: RecyclerView,
    style: GroupStyle,
    contentColumnCount: Float?,
    itemProvider: (Int) -> Component<*>,
  ) {
    val resolvedGroupStyle = resolveGroupStyle(style)
    val columnCount = resolveColumnCount(contentColumnCount)
    // The layout managers receive this calculated spacing value as their column count, not
    // columnCount itself.
    val spacing = prismLayoutConfiguration.calculateSpacing(columnCount)

    // The layout manager is replaced on every call, so a rebound view picks up the current style
    // and column count.
    recyclerView.layoutManager = createLayoutManager(
      context = recyclerView.context,
      style = resolvedGroupStyle,
      columnWidth = spacing,
      itemProvider = itemProvider,
    )

    applyItemDecorations(
      view = recyclerView,
      style = resolvedGroupStyle,
    )

    // With the default null pool, the view gets no shared pool.
    recyclerView.setRecycledViewPool(recyclerViewPool)
  }

  // Maps each adapter position to the number of spans it occupies in the grid.
  private class ContentSpanSizeLookup(
    private val gridSpanCount: Int,
    private val contentColumnCount: Float,
    private val itemProvider: (Int) -> Component<*>,
    private val showFullWidth: ComponentDetailFilter,
  ) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Called for each position, so itemProvider must return a component for every adapter
     * position.
     */
    private fun isFullWidthPosition(position: Int): Boolean {
      val component = itemProvider(position)
      return showFullWidth.matches(component.data.detail)
    }

    /**
     * The column count is used only when it is positive and no larger than the grid; otherwise
     * every item fills the whole row.
     */
    private fun hasFractionalColumns(): Boolean {
      return contentColumnCount > 0f && contentColumnCount <= gridSpanCount
    }

    override fun getSpanSize(position: Int): Int {
      // Determines how many grid spans a single item consumes.
      // Items matched by `showFullWidth` span all columns; the others span
      // the content column count when it is valid for the grid.
      return if (hasFractionalColumns() && !isFullWidthPosition(position)) {
        // toInt truncates, e.g. 4.5 columns in a 12-span grid takes 4 spans.
        contentColumnCount.toInt()
      } else {
        gridSpanCount
      }
    }
  }
}
