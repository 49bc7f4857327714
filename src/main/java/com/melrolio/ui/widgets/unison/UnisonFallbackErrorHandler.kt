package com.melrolio.ui.widgets.unison

/**
 * Artwork fallback error handler (no op)
 */
internal object UnisonFallbackErrorHandler: (Throwable) -> Unit {
  /**
   * Failures of the fallback load are swallowed, so nothing further is attempted after it.
   */
  override fun invoke(error: Throwable) {
    // Fallback load failed, do nothing
  }
}
