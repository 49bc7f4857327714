package com.melrolio.ui.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * ScrimListenableCollapsingToolbarLayout is a custom implementation of the `CollapsingToolbarLayout` that provides a
 * scrim visibility change listener. It overrides the `setScrimsShown` method and dispatches scrim visibility change
 * events to a listener, if set.
 *
 * @param context The context of the application.
 * @param attrs The attribute set of the layout.
 * @param defStyleAttr The default style attribute.
 */
class ScrimListenableCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

  /**
   * The listener for scrim visibility change events.
   */
  private var scrimVisibilityListener: ((Boolean) -> Unit)? = null

  /**
   * Overrides the `setScrimsShown` method to dispatch scrim visibility change events to the listener, if set.
   *
   * @param shown A boolean indicating whether the scrim is shown or hidden.
   * @param animate A boolean indicating whether to animate the scrim change.
   */
  override fun setScrimsShown(shown: Boolean, animate: Boolean) {
    // The listener runs after the superclass has handled the change and on every call, even when
    // `shown` matches the previous state, so callers must tolerate repeated values.
    super.setScrimsShown(shown, animate)
    // Dispatch scrim visibility change event to the listener
    scrimVisibilityListener?.invoke(shown)
  }

  /**
   * Sets the listener for scrim visibility change events.
   *
   * @param listener The listener callback function.
   */
  fun setOnScrimVisibilityChangedListener(listener: ((Boolean) -> Unit)?) {
    // Passing null removes the listener; only one listener is kept, and a new one replaces the
    // old.
    scrimVisibilityListener = listener
  }
}
