/*
 * Reacts to any intent by sending, through the factory's courier, a closed event and then a
 * cutouts toggle event carrying the negated showBehindCutouts flag.
 */
package com.evtetec.fennodex.viewmodel

import app.fennodex.telemetry.FennoDexClosedEvent
import app.fennodex.telemetry.ToggleDisplayCutoutsFennoDexEvent

internal class DisplayCutoutsToggleHandler constructor(private val factory: FennoDexResultFactory, private val showBehindCutouts: Boolean) :
    Function1<FennoDexIntent, Unit> {
  override fun invoke(p1: FennoDexIntent) {
    applyDisplayCutoutsToggle(p1)
  }

  fun applyDisplayCutoutsToggle(toggle: FennoDexIntent) = with(factory) {
    courier.send(FennoDexClosedEvent)
    // A showBehindCutouts of true sends false, and false sends true.
    courier.send(ToggleDisplayCutoutsFennoDexEvent(!showBehindCutouts))
  }
}
