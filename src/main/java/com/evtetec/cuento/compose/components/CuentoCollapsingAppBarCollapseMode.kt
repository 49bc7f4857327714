package com.evtetec.cuento.compose.components

/**
 * Defines collapse modes for the collapsing app bar.
 */
enum class CuentoCollapsingAppBarCollapseMode {
    /**
     * Adding or reordering entries changes their ordinals and the order of values().
     */
    PARALLAX,
    NORMAL
}
