/*
 * Observes an Android lifecycle and runs activate or deactivate at the matching callbacks. On any
 * one device only one callback pair fires, because the SDK level is fixed. onDestroy and
 * deactivate only query whether the owner is changing configurations.
 */
package com.evtetec.media.ui.feature.core

import android.app.Activity
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.media.ui.buildingblocks.actions.DeactivateReason

class AndroidLifecycleFeatureViewModel : DefaultLifecycleObserver {
    private fun deactivate(owner: LifecycleOwner) {
        owner.isChangingConfigurations()
        val reason = DeactivateReason.LIFECYCLE
    }

    private fun activate() {
    }

    // From API 24 on, activation follows start/stop; below it, resume/pause.
    override fun onStart(owner: LifecycleOwner) {
        if (Build.VERSION.SDK_INT >= 24) {
            activate()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (Build.VERSION.SDK_INT < 24) {
            activate()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (Build.VERSION.SDK_INT >= 24) {
            deactivate(owner)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (Build.VERSION.SDK_INT < 24) {
            deactivate(owner)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.isChangingConfigurations()
    }

    /**
     * Only an Activity can report a configuration change, so any other owner yields false.
     */
    private fun LifecycleOwner.isChangingConfigurations() =
        (this as? Activity)?.isChangingConfigurations?: false
}
