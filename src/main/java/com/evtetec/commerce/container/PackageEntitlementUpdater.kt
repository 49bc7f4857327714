/*
 * Publishes the names of available entitlements to the decision engine under a single variable
 * key.
 */
package com.evtetec.commerce.container

import app.deeplink4.DecisionEngine
import domain.entitlement.Entitlement2 as Entitlement

class PackageEntitlementUpdater : EntitlementUpdater {

    override fun updateEntitlements(entitlements: Set<Entitlement>, engine: DecisionEngine): Boolean {

        // The keys of groupBy give each distinct name once, e.g. available pro, available pro and
        // unavailable basic give {pro}.
        val entitledPackages =
            entitlements.filter { it.isAvailable() }.groupBy { it.name }.keys

        return engine.updateValues(mapOf("\$entitledPackages" to entitledPackages))
    }
}
