/*
 * On disposal, caps the fragment in the given container at STARTED, moving it out of RESUMED
 * without removing it; nothing happens when the container holds no fragment.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class FragmentContainerDisposer constructor(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
) : DisposableEffectResult {

    override fun dispose() {
        fragmentManager.findFragmentById(containerId)?.let {
            fragmentManager.beginTransaction().apply {
                // commitAllowingStateLoss lets this commit go through even after the host's state
                // has been saved.
                setMaxLifecycle(it, Lifecycle.State.STARTED)
            }.commitAllowingStateLoss()
        }
    }
}
