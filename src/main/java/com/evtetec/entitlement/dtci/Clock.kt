/*
 * A single-method functional interface whose invocation returns a Long value.
 */
package com.evtetec.entitlement.dtci

fun interface Clock {
    operator fun invoke(): Long
}
