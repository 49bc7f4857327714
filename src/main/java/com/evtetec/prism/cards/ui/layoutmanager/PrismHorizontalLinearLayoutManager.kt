/*
 * Lays items out in a horizontal row and forces each child's width to a share of the
 * RecyclerView's current width, based on the grid configuration.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prism.layout.PrismLayoutConfiguration

class PrismHorizontalLinearLayoutManager(
  context: Context,
  private val prismLayoutConfiguration: PrismLayoutConfiguration,
  private val cardColumnCount: Float,
) : LinearLayoutManager(context, HORIZONTAL, false) {

  private fun calculateItemWidth(): Int {
    // Example: width 1200, gridCount 12, cardColumnCount 4 and gridSpacing 16 give 100 * 4 - 16 =
    // 384.
    return if (width > 0) {
      // Each item spans cardColumnCount of the grid's columns, minus the spacing.
      ((width / prismLayoutConfiguration.gridCount) * cardColumnCount -
        prismLayoutConfiguration.gridSpacing)
        .toInt()
    } else {
      // Before the view is measured, this non-positive width is passed back unchanged.
      width
    }
  }

  /**
   * Each check overwrites the child's width before the superclass validates the params.
   */
  override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean =
    super.checkLayoutParams(lp?.apply { width = calculateItemWidth() })
}
