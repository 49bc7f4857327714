package com.evtetec.mvi

/** Packaged [view state][S], optional [side effect][SideEffect] and suspension flag. */
private data class StateEmission<S : ViewState>(
    val viewState: S,
    val sideEffect: SideEffect?,
    val suspended: Boolean
)
