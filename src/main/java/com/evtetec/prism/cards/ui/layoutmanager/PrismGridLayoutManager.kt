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
) : GridLayoutManager(context, spanCount, orientation, false)
