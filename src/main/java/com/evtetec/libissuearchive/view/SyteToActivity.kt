/*
 * MVI toolbar activity, typed by SyteToComponent, that supplies menu and toolbar resource ids.
 * When paused, it sends a Resume system event after the superclass handling.
 */
package com.evtetec.libissuearchive.view

import app.event.Resume
import com.evtetec.libissuearchive.injection.SyteToComponent
import com.evtetec.mvi.MviToolbarActivity
import resourceids.ResourceIdBlockC
import resourceids.ResourceIdBlockF

class SyteToActivity: MviToolbarActivity<SyteToComponent>() {

    override val menuResId = ResourceIdBlockF.firstId

    override val toolbarId = ResourceIdBlockC.toolbar

    override fun onPause() {
        super.onPause()
        sendSystemEvent(Resume)
    }
}
