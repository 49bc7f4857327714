/*
 * Declares a single operation that starts a commerce container with a local decision context.
 */
package com.evtetec.commerce.container

import container.CommerceContainer
import decision.LocalDecisionContext

interface CommerceContainerLauncher {
    fun launch(commerceContainer: CommerceContainer, localDecisionContext: LocalDecisionContext)
}
