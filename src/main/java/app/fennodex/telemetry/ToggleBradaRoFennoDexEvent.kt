package app.fennodex.telemetry

import com.evtetec.fennodex.enums.BradaRoToggleMode
import com.evtetec.telx.TelxEvent

/**
 * Carries the new state and the BradaRoToggleMode it came from.
 */
data class ToggleBradaRoFennoDexEvent(
    val enabled: Boolean,
    val from: BradaRoToggleMode
) : TelxEvent
