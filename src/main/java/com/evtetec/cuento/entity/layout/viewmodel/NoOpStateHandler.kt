/*
 * Accepts a set and an identity state and does nothing with either; every call returns Unit.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile

internal object NoOpStateHandler : (Set<*>, IdentityState<OneIdProfile>) -> Unit {

    override fun invoke(set: Set<*>, state: IdentityState<OneIdProfile>) {}
}
