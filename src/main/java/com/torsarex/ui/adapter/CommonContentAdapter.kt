/*
 * Backs a RecyclerView with a mutable list of content models and picks each row's layout from the
 * model's display value. getItemViewType turns that value into its ordinal, onCreateViewHolder
 * maps the ordinal back to a large, full or small card holder, and onBindViewHolder hands the
 * model to the holder. setItems replaces the whole list, while appendItems grows the current list
 * and reports only the new range.
 */
package com.torsarex.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsarex.R
import com.torsarex.api.model.feed.Display
import com.torsarex.model.CommonContentModel
import com.torsarex.ui.view.commoncard.CommonCardHolder
import com.torsarex.ui.view.commoncard.FullCardHolder
import com.torsarex.util.inflate

/**
 * General RecyclerView adapter for common content cards
 */
open class CommonContentAdapter(val onClickListener: ModelOnClickListener<CommonContentModel>) :
        RecyclerView.Adapter<ModelViewHolder<CommonContentModel>>() {

  /**
   * Null until setItems is called, which gives a count of 0; the given list object is kept as is,
   * so appendItems also grows the caller's list.
   */
  var contentItems: MutableList<CommonContentModel>? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder<CommonContentModel> =
          if (viewType == Display.large_card.ordinal) {
            CommonCardHolder(parent.inflate(R.layout.item_large_card), onClickListener)
          } else if (viewType == Display.full_card.ordinal) {
            FullCardHolder(parent.inflate(R.layout.item_full_card), onClickListener)
          } else {
            CommonCardHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_small_card, parent, false), onClickListener)
          }

  override fun onBindViewHolder(holder: ModelViewHolder<CommonContentModel>, position: Int) {
    holder.setModel(contentItems?.get(position))
  }

  override fun getItemViewType(position: Int): Int {
    // Models without a display value fall back to the framework's default view type.
    return contentItems?.get(position)?.display?.ordinal ?: super.getItemViewType(position)
  }

  override fun getItemCount(): Int {
    return contentItems?.size ?: 0
  }

  fun getItem(position: Int): CommonContentModel? = contentItems?.get(position)

  open fun setItems(items: MutableList<CommonContentModel>) {
    contentItems = items
    notifyDataSetChanged()
  }

  fun appendItems(newItems: List<CommonContentModel>) {
    val oldSize = itemCount
    contentItems?.addAll(newItems)
    // With 10 rows and 5 new items this reports an insert at 10 with count 5; if no list was set,
    // addAll does nothing and the count is 0.
    notifyItemRangeInserted(oldSize, (contentItems?.size ?: oldSize) - oldSize)
  }
}
