package com.evtetec.commerce

import container.CommerceContainer
import io.reactivex.Single

/**
 * Checks the paywall for a content action and emits one commerce container; the arguments default
 * to a new default instance.
 */
interface PaywallChecker {
    fun checkPaywall(
        contentAction: PaywallContentAction,
        arguments: PaywallRepositoryArguments = PaywallRepositoryArguments()
    ): Single<CommerceContainer>
}
