package com.melrolio.ui.widgets.unison

import android.widget.ImageView

/**
 * UnisonImageFailureHandler is a class that handles image loading failures by showing an error background
 * on the provided image view using the specified error resource id.
 *
 * @property imageView The ImageView on which the error background is set.
 * @property errorResourceId The resource id of the error background to be shown.
 */
internal class UnisonImageFailureHandler(
  private val imageView: ImageView, // The ImageView on which the error background is set
  private val errorResourceId: Int // The resource id of the error background to be shown
) : (Throwable) -> Unit {

  /**
   * The error itself is ignored; every failure applies the same background.
   */
  override fun invoke(error: Throwable) {
    // The background is set on each failure, so repeated failures reapply the same resource.
    imageView.setBackgroundResource(errorResourceId)
  }
}
