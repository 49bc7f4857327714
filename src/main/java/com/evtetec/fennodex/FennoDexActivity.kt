package com.evtetec.fennodex

import android.content.Intent
import app.event.ActivityResult
import com.evtetec.fennodex.injection.FennoDexComponent
import com.evtetec.mvi.MviToolbarActivity

/**
 * The issue reader. Its view, view model and router come from [FennoDexComponent]; the issue id
 * and origin come with the intent (createIntent).
 */
class FennoDexActivity : MviToolbarActivity<FennoDexComponent>() {

    override val toolbarId: Int get() = FennoDexMenuIds.toolbar

    /**
     * No menu resource: the reader's actions are in its overflow menu.
     */
    override val menuResId: Int get() = 0

    /**
     * The paywall's result reaches the cycle as an ActivityResult event before the superclass
     * handles it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sendSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }
}
