/*
 * Groups three ItemDecorations, one each for vertical, carousel and grid layouts.
 */
package app.prism.layout

import androidx.recyclerview.widget.RecyclerView

data class PrismItemDecoratorConfiguration(
    val verticalItemDecorator: RecyclerView.ItemDecoration,
    val carouselItemDecorator: RecyclerView.ItemDecoration,
    val gridItemDecorator: RecyclerView.ItemDecoration
)
