/*
 * Commerce container screen built on the MVI activity base with its own dependency subcomponent.
 */
package com.evtetec.commerce.container

import app.event.BackPressed
import com.evtetec.commerce.container.injection.CommerceContainerActivitySubcomponent
import com.evtetec.mvi.MviActivity

class CommerceContainerActivity : MviActivity<CommerceContainerActivitySubcomponent>() {

    override fun onBackPressed() {
        // The back press is reported as an event before the default handling runs.
        sendSystemEvent(BackPressed)
        super.onBackPressed()
    }
}
