package com.melrolio.ui.widgets.unison

/**
 * Image error handler that does nothing.
 */
internal object UnisonImageErrorHandler : (Throwable) -> Unit {
  /**
   * Errors are dropped without logging, so a failed load leaves the view as it was.
   */
  override fun invoke(error: Throwable) {
    // Image load failed, do nothing
  }
}
