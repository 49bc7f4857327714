/*
 * Copies all six elevation values, default, pressed, focused, hovered, dragged and disabled, one
 * by one from an ElevationStyle into an ElevationViewState. mapElevation is the only public entry
 * point.
 */
package com.evtetec.prism.cards.compose.ui

import app.compose.style.ElevationViewState
import app.ui.style.ElevationStyle

fun mapElevation(elevation: ElevationStyle): ElevationViewState = elevation.toViewState()

private fun ElevationStyle.toViewState(): ElevationViewState =
    ElevationViewState(
        defaultElevation = this.defaultElevation,
        pressedElevation = this.pressedElevation,
        focusedElevation = this.focusedElevation,
        hoveredElevation = this.hoveredElevation,
        draggedElevation = this.draggedElevation,
        disabledElevation = this.disabledElevation,
    )
