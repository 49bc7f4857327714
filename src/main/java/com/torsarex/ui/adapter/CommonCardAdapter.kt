/*
 * Variant of the shared content adapter that inflates every row from the common card layout, and
 * binds a row only once a list has been set.
 */
package com.torsarex.ui.adapter

import android.view.ViewGroup
import com.torsarex.R
import com.torsarex.model.CommonContentModel
import com.torsarex.ui.view.commoncard.CommonCardHolder
import com.torsarex.util.inflate

class CommonCardAdapter(onClickListener: ModelOnClickListener<CommonContentModel>) : CommonContentAdapter(onClickListener) {

  override fun onBindViewHolder(holder: ModelViewHolder<CommonContentModel>, position: Int) {
    if (contentItems != null) {
      holder.setModel(contentItems?.get(position))
    }
  }

  /**
   * The viewType reported by the inherited getItemViewType is ignored here, so all display values
   * get the same layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonCardHolder {
    return CommonCardHolder(parent.inflate(R.layout.item_common_card), onClickListener)
  }
}
