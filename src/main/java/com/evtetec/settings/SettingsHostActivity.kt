/*
 * Hosts settings screens under a toolbar with the settings menu, forwarding activity results and
 * back presses as system events.
 */
package com.evtetec.settings

import android.content.Intent
import app.event.ActivityResult
import app.event.BackPressed
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.settings.injection.hostactivity.SettingsHostActivityComponent

class SettingsHostActivity : MviToolbarActivity<SettingsHostActivityComponent>() {
    override val menuResId: Int = R.menu.settings_menu

    override val toolbarId: Int = R.id.toolbar

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        sendSystemEvent(ActivityResult(requestCode, resultCode, data))
    }

    /**
     * Super is not called, so the default back behaviour does not run here.
     */
    override fun onBackPressed() {
        sendSystemEvent(BackPressed)
    }
}
