/*
 * Holds two settings, both defaulted, for rendering and side-effect filtering while suspended.
 */
package com.evtetec.mvi

data class MviCycleOptions(
    val renderOnSuspendedState: Boolean = false,
    val sideEffectWhileSuspendedFilter: MviCycle.SideEffectFilter = MviCycle.SideEffectFilter.AcceptAllSideEffects
)
