package com.evtetec.mvi

/** Marker interface for state rendered by an [MviController]. */
interface ViewState
