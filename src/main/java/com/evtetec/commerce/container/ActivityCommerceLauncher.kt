/*
 * Starts the commerce container activity from the held Activity, packing the container and
 * decision context into the intent built by createContainerIntent.
 */
package com.evtetec.commerce.container

import android.app.Activity
import container.CommerceContainer
import decision.LocalDecisionContext

class ActivityCommerceLauncher(private val activity: Activity) : CommerceContainerLauncher {
    override fun launch(commerceContainer: CommerceContainer, localDecisionContext: LocalDecisionContext) {
        activity.startActivity(createContainerIntent(activity, commerceContainer, localDecisionContext))
    }
}
