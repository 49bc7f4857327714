/*
 * Calls the supplied attach callback whenever a FragmentContainerView is attached to the window.
 * It also calls it once at construction if the container is already attached, because a view that
 * is already on screen will not fire the attach event. Detaching does nothing.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView

internal class AudioAttachListener(
    fragmentContainerView: FragmentContainerView,
    private val attachAudioFragment: () -> Unit
) : View.OnAttachStateChangeListener {

    init {
        when {
            ViewCompat.isAttachedToWindow(fragmentContainerView) -> attachAudioFragment()
        }
    }

    override fun onViewAttachedToWindow(view: View) {
        if (view !is FragmentContainerView) return

        attachAudioFragment.invoke()
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
