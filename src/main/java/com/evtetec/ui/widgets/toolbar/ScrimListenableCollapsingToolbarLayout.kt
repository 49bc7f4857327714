package com.evtetec.ui.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Extension of a CollapsingToolbarLayout that provides a method to set a callback for when the
 * scrim visibility changes and a toolbar is collapsed or expanded.
 */
class ScrimListenableCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    private var scrimVisibilityListener: ((shown: Boolean) -> Unit)? = null

    /**
     * The listener runs after the parent's update on every call, not only when the value changes,
     * so it may receive the same value repeatedly.
     */
    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        scrimVisibilityListener?.invoke(shown)
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnScrimVisibilityChangedListener(listener: ((shown: Boolean) -> Unit)?) {
        scrimVisibilityListener = listener
    }
}
