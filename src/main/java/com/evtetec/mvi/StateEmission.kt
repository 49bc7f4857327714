package com.evtetec.mvi

/** Packaged [view state][S], optional [side effect][SideEffect] and suspension flag. */
internal data class StateEmission<S : ViewState>(
    val viewState: S,
    val sideEffect: SideEffect?,
    val isSuspended: Boolean
)
