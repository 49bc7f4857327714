/*
 * Acts as an identity-change listener that does nothing: invoke passes both arguments to a private
 * function whose body is just Unit, so no state changes.
 */
package com.evtetec.library.torsarex.view

import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile

/**
 * Ignores identity changes.
 */
internal object IgnoreIdentityChange : (Set<*>, IdentityState<OneIdProfile>) -> Unit {
    override fun invoke(change: Set<*>, state: IdentityState<OneIdProfile>) {
        onIdentityChanged(change, state)
    }

    @Suppress("UNUSED")
    private fun onIdentityChanged(change: Set<*>, state: IdentityState<OneIdProfile>) = Unit
}
