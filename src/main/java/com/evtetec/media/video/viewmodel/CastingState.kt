/*
 * Casting state; the name and thumbnail default to empty strings.
 */
package com.evtetec.media.video.viewmodel

data class CastingState(
    val isEnabled: Boolean = false,
    val isCasting: Boolean = false,
    val displayName: String = "",
    val thumbnailUrl: String = ""
)
