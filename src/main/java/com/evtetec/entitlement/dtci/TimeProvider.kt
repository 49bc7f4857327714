/*
 * Single-method interface returning a Long, so callers write provider() and a lambda can implement
 * it.
 */
package com.evtetec.entitlement.dtci

fun interface TimeProvider {

    operator fun invoke(): Long

}
