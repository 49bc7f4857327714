/*
 * Combines a BradaRo mode with the captured tapX and tapY coordinates into a ToggleMode intent.
 */
package com.evtetec.fennodex.viewmodel

internal class ToggleToBradaRoModeMapper constructor(private val tapX: Int, private val tapY: Int) :
    Function1<ReaderMode.BradaRo, FennoDexIntent.ToggleMode> {
    override fun invoke(p1: ReaderMode.BradaRo) = FennoDexIntent.ToggleMode(p1, tapX, tapY)
}
