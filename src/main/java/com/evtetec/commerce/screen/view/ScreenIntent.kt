/*
 * Intents for the screen's MVI layer: load or replace a Screen2, forward a ComponentAction, or do
 * nothing.
 */
package com.evtetec.commerce.screen.view

import app.card2.ComponentAction
import com.evtetec.mvi.MviIntent

sealed class ScreenIntent: MviIntent {
    data class Initialize(val screen: Screen2): ScreenIntent()
    data class Update(val screen: Screen2): ScreenIntent()
    data class Event(val componentAction: ComponentAction): ScreenIntent()
    object Idle: ScreenIntent()
}
