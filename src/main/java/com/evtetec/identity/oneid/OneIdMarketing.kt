/*
 * Holds one marketing entry, with every field allowed to be null.
 */
package com.evtetec.identity.oneid

data class OneIdMarketing(
    val code: String?,
    val status: String?,
    val subscribed: Boolean?,
    val textId: String?
)
