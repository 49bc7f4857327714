/*
 * One immutable node holding a value and its older neighbour, null at the first.
 */
package com.evtetec.telx

data class TelxContextChainLink(
    val value: Any,
    val previous: TelxContextChainLink? = null
)
