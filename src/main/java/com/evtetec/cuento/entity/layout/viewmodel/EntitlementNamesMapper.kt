/*
 * Collects entitlement source names into a set; entitlements that share a name collapse into one
 * entry.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.identity.oneid.OneIdEntitlement

internal object EntitlementNamesMapper : (Set<OneIdEntitlement>) -> Set<String> {

    override fun invoke(entitlements: Set<OneIdEntitlement>): Set<String> =
        entitlements.asSequence().map(EntitlementNameExtractor).toSet()
}
