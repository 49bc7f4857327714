package com.evtetec.cuento.entity.layout.viewmodel

import entitlement.OneIdEntitlement

internal object EntitlementNameExtractor : (OneIdEntitlement) -> String {

    /**
     * Used by EntitlementNamesMapper as its mapping function; the name is returned unchanged.
     */
    override fun invoke(entitlement: OneIdEntitlement): String = entitlement.name
}
