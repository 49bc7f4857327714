/*
 * Shows every content model as a search card, whatever its display value.
 */
package com.torsarex.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torsarex.R
import com.torsarex.model.CommonContentModel
import com.torsarex.ui.view.commoncard.CommonCardHolder
import com.torsarex.ui.view.factory.ModelViewType

/**
 * Adapter that shows every item as a search card
 */
class HorizontalSearchAdapter(onClickListener: ModelOnClickListener<CommonContentModel>)
  : CommonContentAdapter(onClickListener) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder<CommonContentModel>
    = CommonCardHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_card, parent, false), onClickListener)

  /**
   * One constant type puts every row in a single view pool, which matches onCreateViewHolder never
   * reading viewType.
   */
  override fun getItemViewType(position: Int): Int = ModelViewType.SMALL_CARD.ordinal
}
