package com.evtetec.mvi

/**
 * An accumulated view state together with its render flag, side effect and suspension flag.
 */
internal data class StateAccumulation<S : ViewState>(
    val viewState: S? = null,
    val shouldRender: Boolean = false,
    val sideEffect: SideEffect? = null,
    val suspended: Boolean? = null
)
