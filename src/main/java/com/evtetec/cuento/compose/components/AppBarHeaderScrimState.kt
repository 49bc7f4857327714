package com.evtetec.cuento.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.Saver

/**
 * Provides state for the collapsing app bar's header scrim.
 *
 * @see CuentoCollapsingAppBar
 * @see CuentoCollapsingAppBarHeaderScrimState
 */
public class AppBarHeaderScrimState {
    /**
     * The never-equal policy makes every assignment, even one equal to the current value or null
     * to null, count as a change and notify readers.
     */
    private val scrimState: MutableState<CuentoCollapsingAppBarHeaderScrimState?> =
        mutableStateOf(null, neverEqualPolicy())

    /**
     * The current header scrim state of the collapsing app bar.
     *
     * @see CuentoCollapsingAppBarHeaderScrimState
     */
    public var state: CuentoCollapsingAppBarHeaderScrimState?
        set(value) {
            this.scrimState.value = value
        }
        get() = this.scrimState.value

    public companion object {
        /**
         * When the state is null, save returns null, so nothing is stored and restore never runs
         * for it.
         */
        public val Saver: Saver<AppBarHeaderScrimState, CuentoCollapsingAppBarHeaderScrimState> =
            Saver(save = { it.state }, restore = { AppBarHeaderScrimState().apply { state = it } })
    }
}
