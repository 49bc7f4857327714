/*
 * Bundles an optional tap action, inline actions and three optional strings.
 */
package com.evtetec.model.core

data class Actions(
    val tap: TapAction?,
    val inline: List<InlineAction>?,

    val type: String? = null,
    val invocation: String? = null,
    val icon: String? = null,
)
