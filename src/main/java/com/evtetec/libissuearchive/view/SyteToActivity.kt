package com.evtetec.libissuearchive.view

import app.event.Resume
import com.evtetec.libissuearchive.injection.SyteToComponent
import com.evtetec.mvi.MviToolbarActivity
import resourceids.ResourceIdBlockC
import resourceids.ResourceIdBlockF

class SyteToActivity: MviToolbarActivity<SyteToComponent>() {

    override fun getMenuResId() = ResourceIdBlockF.firstId

    override fun getToolbarId() = ResourceIdBlockC.toolbar

    override fun onPause() {
        super.onPause()
        sendSystemEvent(Resume)
    }
}
