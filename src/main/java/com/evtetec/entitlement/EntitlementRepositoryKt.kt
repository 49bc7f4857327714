@file:JvmName("EntitlementRepositoryKt")

package com.evtetec.entitlement

import domain.entitlement.Entitlement2
import domain.entitlement.EntitlementSet
import hs.w_2

/**
 * Any non-empty set counts, whether or not an entitlement is active or paid.
 */
fun Set<Entitlement2>.hasEntitlements(): Boolean = isNotEmpty()

fun EntitlementSet<*>.userIsEntitled(): w_2<Boolean> = entitlementsFlow().o0().A { it.hasEntitlements() }
