package com.melrolio.ui.widgets.unison

// UnisonRatioErrorHandler handles the error when loading an image with a ratio.
// It does nothing.
internal object UnisonRatioErrorHandler : (Throwable) -> Unit {
  // Not using the error parameter
  override fun invoke(error: Throwable) {}
}
