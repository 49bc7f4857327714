/*
 * Pairs a value of any type with the Associated record it belongs to.
 */
package com.evtetec.torsarex.repository

import com.evtetec.api.unison.raw.Associated

interface AssociatedItem<T> {
    val associated: Associated
    val data: T
}
