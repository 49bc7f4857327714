/*
 * Runs caller-supplied callbacks as a container view enters or leaves a window, so a fragment can
 * be attached and removed along with it.
 */
package com.evtetec.settings.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView

internal class FragmentAttachListener(
    fragmentContainerView: FrameLayout,
    private val attachFragment : () -> Unit,
    private val removeFragment : () -> Unit) : View.OnAttachStateChangeListener {

    /**
     * An attach listener only hears attaches that happen later, so a container already in a window
     * is handled immediately at construction.
     */
    init {
        if (ViewCompat.isAttachedToWindow(fragmentContainerView)) {
            attachFragment()
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // Attach events from views of other types are ignored, whereas every detach calls
        // removeFragment.
        if(v !is FragmentContainerView) {
            return
        }

        attachFragment()
    }

    override fun onViewDetachedFromWindow(v: View) {
        removeFragment()
    }
}
