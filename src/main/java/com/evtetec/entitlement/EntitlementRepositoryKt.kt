/*
 * Treats a user as entitled when the first entitlement set emitted is non-empty; a flow that
 * completes without emitting gives an error.
 */
@file:JvmName("EntitlementRepositoryKt")

package com.evtetec.entitlement

import domain.entitlement.Entitlement2
import domain.entitlement.EntitlementSet
import io.reactivex.Single

fun Set<Entitlement2>.hasEntitlements(): Boolean = isNotEmpty()

fun EntitlementSet<*>.userIsEntitled(): Single<Boolean> = entitlementsFlow().firstOrError().map { it.hasEntitlements() }
