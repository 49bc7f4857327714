/*
 * Sets a ConstraintLayout dimension ratio on a thumbnail ImageView from a sized aspect ratio, then
 * loads the image and reports failures through a callback.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.model.core.AspectRatio2
import com.evtetec.ui.widgets.unison.loadImage

internal fun ImageView.updateThumbnailAndAspectRatio(
    url: String,
    aspectRatio: AspectRatio2.SizedRatio,
    onFailure: () -> Unit
) {
    // Update card with the thumbnail's aspect ratio.
    val params = layoutParams as ConstraintLayout.LayoutParams
    // "H," derives the height from the width: 16 and 9 give "H,16:9", so a 320 px wide view
    // becomes 180 px high. The cast above needs a ConstraintLayout parent.
    params.dimensionRatio = "H,${aspectRatio.width}:${aspectRatio.height}"
    layoutParams = params
    this.loadImage(url, onFailure = { onFailure() })
}
