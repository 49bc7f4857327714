/*
 * Reduces an entitlement to its source name; EntitlementNamesMapper applies it to each
 * entitlement.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.identity.oneid.OneIdEntitlement

internal object EntitlementNameExtractor : (OneIdEntitlement) -> String {

    override fun invoke(entitlement: OneIdEntitlement): String = entitlement.sourceName
}
