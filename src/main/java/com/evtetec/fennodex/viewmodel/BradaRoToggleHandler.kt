package com.evtetec.fennodex.viewmodel

import app.fennodex.telemetry.FennoDexClosedEvent
import app.fennodex.telemetry.ToggleBradaRoFennoDexEvent

internal class BradaRoToggleHandler constructor(
    private val factory: FennoDexResultFactory,
    private val bradaRoEnabled: Boolean,
    private val toggleMode: FennoDexResultFactory.ToggleMode
) : Function1<FennoDexIntent.ToggleMode, Unit> {
    override fun invoke(p1: FennoDexIntent.ToggleMode) {
        applyBradaRoToggle(p1)
    }

    /**
     * Stores the requested reader mode first, then sends the closed event and a toggle event with
     * the inverted bradaRoEnabled flag and its source.
     */
    fun applyBradaRoToggle(toggle: FennoDexIntent.ToggleMode) = with(factory) {
        fennoDexContextBuilder.setReadingMode(toggle.nextMode)
        courier.send(FennoDexClosedEvent)
        courier.send(ToggleBradaRoFennoDexEvent(!bradaRoEnabled, toggleMode.from))
    }
}
