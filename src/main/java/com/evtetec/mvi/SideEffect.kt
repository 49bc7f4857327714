package com.evtetec.mvi

/** Marker interface for one-off effects emitted alongside a [ViewState]. */
interface SideEffect
