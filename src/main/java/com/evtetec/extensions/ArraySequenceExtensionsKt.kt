/*
 * Builds a lazy sequence from the given values, dropping any nulls.
 */
package com.evtetec.extensions

fun <T : Any> sequenceOf(vararg elements: T?): Sequence<T> = if (elements.isEmpty()) emptySequence() else elements.asSequence().filterNotNull()
