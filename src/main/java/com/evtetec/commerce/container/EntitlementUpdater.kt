/*
 * Defines how a set of entitlements is passed into a decision engine, returning a Boolean.
 */
package com.evtetec.commerce.container

import app.deeplink4.DecisionEngine
import domain.entitlement.Entitlement2 as Entitlement

interface EntitlementUpdater {
    fun updateEntitlements(entitlements : Set<Entitlement>, engine : DecisionEngine) : Boolean
}
