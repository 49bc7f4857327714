/*
 * Ties a video fragment to its container's window attachment. The attach callback runs at
 * construction if the container is already attached, and again each time a FragmentContainerView
 * is attached. Every detach runs the remove callback without checking the view type.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView

internal class VideoAttachListener(
    fragmentContainerView: FragmentContainerView,
    private val attachVideoFragment: () -> Unit,
    private val removeVideoFragment: () -> Unit
) : View.OnAttachStateChangeListener {

    init {
        when {
            ViewCompat.isAttachedToWindow(fragmentContainerView) -> attachVideoFragment()
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        if (v !is FragmentContainerView) return

        attachVideoFragment.invoke()
    }

    override fun onViewDetachedFromWindow(v: View) {
        removeVideoFragment.invoke()
    }
}
