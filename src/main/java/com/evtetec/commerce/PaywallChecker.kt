package com.evtetec.commerce

import container.CommerceContainer
import hs.w_2

interface PaywallChecker {
    /**
     * arguments defaults to a new PaywallRepositoryArguments() when callers pass none.
     */
    fun checkPaywall(
        contentAction: PaywallContentAction,
        arguments: PaywallRepositoryArguments = PaywallRepositoryArguments()
    ): w_2<CommerceContainer>
}
