/*
 * Player id plus presentation-mode flag; defaults are empty id and off.
 */
package com.evtetec.articleviewernative.viewmodel

data class VideoState(
    val playerId: String = "",
    val videoPresentationModeEnabled: Boolean = false,
)
