package com.melrolio.ui.widgets.unison

import android.graphics.drawable.Drawable

/**
 * This object represents a handler for handling the successful loading of an Unison image.
 */
internal object UnisonImageSuccessHandler : (Drawable) -> Unit {
  /**
   * Success needs no follow-up here; the drawable is ignored.
   */
  override fun invoke(drawable: Drawable) {
    // Image loaded successfully, do nothing
  }
}
