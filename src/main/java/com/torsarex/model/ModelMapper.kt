/*
 * Contract for converting a value of type F into a value of type T.
 */
package com.torsarex.model

interface ModelMapper<T, F> {
    fun map(from: F): T
}
