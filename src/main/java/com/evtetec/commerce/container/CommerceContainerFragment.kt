/*
 * Forwards every activity result to the MVI pipeline as an ActivityResult system event, then lets
 * the normal Fragment handling run.
 */
package com.evtetec.commerce.container

import android.content.Intent
import com.evtetec.commerce.container.injection.CommerceContainerFragmentSubcomponent
import com.evtetec.mvi.MviFragment
import app.event.ActivityResult

class CommerceContainerFragment : MviFragment<CommerceContainerFragmentSubcomponent>() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sendSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }
}
