/*
 * Helpers for card views: they join detail tags for display, size a view by an aspect ratio inside
 * a ConstraintLayout, and load an image after applying that ratio.
 */
package com.evtetec.prism.ui.torsarex

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.model.core.AspectRatio2
import com.evtetec.prism.card.ComponentDetail.CardDetail.RegularCard
import com.evtetec.ui.widgets.unison.loadUnisonImage
import resources.Drawables

fun RegularCard.delimitedDetailTags(): String {
  // Blank tags are dropped, so no empty segment appears; for example, "News", "", "Live" gives
  // "News • Live".
  return detailTags.filterNot { it.isBlank() }.joinToString(" \u2022 ")
}

fun View.applyAspectRatio(aspectRatio: AspectRatio2) {
  when (aspectRatio) {
    is AspectRatio2.Fit -> return
    is AspectRatio2.SizedRatio -> {
      // The cast throws unless the view carries ConstraintLayout params.
      val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
      // For example, "H,16:9" makes the height follow the width.
      layoutParams.dimensionRatio = "H,${aspectRatio.width}:${aspectRatio.height}"
      // Assigning the params back makes the view request a new layout.
      this.layoutParams = layoutParams
    }
  }
}

fun ImageView.loadImageWithAspectRatio(imageUrl: String?, aspectRatio: AspectRatio2, placeholderResId: Int = Drawables.imagePlaceholder) {
  applyAspectRatio(aspectRatio)
  loadUnisonImage(imageUrl, errorResourceId = placeholderResId)
}
