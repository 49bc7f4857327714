package com.evtetec.cuento.compose.components

/**
 * Defines collapsing header scrim states
 *
 * SCRIM_ON: scrim is showing
 * SCRIM_OFF: scrim is not showing
 */
enum class CuentoCollapsingAppBarHeaderScrimState {
    /**
     * With two entries, a when covering both needs no else branch.
     */
    SCRIM_ON,
    SCRIM_OFF
}
