package com.evtetec.libmagazinedetails

import android.content.Intent
import com.evtetec.libmagazinedetails.injection.AlmeTroComponent
import com.evtetec.mvi.MviToolbarActivity
import app.event.ActivityResult

class AlmeTroActivity : MviToolbarActivity<AlmeTroComponent>() {

    /**
     * Results are published as ActivityResult events before the superclass handles them, so the
     * paywall result filter in AlmeTroMviModule receives them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sendSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    override val menuResId: Int
        get() = R.menu.magazine_placeholder

    override val toolbarId: Int get() = R.id.toolbar
}
