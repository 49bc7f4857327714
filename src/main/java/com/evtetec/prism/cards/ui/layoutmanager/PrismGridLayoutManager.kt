package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * GridLayoutManager for Prism that tracks content column count metadata.
 *
 * @property cardColumnCount The card column count this layout manager was created with
 */
class PrismGridLayoutManager(
  context: Context,
  spanCount: Int,
  orientation: Int,
  val cardColumnCount: Float,
) : GridLayoutManager(context, spanCount, orientation, false) {

  /**
   * The width of a row in spans: the span count.
   */
  val contentWidth: Int
    get() = spanCount

  private val gridHelper = GridHelper()

  fun gridHelper(): GridHelper = gridHelper

  /**
   * Reads spans and rows through the manager's current span size lookup.
   */
  inner class GridHelper {
    var includeEdges: Boolean = false
    var includeSpacing: Boolean = false

    fun getSpanSize(position: Int): Int = spanSizeLookup.getSpanSize(position)

    fun getSpanStart(position: Int, spanCount: Int): Int = spanSizeLookup.getSpanIndex(position, spanCount)

    fun getRowIndex(position: Int, spanCount: Int): Int = spanSizeLookup.getSpanGroupIndex(position, spanCount)
  }
}
