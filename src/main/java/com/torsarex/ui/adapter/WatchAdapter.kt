/*
 * Adds an optional promo row to the top of the shared content adapter. When promoEnabled is true,
 * setItems puts a placeholder model at index 0, getItemViewType reports PROMO there,
 * onCreateViewHolder builds a WatchPromoHolder for it and onBindViewHolder skips it. All other
 * rows use the inherited behaviour.
 */
package com.torsarex.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torsarex.R
import com.torsarex.api.model.feed.Action
import com.torsarex.model.CommonContentModel
import com.torsarex.model.feed.AssetsModel
import com.torsarex.model.video.ClipModel
import timber.log.Timber

class WatchAdapter(onClickListener: ModelOnClickListener<CommonContentModel>, private val promoEnabled: Boolean)
  : CommonContentAdapter(onClickListener) {

  companion object {
    private const val PROMO = 0
    private const val CONTENT = 1
  }

  override fun getItemViewType(position: Int): Int {
    Timber.d("WATCH_PROMO position: $position, promoEnabled: $promoEnabled")
    return if (position == 0 && promoEnabled) {
      PROMO
    } else {
      super.getItemViewType(position)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder<CommonContentModel>
      = if (viewType == PROMO) {
        WatchPromoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_watch_promo, parent, false), onClickListener)
      } else {
        // Other types go through the base mapping from display ordinal to card layout.
        super.onCreateViewHolder(parent, viewType)
      }

  override fun onBindViewHolder(holder: ModelViewHolder<CommonContentModel>, position: Int) {
    // The promo item has a view but no model
    if (!promoEnabled || holder.itemViewType != PROMO) {
      super.onBindViewHolder(holder, position)
    }
  }

  override fun setItems(items: MutableList<CommonContentModel>) {
    if (promoEnabled) {
      // Placeholder model occupying the promo position
      val model = ClipModel("", "", ArrayList(), 0.0f, AssetsModel(null, null))
      model.action = Action.watch
      // This modifies the caller's list before passing it on, so every real item moves down one
      // index, for example from 0 to 1.
      items.add(0, model)
    }
    super.setItems(items)
  }
}
