/*
 * Single-method contract: implementers receive each SideEffect that is passed to render.
 */
package com.evtetec.mvi

interface MviRenderer {
    fun render(sideEffect: SideEffect)
}
